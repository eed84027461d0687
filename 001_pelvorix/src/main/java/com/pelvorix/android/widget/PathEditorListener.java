/*
 * Passes editor actions from PathInputView's text line to its submit(false).
 */
package com.pelvorix.android.widget;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's Go (or Enter) submits the typed path. */
class PathEditorListener implements TextView.OnEditorActionListener {
    final PathInputView owner;

    PathEditorListener(PathInputView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter arrives as a down and then an up, and only the down submits while the
        // up is still consumed; a keyboard action comes with a null event and submits.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        owner.submit(false);
        return true;
    }
}
