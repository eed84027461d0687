package com.pelvorix.android.pop.app.imageviewer;

import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;

/**
 * Runnable that shows a dialog from the held builder, titled with R.string.property_title and
 * holding anchorView as its content view, when run.
 */
final class PropertyDialogRunnable implements Runnable {
    final DialogBuilder dialogBuilder;
    final View anchorView;

    PropertyDialogRunnable(DialogBuilder dialogbuilder, View view1) {
        this.dialogBuilder = dialogbuilder;
        this.anchorView = view1;
    }

    @Override
    public void run() {
        dialogBuilder.setTitle(R.string.property_title).setContentView(anchorView).show();
    }
}
