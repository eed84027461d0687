package com.pelvorix.android.pop.app;

import android.view.View;

/**
 * The player's two page tabs: the selected one is marked, and while the pages scroll each tab
 * fades with its page's share of the screen.
 */
class PlayerTabIndicator {
    final View[] tabs;

    PlayerTabIndicator(View... tabs) {
        this.tabs = tabs;
    }

    void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setAlpha(i == position ? 1f : 0.5f);
        }
    }

    /**
     * offset 1 is fully shown, 0 not at all.
     */
    void setTabOffset(int position, float offset) {
        if (position >= 0 && position < tabs.length) {
            tabs[position].setAlpha(0.5f + offset / 2);
        }
    }
}
