/*
 * Posted after the popup window is added; it marks the popup shown and, for SingleColumnMenu
 * content, updates its overflow.
 */
package com.pelvorix.android.ui.menu;

class ShowCompleteRunnable implements Runnable {
    final ActionPopupBase popup;

    ShowCompleteRunnable(ActionPopupBase popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.shown = true;
        if (this.popup.content instanceof SingleColumnMenu) {
            ((SingleColumnMenu) this.popup.content).updateOverflow();
        }
    }
}
