package com.pelvorix.android.pop.app.compress;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

/** Asks for an archive's password; the buttons are set by the caller. */
public class PasswordDialog extends AppDialog {
    final EditText input;

    /** cancelable: Back closes it; masked: the typing is hidden. */
    public PasswordDialog(Context context, boolean cancelable, boolean masked) {
        super(context);
        setTitle(context.getString(R.string.input_password));
        setCancelable(cancelable);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | (masked ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
        setContentView(input);
    }

    /** which: -1 the confirm (right) button, -2 the cancel (left) one. */
    public void setButton(int which, String text, DialogInterface.OnClickListener listener) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            setRightButton(text, listener);
        } else {
            setLeftButton(text, listener);
        }
    }

    public String getPassword() {
        return input.getText().toString();
    }

    public boolean hasPassword() {
        return input.getText().length() > 0;
    }
}
