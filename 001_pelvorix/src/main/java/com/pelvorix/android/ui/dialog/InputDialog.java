/*
 * Uses a single-line EditText preset with the given text as the whole content; OK is handled by
 * InputConfirmListener, which reads input and listener from this dialog.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;

/**
 * Asks for one line of text under a title; OK hands it to the InputDialogListener.
 */
public class InputDialog extends AppDialog {
    final EditText input;
    InputDialogListener listener;

    public InputDialog(Context context, String title, String text) {
        super(context);
        setTitle(title);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setText(text);
        setContentView(input);
        setConfirmButton(getString(R.string.confirm_ok), new InputConfirmListener(this));
        setCancelButton(getString(R.string.confirm_cancel), null);
    }

    /**
     * May be set at any time before OK is tapped, since the listener is only read then.
     */
    public void setInputListener(InputDialogListener listener) {
        this.listener = listener;
    }
}
