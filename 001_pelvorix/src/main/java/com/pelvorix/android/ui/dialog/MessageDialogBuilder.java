package com.pelvorix.android.ui.dialog;

import android.content.Context;

import com.pelvorix.android.pop.prp.R;

/**
 * A titled message with one OK button that closes it.
 */
public class MessageDialogBuilder extends DialogBuilder {

    public MessageDialogBuilder(Context context) {
        super(context);
        setPositiveButton(R.string.confirm_ok, null);
    }

    public MessageDialogBuilder setMessage(CharSequence title, CharSequence message) {
        setTitle(title);
        setMessage(message);
        return this;
    }
}
