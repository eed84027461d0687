/*
 * Abstract two-column menu that lays out a list of ViewInfo items as rows of cells, with even
 * indices in the left column and odd indices in the right. setItems recomputes the row count, then
 * grows or hides cached MenuCell holders through updateRowCount. It then binds each item's tinted
 * icon and title to its cell. Each cell's button carries its flat index as a tag and shares one
 * click and one long-click listener. These listeners look the item up with getItem, and clicks are
 * passed on to the subclass's onItemSelected.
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

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.LinkedList;
import java.util.List;

public abstract class DoubleColumnMenu implements MenuView {
    /**
     * Current items; the item at index i is shown in cell i.
     */
    protected List<ViewInfo> items = new LinkedList();
    private LinearLayout leftColumn;
    private LinearLayout rightColumn;
    private View rootView;
    /**
     * Number of visible rows; holders for indices below rowCount * 2 are shown.
     */
    private int rowCount;
    /**
     * Cells keyed by flat index, created lazily and kept for reuse when the row count shrinks.
     */
    private SparseArray<MenuCell> holders = new SparseArray();
    private View.OnClickListener itemClickListener = new ItemClickListener(this);
    private View.OnLongClickListener itemLongClickListener = new ItemLongClickListener(this);
    Context context;
    private ThemeHelper themeManager;
    /**
     * The click listener adds this to the cell index before calling onItemSelected.
     */
    int idOffset;

    public DoubleColumnMenu(Context ctx, int idOffset) {
        this.context = ctx;
        this.idOffset = idOffset;
        this.themeManager = ThemeHelper.getInstance(this.context);
        this.initLayout();
    }

    private void bindItem(ViewInfo item, MenuCell holder, boolean lastRow) {
        Button button = holder.button;
        Drawable drawable = item.getIcon();
        // A missing icon is built from the resource id, tinted and stored back on the item, so
        // later binds of the same item take the other branches.
        if (drawable == null) {
            drawable = DisplayUtil.tint(this.themeManager.getDrawable(item.getIconResId()),
                    this.themeManager.getColor(R.color.tint_popmenu_item_icon));
            item.setIcon(drawable);
        } else if (drawable instanceof DrawableWrapper) {
            DrawableCompat.setTint(drawable, this.themeManager.getColor(R.color.tint_popmenu_item_icon));
        } else {
            drawable = DisplayUtil.tint(drawable, this.themeManager.getColor(R.color.tint_popmenu_item_icon));
        }

        // Bounds must be set explicitly because setCompoundDrawables uses the drawable's current
        // bounds rather than its intrinsic size.
        int iconSize = this.context.getResources().getDimensionPixelSize(R.dimen.toolbar_icon_size);
        drawable.setBounds(0, 0, iconSize, iconSize);
        button.setCompoundDrawables(drawable, null, null, null);
        CharSequence title = item.getTitle();
        // A null title falls back to the title resource id.
        if (title == null) {
            button.setText(item.getTitleResId());
        } else {
            button.setText(title);
        }

        holder.show();
    }

    private void initLayout() {
        this.rootView = LayoutInflaterProvider.from(this.context).inflate(R.layout.double_column_menu, null);
        this.leftColumn = (LinearLayout) this.rootView.findViewById(R.id.left);
        this.rightColumn = (LinearLayout) this.rootView.findViewById(R.id.right);
    }

    private void updateRowCount(int rows) {
        // When growing from 1 row to 3, for example, indices 2 to 5 are visited. Missing holders
        // are created and appended to the column matching their parity, and every visited cell is
        // cleared and made visible.
        if (rows > this.rowCount) {
            int index = this.rowCount * 2;

            while (index < rows * 2) {
                MenuCell menuCell = this.holders.get(index);
                if (menuCell == null) {
                    menuCell = this.createHolder(index);
                    this.holders.put(index, menuCell);
                    if (index % 2 == 0) {
                        this.leftColumn.addView(menuCell.view);
                    } else {
                        this.rightColumn.addView(menuCell.view);
                    }
                }

                menuCell.resetView();
                ++index;
            }
        } else if (rows < this.rowCount) {
            for (int index = rows * 2; index < this.rowCount * 2; ++index) {
                MenuCell menuCell = this.holders.get(index);
                menuCell.hide();
            }
        }

        this.rowCount = rows;
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    protected MenuCell createHolder(int index) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflaterProvider.from(this.context).inflate(R.layout.item_double_column_menu, null);
        Button button = (Button) linearLayout.findViewById(R.id.button);
        linearLayout.findViewById(R.id.divider);
        MenuCell menuCell = new MenuCell(this);
        menuCell.view = linearLayout;
        menuCell.button = button;
        // The tag is the flat index that both click listeners read back.
        menuCell.button.setTag(index);
        menuCell.button.setOnClickListener(this.itemClickListener);
        menuCell.button.setOnLongClickListener(this.itemLongClickListener);

        return menuCell;
    }

    public abstract void onItemSelected(int cellIndex, ViewInfo item);

    @Override
    public void setItems(List<ViewInfo> items) {
        this.items = items;
        int cellCount = items.size();
        // Rows round up: 5 items give 3 rows, and 4 items give 2.
        int rowCount = (cellCount + 1) / 2;
        if (rowCount != this.rowCount) {
            this.updateRowCount(rowCount);
        }

        for (int i = 0; i < cellCount; ++i) {
            // The row count is updated first, so holders exist for every index bound here.
            this.bindItem(items.get(i), this.holders.get(i), i / 2 + 1 == this.rowCount);
        }

        // With an odd count the last right-hand cell stays visible but empty
        if (cellCount % 2 == 1) {
            // Index cellCount is that spare right-hand cell; resetView clears any icon and text
            // left from an earlier, longer list.
            MenuCell menuCell = this.holders.get(cellCount);
            if (menuCell != null) {
                menuCell.resetView();
            }
        }

    }

    /**
     * Returns null for any index outside the list instead of throwing, so both listeners ignore
     * presses on the empty spare cell.
     */
    public ViewInfo getItem(int index) {
        ViewInfo item;
        try {
            item = this.items.get(index);
        } catch (Exception e) {
            item = null;
        }

        return item;
    }
}
