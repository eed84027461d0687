/*
 * Receives the picked index or answer code and whether apply-to-all was checked.
 */
package com.pelvorix.android.taskdialog;

public interface ChoiceListener {
    void onChoice(int choice, boolean applyToAll);
}
