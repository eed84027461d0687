/*
 * Keeps a SingleColumnMenu's two scroll indicators in step with the scroll position. At the bottom
 * only the top indicator shows, at the top only the bottom one, and in between both. Nothing
 * changes unless the menu's overflowing flag is set; updateOverflow sets that flag and show clears
 * it.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.pop.esclasses.ScrollCallback;

class ScrollListener implements ScrollCallback {

    final SingleColumnMenu menu;

    ScrollListener(SingleColumnMenu singlecolumnmenu) {
        menu = singlecolumnmenu;
    }

    @Override
    public void onScrollToBottom() {
        if (menu.overflowing) {
            menu.topIndicator.setVisibility(View.VISIBLE);
            menu.bottomIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrollToTop() {
        if (menu.overflowing) {
            menu.topIndicator.setVisibility(View.INVISIBLE);
            menu.bottomIndicator.setVisibility(View.VISIBLE);
            // Moves the scroll position to y = 1 each time the top is reached.
            menu.scrollView.scrollTo(0, 1);
        }
    }

    @Override
    public void onScrollToMiddle() {
        if (menu.overflowing) {
            menu.topIndicator.setVisibility(View.VISIBLE);
            menu.bottomIndicator.setVisibility(View.VISIBLE);
        }
    }
}
