/*
 * OK button of the clear-tasks dialog: it dismisses the dialog, then passes the selection and the
 * checkbox state to BrowserMenuContext.access$5800.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;
import android.widget.CheckBox;

import java.util.List;

class ClearConfirmOkListener implements android.content.DialogInterface.OnClickListener {
    final CheckBox checkBox;
    final ClearTasksListener parent;
    final List selected;

    ClearConfirmOkListener(ClearTasksListener cleartaskslistener, List list, CheckBox checkbox)
    {
        parent = cleartaskslistener;
        selected = list;
        checkBox = checkbox;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        // The checkbox is read at click time, so its last toggle before OK is what counts.
        BrowserMenuContext.access$5800(parent.owner, selected, checkBox.isChecked());
    }
}
