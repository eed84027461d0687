/*
 * Carries a size text to the multi-properties dialog's message, so that update can be posted as a
 * Runnable.
 */
package com.pelvorix.android.ui.dialog;

class ShowSizeRunnable implements Runnable {
    final MultiPropertiesDialog dialog;
    final String size;

    ShowSizeRunnable(MultiPropertiesDialog dialog, String size) {
        this.dialog = dialog;
        this.size = size;
    }

    @Override
    public void run() {
        dialog.showMessage(size);
    }
}
