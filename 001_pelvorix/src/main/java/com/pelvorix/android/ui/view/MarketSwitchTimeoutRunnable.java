/*
 * Timeout step of the store-switch popup. The web view client posts it four seconds after each
 * page finishes and cancels it when another page starts. If by then no store link was opened and
 * no error was seen, it closes the popup and shows the failure toast.
 */
package com.pelvorix.android.ui.view;

import android.widget.PopupWindow;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;

class MarketSwitchTimeoutRunnable implements Runnable {
	final RecommendItemClickListener listener;
	final boolean[] redirectFlag;
	final boolean[] errorFlag;
	final PopupWindow popup;

	MarketSwitchTimeoutRunnable(RecommendItemClickListener listener,
			boolean[] redirectFlag, boolean[] errorFlag,
			PopupWindow popup) {
		this.listener = listener;
		this.redirectFlag = redirectFlag;
		this.errorFlag = errorFlag;
		this.popup = popup;
	}

	public void run() {
		// Both flags are one-element arrays shared with the web view client; either one set means
		// the popup was already dealt with.
		if (!redirectFlag[0] && !errorFlag[0]) {
			if (popup != null && popup.isShowing()) {
				popup.dismiss();
			}
			ToastHelper.showText(
					listener.list.context,
					listener.list.context.getResources().getString(
							R.string.failed_to_switch_google_play),
					Toast.LENGTH_SHORT);
		}
	}
}
