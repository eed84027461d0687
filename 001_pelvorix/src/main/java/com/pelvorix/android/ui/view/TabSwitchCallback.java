/*
 * Notified when a tab-switch animation starts and when the switch finishes.
 */
package com.pelvorix.android.ui.view;

public interface TabSwitchCallback {

	public void onSwitchStart();

	public void onSwitchEnd();
}
