/*
 * Receives the name typed in the window name dialog and opens a new window with it; the int
 * argument is ignored.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.ui.dialog.WindowNameListener;

class WindowNameCallback implements WindowNameListener {
    final AddWindowListener menuHandler;

    WindowNameCallback(AddWindowListener listener) {
        this.menuHandler = listener;
    }

    @Override
    public void onNameEntered(int paramInt, String paramString) {
        this.menuHandler.host.activity.openNewWindow(paramString);
    }
}
