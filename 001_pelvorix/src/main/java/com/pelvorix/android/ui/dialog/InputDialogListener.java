package com.pelvorix.android.ui.dialog;

/**
 * Gets the text entered in an InputDialog; returning true closes the dialog.
 */
public interface InputDialogListener {
    boolean onInput(String text);
}
