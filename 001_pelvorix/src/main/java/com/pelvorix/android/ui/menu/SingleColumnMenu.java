/*
 * Builds a scrollable single-column list of rows from ViewInfo items and keeps the row views for
 * reuse. setItems grows or shrinks the set of visible rows through setItemCount, binds an icon and
 * a title into each row, then calls show to reset the scroll and the indicators. Each row carries
 * its position as a tag, which the shared click and long-click listeners pass to getItem. Clicks
 * reach subclasses through onItemClick with indexOffset added. The overflow flag from
 * updateOverflow decides whether ScrollListener changes the indicators.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.graphics.drawable.DrawableWrapper;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.esclasses.ESScrollView;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * Base class for views that display menu items in a single column.
 */
public abstract class SingleColumnMenu implements MenuView {

    Context context;

    private ThemeHelper themeManager;

    View topIndicator, bottomIndicator;

    ESScrollView scrollView;

    private View menuView;
    private LinearLayout itemContainer;

    protected List<ViewInfo> items = new LinkedList<ViewInfo>();
    /**
     * Row holders keyed by position. Entries stay when rows are hidden, so a later, longer list
     * shows them again instead of inflating new ones.
     */
    private SparseArray<MenuItemView> itemViews = new SparseArray<MenuItemView>();
    /**
     * Number of rows currently shown; holders at or above this position are hidden or not yet
     * created.
     */
    private int itemCount;

    boolean overflowing = false;

    // Offset to apply to item indices.
    int indexOffset;

    public SingleColumnMenu(Context context, int indexOffset) {
        this.context = context;
        this.indexOffset = indexOffset;
        themeManager = ThemeHelper.getInstance(this.context);
        // Runs after context is assigned, because inflation reads it.
        initViews();
    }

    private View.OnClickListener itemClickListener = new ItemClickListener2(this);

    private View.OnLongClickListener itemLongClickListener = new ItemLongClickListener2(this);

    public abstract void onItemClick(int index, ViewInfo viewInfo);

    protected MenuItemView createItemView(int index) {
        LinearLayout itemView = (LinearLayout) LayoutInflaterProvider.from(context)
                .inflate(R.layout.item_single_column_menu, null);
        Button button = itemView.findViewById(R.id.button);

        MenuItemView holder = new MenuItemView(this);
        holder.itemView = itemView;
        holder.button = button;

        // The tag is the row's position, which the click listeners read back. With indexOffset 3,
        // tapping row 2 reports index 5 to onItemClick.
        holder.itemView.setTag(index);
        holder.itemView.setOnClickListener(this.itemClickListener);
        holder.itemView.setOnLongClickListener(itemLongClickListener);
        return holder;
    }

    private void initViews() {
        menuView = LayoutInflaterProvider.from(context).inflate(R.layout.single_column_menu, null);
        scrollView = menuView.findViewById(R.id.extra_edit_scroll);
        topIndicator = menuView.findViewById(R.id.point_top);
        bottomIndicator = menuView.findViewById(R.id.point_bottom);
        scrollView.getView();
        scrollView.setOnScrollListener(new ScrollListener(this));
        itemContainer = (LinearLayout) menuView.findViewById(R.id.extra_edit_panel);
    }

    @Override
    public View getView() {
        return menuView;
    }

    private void bindItem(ViewInfo item, MenuItemView holder, boolean isFirst) {
        Button button = holder.button;

        Drawable iconDrawable = item.getIcon();
        // An item without a drawable gets one from its icon resource id, tinted and stored on the
        // item, so later binds take the other branch.
        if (iconDrawable == null) {
            iconDrawable = DisplayUtil.tint(themeManager.getDrawable(item.getIconResId()), themeManager.getColor(R.color.tint_popmenu_item_icon));
            item.setIcon(iconDrawable);
        } else {
            // A wrapper drawable is tinted in place. Any other drawable goes through
            // DisplayUtil.tint, and that result is used only for this bind, not stored on the
            // item.
            if (iconDrawable instanceof DrawableWrapper) {
                DrawableCompat.setTint(iconDrawable, themeManager.getColor(R.color.tint_popmenu_item_icon));
            } else {
                iconDrawable = DisplayUtil.tint(iconDrawable, themeManager.getColor(R.color.tint_popmenu_item_icon));
            }
        }

        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.toolbar_icon_size);
        // The bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the drawable's existing bounds.
        iconDrawable.setBounds(0, 0, iconSize, iconSize);

        button.setCompoundDrawables(iconDrawable, null, null, null);
        CharSequence title = item.getTitle();
        if (title == null) {
            button.setText(item.getTitleResId());
        } else {
            button.setText(title);
        }

        holder.show();
    }

    @Override
    public void setItems(List<ViewInfo> items) {
        this.items = items;
        int newCount = items.size();

        // Rows are added or hidden only when the count changes. For example, going from 5 items to
        // 3 hides rows 3 and 4, and going back to 5 shows them again.
        if (newCount != this.itemCount) {
            setItemCount(newCount);
        }

        // Every shown row is rebound, since the holder at a position may now display a different
        // item.
        for (int i = 0; i < newCount; i++) {
            MenuItemView holder = itemViews.get(i);
            bindItem(this.items.get(i), holder, i == 0);
        }

        // show clears the overflow flag, so the indicators stay hidden until updateOverflow runs
        // after the rows are measured.
        show();
    }

    public ViewInfo getItem(int index) {
        ViewInfo item = null;

        // Any lookup failure, such as a position past the end of the list, yields null, and both
        // listeners check for null before acting.
        try {
            item = items.get(index);
        } catch (Exception e) {

        }

        return item;
    }

    private void setItemCount(int newCount) {
        if (this.itemCount > newCount) {
            for (int i = newCount; i < this.itemCount; i++) {
                itemViews.get(i).hide();
            }
        } else {
            for (int i = this.itemCount; i < newCount; i++) {
                MenuItemView holder = itemViews.get(i);
                // A position never reached before has no holder, so one is inflated and appended.
                // Lower positions always exist already, so child order in the container matches
                // position.
                if (holder == null) {
                    holder = createItemView(i);
                    itemViews.put(i, holder);
                    itemContainer.addView(holder.itemView);
                } else {
                    holder.show();
                }
            }
        }

        this.itemCount = newCount;
    }

    public void show() {
        itemContainer.setVisibility(View.VISIBLE);
        // Reset scroll.
        ESScrollView.scrollToTop(scrollView, itemContainer);
        topIndicator.setVisibility(View.INVISIBLE);
        bottomIndicator.setVisibility(View.INVISIBLE);
        overflowing = false;
    }

    public void resetScroll() {
        ESScrollView.scrollToTop(scrollView, itemContainer);
    }

    public void updateOverflow() {
        View panel = itemContainer;
        // The menu overflows when its content is taller than the scroll viewport. For example, a
        // 600 px panel in a 400 px scroll view overflows by 200. This relies on the panel having
        // been measured.
        if (panel.getMeasuredHeight() - scrollView.getHeight() > 0) {
            overflowing = true;
        } else {
            overflowing = false;
        }

        // Only the bottom indicator is set here. The top one keeps whatever state it had.
        if (overflowing) {
            bottomIndicator.setVisibility(View.VISIBLE);
        }
    }
}
