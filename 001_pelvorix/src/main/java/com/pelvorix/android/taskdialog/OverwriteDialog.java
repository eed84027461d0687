package com.pelvorix.android.taskdialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks what to do with an item whose target exists: overwrite (a folder: merge), skip or rename,
 * with "apply to all" below when offered, and Cancel. The listener gets the answer code of
 * FileConflictEvent (1 overwrite, 2 skip, 3 cancel, 4 rename, 5 resume) and the box's state. It
 * cannot be cancelled otherwise, so every showing ends in an answer.
 */
public class OverwriteDialog extends AppDialog {
    final ChoiceListener listener;
    final CheckBox applyToAll;
    final LinearLayout body;
    final List<Integer> codes = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    public OverwriteDialog(Context context, ChoiceListener listener, boolean showApplyToAll) {
        super(context);
        this.listener = listener;
        body = new LinearLayout(getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        applyToAll = new CheckBox(getContext());
        applyToAll.setText(R.string.action_apply_to_all);
        applyToAll.setVisibility(showApplyToAll ? View.VISIBLE : View.GONE);
        body.addView(applyToAll);
        setContentView(body);
        addChoice(R.string.message_overwrite, 1);
        addChoice(R.string.confirm_skip, 2);
        addChoice(R.string.action_rename, 4);
        setCancelButton(getString(R.string.confirm_cancel), new ConflictAnswerListener(this));
        setCancelable(false);
    }

    final void addChoice(int labelId, int code) {
        labels.add(getString(labelId));
        codes.add(code);
        setItems(labels.toArray(new String[labels.size()]), -1, new ConflictAnswerListener(this));
        setSelectable(false);
    }

    final void answer(int code) {
        dismiss();
        listener.onChoice(code, applyToAll.isChecked());
    }
}
