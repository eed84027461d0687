/*
 * Cancel button of the clear-tasks confirmation: it only dismisses the dialog, so the selection
 * stays as it was.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

class DismissListener implements android.content.DialogInterface.OnClickListener {
    final ClearTasksListener parent;

    DismissListener(ClearTasksListener cleartaskslistener)
    {
        parent = cleartaskslistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
