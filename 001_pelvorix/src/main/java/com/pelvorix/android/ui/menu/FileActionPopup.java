package com.pelvorix.android.ui.menu;

import android.content.Context;

class FileActionPopup extends ActionPopupBase {
    final PopupMenuHost owner;

    FileActionPopup(PopupMenuHost owner, Context context, boolean floating) {
        super(context, floating);
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        // Tells the owner its popup is closed after each dismiss.
        PopupMenuHost.setPopupShowing(this.owner, false);
    }
}
