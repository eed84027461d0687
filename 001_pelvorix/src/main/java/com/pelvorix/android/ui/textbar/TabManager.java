package com.pelvorix.android.ui.textbar;

import android.widget.TextView;

/**
 * The windows' tabs, one text bar item per window. While the pages slide the tabs fade with
 * them; when the slide is idle or ends every tab shows fully and the current one stands out.
 */
public class TabManager {
    private final TextBarLocation bar;

    public TabManager(TextBarLocation bar) {
        this.bar = bar;
    }

    public int getCount() {
        return bar.getItemCount();
    }

    public void addTab(String title) {
        bar.addItem(new TextBarItem(title));
    }

    public void removeTab(int index) {
        bar.removeItem(index);
    }

    public String getTabTitle(int index) {
        TextBarItem item = bar.getItem(index);
        return item == null ? null : item.title;
    }

    public void setTabTitle(int index, String title) {
        TextBarItem item = bar.getItem(index);
        if (item != null) {
            item.setTitle(title);
        }
    }

    public void setCurrentTab(int index) {
        bar.setHistoryIndex(index);
        bar.setPathPosition(index);
        resetAlpha();
    }

    public void setIdle(boolean idle) {
        if (idle) {
            resetAlpha();
        }
    }

    public void setTabAlpha(int index, float alpha) {
        TextBarItem item = bar.getItem(index);
        if (item != null && item.getView() != null) {
            // A tab never fades out completely, so all stay readable.
            item.getView().setAlpha(0.4f + 0.6f * alpha);
        }
    }

    /** Pages slide from one window towards another: the bar follows the nearer one. */
    public void onTabScrolled(int from, int to, float offset) {
        bar.setPathPosition(Math.abs(offset) < 0.5f ? from : to);
    }

    private void resetAlpha() {
        for (int i = 0; i < bar.getItemCount(); i++) {
            TextView view = bar.getItem(i).getView();
            if (view != null) {
                view.setAlpha(1f);
            }
        }
    }
}
