/*
 * Dialog button listener that dismisses the dialog whichever button was pressed, ignoring the
 * button index.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.content.DialogInterface;

final class DismissOnClick implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
