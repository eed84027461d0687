/*
 * Keeps the items in the order they were added and redraws the whole row from them on every
 * change, sorted by title for display only when asked. refresh reuses each item's TextView once
 * created, detaching it from any old parent, and marks the item at currentIndex bold and selected.
 * Each tap goes through TextBarItemClickListener, which reports the index in added order to the
 * subclass's onItemSelected, so indices do not depend on the sort mode shown.
 */
package com.pelvorix.android.ui.textbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A row of text items in a given layout, one of them current (shown bold). A tap on an item
 * reports its index in the order the items were added.
 */
public abstract class TextBarLocation {
    protected final Context context;
    protected LinearLayout layout;
    protected final List<TextBarItem> items = new ArrayList<TextBarItem>();
    /**
     * -1 means no current item; getCurrentItem then returns null.
     */
    private int currentIndex = -1;
    private int sortMode;
    private int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    private float textSize = 14;

    public TextBarLocation(LinearLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    public abstract void onItemSelected(int index);

    public void setLayout(LinearLayout layout) {
        // The old layout is emptied and keeps no item views; refresh draws them into the new one.
        if (this.layout != null) {
            this.layout.removeAllViews();
        }
        this.layout = layout;
        refresh();
    }

    public void addItem(TextBarItem item) {
        items.add(item);
        refresh();
    }

    public void addItemAt(TextBarItem item, int pos) {
        // The position is clamped into 0..size, so -1 inserts first and 99 on three items appends.
        items.add(Math.max(0, Math.min(pos, items.size())), item);
        refresh();
    }

    public void removeItem(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
        // Keeps currentIndex within the list when the tail shrinks: with three items and current
        // 2, removing any one leaves current 1.
        if (currentIndex >= items.size()) {
            currentIndex = items.size() - 1;
        }
        refresh();
    }

    public int getItemCount() {
        return items.size();
    }

    public TextBarItem getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public TextBarItem getCurrentItem() {
        return getItem(currentIndex);
    }

    /** Makes the item at idx the current one. */
    public void setHistoryIndex(int idx) {
        currentIndex = idx;
        refresh();
    }

    /** Scrolls the bar so that the item at pos shows. */
    public void setPathPosition(int pos) {
        TextBarItem item = getItem(pos);
        // Nothing to scroll to before refresh has drawn the item, or without a layout.
        if (item == null || item.view == null || layout == null) {
            return;
        }
        ViewParent parent = layout.getParent();
        // Only a horizontal scroll view parent can bring the item into view; the rectangle is the
        // item's bounds within the layout.
        if (parent instanceof HorizontalScrollView) {
            ((HorizontalScrollView) parent).requestChildRectangleOnScreen(layout,
                    new android.graphics.Rect(item.view.getLeft(), 0, item.view.getRight(), item.view.getHeight()), false);
        }
    }

    /** 0 shows the items in the order added, 1 by title ascending, 2 descending. */
    public void setSortMode(int mode) {
        sortMode = mode;
        refresh();
    }

    public void setTextSize(int unit, float size) {
        textSizeUnit = unit;
        textSize = size;
        refresh();
    }

    public void refresh() {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        // Sorting a copy leaves items, and so every reported index, in added order.
        List<TextBarItem> shown = new ArrayList<TextBarItem>(items);
        if (sortMode != 0) {
            Collections.sort(shown, new TitleComparator(sortMode == 1));
        }
        // 12 dp of side padding, e.g. 18 px at density 1.5.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (TextBarItem item : shown) {
            TextView view = item.view;
            if (view == null) {
                view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setSingleLine();
                view.setPadding(padding, 0, padding, 0);
                item.view = view;
            } else if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Index in added order, compared with currentIndex whatever the displayed order.
            int index = items.indexOf(item);
            view.setText(item.title);
            view.setTextSize(textSizeUnit, textSize);
            view.setTypeface(null, index == currentIndex ? Typeface.BOLD : Typeface.NORMAL);
            view.setSelected(index == currentIndex);
            view.setOnClickListener(new TextBarItemClickListener(this, item));
            layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
