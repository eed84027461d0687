/*
 * Gives a touched view pressed feedback by swapping its background drawable on touch down and
 * restoring the normal one on up or cancel.
 */
package com.pelvorix.android.ui.theme;

import android.view.MotionEvent;
import android.view.View;

import com.pelvorix.android.pop.prp.R;

class ThemeTouchListener implements View.OnTouchListener {
    final ThemeActivity activity;
    final int padding;

    ThemeTouchListener(ThemeActivity themeActivity, int i) {
        this.activity = themeActivity;
        this.padding = i;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Codes 0, 1 and 3 are down, up and cancel. Padding is set again after each swap because a
        // new background resource can replace the view's padding, with horizontal padding twice
        // the vertical. Returning false leaves the event to the view's other handlers, such as
        // clicks.
        switch (motionEvent.getAction()) {
            case 0:
                view.setBackgroundResource(R.drawable.listview_background_blue);
                view.setPadding(this.padding * 2, this.padding, this.padding * 2, this.padding);
                break;
            case 1:
            case 3:
                view.setBackgroundResource(R.drawable.theme_setnetwork_bg);
                view.setPadding(this.padding * 2, this.padding, this.padding * 2, this.padding);
                break;
            default:
                break;
        }
        return false;
    }
}
