package com.pelvorix.android.ui.dialog;

/**
 * Takes a name typed into a NameInputDialog.
 */
public interface NameInputListener {
    /**
     * True when the name was taken; false keeps the dialog open for another.
     */
    boolean onInput(String newName);
}
