package com.pelvorix.android.ui.menu;

import android.view.View;

/**
 * Click listener for the FloatingPopup container: a tap anywhere on it dismisses the popup.
 */
class PopupDismissListener implements View.OnClickListener {
    final FloatingPopup owner;

    PopupDismissListener(FloatingPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.dismiss();
    }
}
