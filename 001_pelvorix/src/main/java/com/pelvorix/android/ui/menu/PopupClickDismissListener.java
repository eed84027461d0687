/*
 * Click listener for the ActionPopupBase container: a tap anywhere on it dismisses the popup.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class PopupClickDismissListener implements View.OnClickListener {
    final ActionPopupBase popup;

    PopupClickDismissListener(ActionPopupBase popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
