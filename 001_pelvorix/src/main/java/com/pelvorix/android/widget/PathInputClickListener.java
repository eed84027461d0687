/*
 * One class serves both buttons: Go is built with cancel false and Cancel with true, and each
 * click calls the owner's submit with that flag.
 */
package com.pelvorix.android.widget;

import android.view.View;

class PathInputClickListener implements View.OnClickListener {
    final PathInputView owner;
    final boolean cancel;

    PathInputClickListener(PathInputView owner, boolean cancel) {
        this.owner = owner;
        this.cancel = cancel;
    }

    @Override
    public void onClick(View v) {
        owner.submit(cancel);
    }
}
