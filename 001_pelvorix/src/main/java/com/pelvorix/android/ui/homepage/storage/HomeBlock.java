package com.pelvorix.android.ui.homepage.storage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.homepage.blockitem.BlockItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A block of the home page: its items laid out getColumnCount() to a row, at least getRowCount()
 * rows, with the block's divider between rows. The block's view carries getBlockKey() as its tag.
 */
public abstract class HomeBlock {
    protected FileExplorerActivity activity;
    /** Sizes and counts are shown at once instead of counting up. */
    protected boolean animationDisabled;
    /** The items by key; null until load() made them. */
    protected Map<String, BlockItem> itemMap;
    /** The items shown, in the order of getItemKeys(). */
    protected List<BlockItem> items = new ArrayList<BlockItem>();
    private final LinearLayout container;

    public HomeBlock(FileExplorerActivity activity, LinearLayout layout, boolean animationDisabled) {
        this.activity = activity;
        this.animationDisabled = animationDisabled;
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        layout.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Makes the items and their views, then starts the block's own work. Called once, after the
     * block is made.
     */
    public void load() {
        container.setTag(getBlockKey());
        createItems();
        showItems();
        init();
    }

    /**
     * Shows the items again, after items were added or removed.
     */
    public void refresh() {
        showItems();
    }

    private void showItems() {
        items.clear();
        for (String key : getItemKeys()) {
            BlockItem item = itemMap.get(key);
            if (item != null) {
                items.add(item);
            }
        }
        container.removeAllViews();
        int columns = getColumnCount();
        int rows = Math.max(getRowCount(), (items.size() + columns - 1) / columns);
        for (int row = 0; row < rows; row++) {
            if (row > 0) {
                View divider = createDivider();
                if (divider != null) {
                    container.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
            }
            LinearLayout rowLayout = new LinearLayout(activity);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            container.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int column = 0; column < columns; column++) {
                int index = row * columns + column;
                LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                if (index < items.size()) {
                    View view = LayoutInflaterProvider.from(activity).inflate(getItemLayoutId(), rowLayout, false);
                    rowLayout.addView(view, cell);
                    items.get(index).bind(view);
                } else {
                    // keeps the row's cells the same width
                    rowLayout.addView(new View(activity), cell);
                }
            }
        }
    }

    /**
     * The block's work once its items are shown (loading sizes, counting).
     */
    protected abstract void init();

    /**
     * The view between two rows, or null for none.
     */
    protected View createDivider() {
        return null;
    }

    protected abstract String getBlockKey();

    /**
     * The keys of the items, in the order shown.
     */
    protected abstract List<String> getItemKeys();

    /**
     * Fills itemMap.
     */
    protected abstract void createItems();

    protected abstract int getItemLayoutId();

    protected abstract int getColumnCount();

    /**
     * The rows the block keeps even with fewer items.
     */
    protected abstract int getRowCount();
}
