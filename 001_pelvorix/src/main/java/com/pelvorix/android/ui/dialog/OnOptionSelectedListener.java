/*
 * Callback for a primary option tap, receiving the tapped entry's index.
 */
package com.pelvorix.android.ui.dialog;

public interface OnOptionSelectedListener {
    void onOptionSelected(int i);
}
