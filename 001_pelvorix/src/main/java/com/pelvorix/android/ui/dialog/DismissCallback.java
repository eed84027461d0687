/*
 * Dismisses the stored popup when a result arrives, whatever the result value is.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.android.view.ResultCallback;

class DismissCallback implements ResultCallback {
    final PropertyPanel dialog;
    final AppDialog popup;

    DismissCallback(PropertyPanel dialog, AppDialog popup) {
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void onResult(Object result) {
        this.popup.dismiss();
    }
}
