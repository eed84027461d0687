package com.pelvorix.android.ui.dialog;

/**
 * Given what was typed in the new-window dialog: the folder the window opens on.
 */
public interface WindowNameListener {
    void onNameEntered(int which, String name);
}
