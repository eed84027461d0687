/*
 * Callback pair fired when something is hidden or shown.
 */
package com.pelvorix.android.ui.view;

public interface ShowHideListener {
	void onHide();

	void onShow();
}
