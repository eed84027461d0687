package com.pelvorix.android.ui.view;

/**
 * Told when a TabSwitchView starts and ends switching its tab.
 */
public interface TabSwitchCallback {
    void onSwitchStart();

    void onSwitchEnd();
}
