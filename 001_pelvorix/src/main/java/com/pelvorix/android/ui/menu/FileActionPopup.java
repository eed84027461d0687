/*
 * Action popup whose dismissal reports back to its owning ActivityMenuBase by passing false to a
 * static helper on that class.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;

class FileActionPopup extends ActionPopupBase {
    final ActivityMenuBase owner;

    FileActionPopup(ActivityMenuBase owner, Context context, boolean floating) {
        super(context, floating);
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        ActivityMenuBase.access$5000(this.owner, false);
    }
}
