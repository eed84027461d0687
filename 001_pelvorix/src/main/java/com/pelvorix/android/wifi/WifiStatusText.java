/*
 * Turns a detailed network state into display text by indexing a string resource array with the
 * state's ordinal.
 */
package com.pelvorix.android.wifi;

import android.content.Context;
import android.net.NetworkInfo;

import com.pelvorix.android.pop.prp.R;

public class WifiStatusText {

	public static String getStatusText(Context context, NetworkInfo.DetailedState state) {
		return formatStatus(context, null, state);
	}

	static String formatStatus(Context context, String networkInfo,
			NetworkInfo.DetailedState state) {
		String[] strings = context.getResources().getStringArray(
				networkInfo == null ? R.array.wifi_statuses
						: R.array.wifi_status_with_ssid);
		// Relies on the arrays following the DetailedState order; an ordinal past the end or an
		// empty entry yields null, so ordinal 5 with a 4-entry array returns null.
		int index = state.ordinal();
		return ((index < strings.length) && strings[index].length() != 0) ? String
				.format(strings[index], networkInfo) : null;
	}
}
