/*
 * Callback with no arguments for telling a listener to refresh.
 */
package com.pelvorix.android.wifi;

public interface RefreshListener {
	void onRefresh();
}
