package com.pelvorix.android.taskdialog;

import android.content.Context;
import android.widget.CheckBox;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

/**
 * Lists the choices with an "apply to all" box below them. A tap on a choice closes the dialog and
 * hands its index and the box's state to the listener. It cannot be cancelled, so every showing
 * ends in a choice.
 */
public class ChoiceDialog extends AppDialog {
    final CheckBox applyToAll;
    final ChoiceListener listener;

    public ChoiceDialog(Context context, String[] choices, ChoiceListener listener) {
        super(context);
        this.listener = listener;
        applyToAll = new CheckBox(getContext());
        applyToAll.setText(R.string.action_apply_to_all);
        setItems(choices, -1, new ChoiceClickListener(this));
        setSelectable(false);
        setContentView(applyToAll);
        setCancelable(false);
    }
}
