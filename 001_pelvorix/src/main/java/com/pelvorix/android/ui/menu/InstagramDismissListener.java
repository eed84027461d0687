/*
 * OK-button listener for the Instagram delete tip dialog; it only dismisses the dialog and never
 * touches the stored menu item.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

class InstagramDismissListener implements DialogInterface.OnClickListener {
    final DeleteMenuItemListener menuItem;

    InstagramDismissListener(DeleteMenuItemListener menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
