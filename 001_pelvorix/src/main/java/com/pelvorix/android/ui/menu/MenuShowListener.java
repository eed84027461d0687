package com.pelvorix.android.ui.menu;

/**
 * Told when a MenuDialogBase has been shown.
 */
public interface MenuShowListener {
    void onMenuShown();
}
