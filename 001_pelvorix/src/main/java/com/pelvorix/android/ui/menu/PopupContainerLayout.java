/*
 * Container layout for ActionPopupBase that turns certain key presses into a posted dismissal.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.LinearLayout;

class PopupContainerLayout extends LinearLayout {
    final ActionPopupBase popup;

    PopupContainerLayout(ActionPopupBase popup, Context context) {
        super(context);
        this.popup = popup;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back dismisses at any time. The menu key dismisses only on its down action while shown,
        // so its up event falls through to normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.popup.handler.post(this.popup.dismissRunnable);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN && this.popup.shown) {
            this.popup.handler.post(this.popup.dismissRunnable);
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
