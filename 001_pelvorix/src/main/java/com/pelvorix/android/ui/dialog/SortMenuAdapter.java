/*
 * Adapter for an eight-entry, icon-only sort menu. The constructor loads themed icons by position,
 * and updateSelection finds which position matches the stored sort type. getView reuses or
 * inflates an item_context_menu row, hides its label and highlights the selected position. After
 * the sort type changes, call updateSelection and then refresh the list to move the highlight.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.util.Pair;

class SortMenuAdapter extends BaseAdapter {

    private Context context;

    private ThemeHelper theme;

    private Drawable[] icons;

    /**
     * Position of the current sort type. It stays unchanged when no entry in
     * SortTypeDialog.sortTypes matches, so it starts at 0 and the first row is highlighted.
     */
    private int selectedIndex;

    /**
     * The icons array is sized from getCount(), so this must hold its value before the constructor
     * body runs. The constructor fills slots 0 to 7.
     */
    private int itemCount = 8;

    public SortMenuAdapter(Context context) {
        this.context = context;
        theme = ThemeHelper.getInstance(this.context);
        // The icon index is the menu position. The highlight compares that same position with the
        // first values of SortTypeDialog.sortTypes, so this icon order must agree with those
        // numbers.
        icons = new Drawable[this.getCount()];
        icons[0] = theme.getDrawable(R.drawable.toolbar_sort_name_ascending);
        icons[1] = theme.getDrawable(R.drawable.toolbar_sort_type_ascending);
        icons[2] = theme.getDrawable(R.drawable.toolbar_sort_size_ascending);
        icons[3] = theme.getDrawable(R.drawable.toolbar_sort_name_descending);
        icons[4] = theme.getDrawable(R.drawable.toolbar_sort_type_descending);
        icons[5] = theme.getDrawable(R.drawable.toolbar_sort_size_descending);
        icons[6] = theme.getDrawable(R.drawable.toolbar_sort_date_ascending);
        icons[7] = theme.getDrawable(R.drawable.toolbar_sort_date_descending);
        updateSelection();
    }

    public void updateSelection() {
        int sortWay = AppContext.getInstance(context).getSortType();
        // Each pair maps a menu position (first) to a sort type (second), and the first match
        // wins.
        for (Pair entry : SortTypeDialog.sortTypes) {
            if (((Integer) entry.second).intValue() == sortWay) {
                selectedIndex = (Integer) entry.first;
                break;
            }
        }
    }

    public int getCount() {
        return itemCount;
    }

    /**
     * There are no backing items: getItem is always null and every id is 0.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View menuView = convertView;
        if (menuView == null) {
            LayoutInflater infalInflater = LayoutInflaterProvider.from(context);
            menuView = infalInflater.inflate(R.layout.item_context_menu, null);
        }
        ImageView icon = (ImageView) menuView.findViewById(R.id.icon);
        icon.setImageDrawable(icons[position]);
        // Applies 6 dp of padding above and below the icon, converted to pixels for this display.
        icon.setPadding(0, DisplayUtil.dpToPx(context, 6.0F), 0, DisplayUtil.dpToPx(context, 6.0F));

        TextView label = (TextView) menuView.findViewById(R.id.label);
        label.setVisibility(View.GONE);

        // Both branches set a background because a recycled row still carries the background of
        // its previous position.
        if (position == selectedIndex) {
            menuView.setBackgroundResource(R.drawable.popupbox_content_selected);
        } else {
            menuView.setBackgroundResource(R.drawable.popupbox_listview_selector);
        }

        return menuView;
    }
}
