/*
 * Runnable that dismisses its popup; ActionPopupBase shares one instance for key-triggered
 * dismissal.
 */
package com.pelvorix.android.ui.menu;

class DismissRunnable implements Runnable {
    final ActionPopupBase popup;

    DismissRunnable(ActionPopupBase popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.dismiss();
    }
}
