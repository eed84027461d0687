package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.view.View;

import com.pelvorix.android.pop.prp.R;

/**
 * Asks a name and hands it to its listener; the dialog closes once the listener takes it.
 */
public class NameInputDialog extends InputPromptDialog {
    private final NameInputListener listener;

    public NameInputDialog(Context context, CharSequence title, NameInputListener listener) {
        super(context, false);
        this.listener = listener;
        setTitle(title);
        findViewById(R.id.prompt_secondary_input).setVisibility(View.GONE);
        findViewById(R.id.prompt_option).setVisibility(View.GONE);
    }

    @Override
    protected void onConfirm() {
        if (listener.onInput(getInputText().trim())) {
            dismiss();
        }
    }

    @Override
    protected void onCancel() {
        dismiss();
    }
}
