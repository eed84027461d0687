/*
 * Callback for a secondary option tap, receiving the tapped entry's index.
 */
package com.pelvorix.android.ui.dialog;

public interface OnSecondaryOptionSelectedListener {
    void onSecondaryOptionSelected(int i);
}
