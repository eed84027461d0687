/*
 * Inflates the prompt layout and keeps its two text fields and its checkbox. A single
 * PromptButtonListener serves OK, Cancel and the cancel event, and answer turns the outcome into a
 * call to onConfirm or onCancel. Subclasses read the values through the getters.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;

/**
 * Asks for a text, a second text and an on/off option. OK calls onConfirm; Cancel (not offered
 * when onlyOk), Back and a tap outside call onCancel. Subclasses answer and close the dialog.
 */
public abstract class InputPromptDialog extends AppDialog {
    private final EditText input;
    private final EditText secondaryInput;
    private final CheckBox option;

    public InputPromptDialog(Context context, boolean onlyOk) {
        super(context);
        View view = LayoutInflaterProvider.from(getContext()).inflate(R.layout.input_prompt_dialog, null);
        input = (EditText) view.findViewById(R.id.prompt_input);
        secondaryInput = (EditText) view.findViewById(R.id.prompt_secondary_input);
        option = (CheckBox) view.findViewById(R.id.prompt_option);
        setContentView(view);
        PromptButtonListener listener = new PromptButtonListener(this);
        setConfirmButton(getString(R.string.confirm_ok), listener);
        // Even with onlyOk, Back and outside taps still reach the same listener through
        // setOnCancelListener below.
        if (!onlyOk) {
            setCancelButton(getString(R.string.confirm_cancel), listener);
        }
        setOnCancelListener(listener);
    }

    protected abstract void onConfirm();

    protected abstract void onCancel();

    /**
     * The getters read the fields each time they are called and return the text untrimmed, unlike
     * InputDialog.
     */
    public String getInputText() {
        return input.getText().toString();
    }

    public String getSecondaryText() {
        return secondaryInput.getText().toString();
    }

    public boolean getOptionValue() {
        return option.isChecked();
    }

    /**
     * final so subclasses cannot change the dispatch; neither branch closes the dialog.
     */
    final void answer(boolean confirmed) {
        if (confirmed) {
            onConfirm();
        } else {
            onCancel();
        }
    }
}
