/*
 * Container layout for FloatingPopup that closes the popup on the back key, and on key code 82
 * only while the popup is shown; both keys are consumed.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.LinearLayout;

class FloatingPopupLayout extends LinearLayout {
    final FloatingPopup owner;

    FloatingPopupLayout(FloatingPopup owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.owner.dismiss();
            return true;
        } else if (event.getKeyCode() != 82) {
            return super.dispatchKeyEvent(event);
        } else {
            if (this.owner.shown) {
                this.owner.dismiss();
            }
            return true;
        }
    }
}
