/*
 * Builds a bottom toolbar of equal-weight buttons, each bound to a ViewInfo that carries its icon,
 * title and listeners. addItem and addItemWithLabel create the ViewInfo. addButton inflates a
 * wrapper, binds it, and appends it to both items and the root layout. refresh rebinds every item
 * after a change to text size, color or the show-name setting. The theme listener registered in
 * the constructor is removed in destroy, and clicks reach the item through the wrapper, not the
 * button.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.preference.PreferenceChangeListener;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.view.filter.ViewInfo;

public class BottomMenuToolbar extends MenuBase {
    private PreferenceChangeListener themeListener;
    /**
     * -1 means no size was set, so bindButton leaves the button's own text size.
     */
    private int textSize;
    private int textColor;

    public BottomMenuToolbar(Context context, boolean showLabel) {
        super(context, showLabel);
        this.textSize = -1;
        this.textColor = 0;
        this.themeListener = new ToolbarSettingListener(this);
        FexApplication.getInstance().addPreferenceListener(this.themeListener);
        setIconTint(theme.getColor(R.color.tint_toolbar_bottom_icon));
        this.textColor = theme.getColor(R.color.toolbar_text);
    }

    public ViewInfo addItem(int labelResource, int iconResource, MenuItem.OnMenuItemClickListener listener) {
        return addItemWithLabel(this.context.getResources().getString(labelResource), iconResource, listener);
    }

    public ViewInfo addItemWithLabel(String title, int iconResource, MenuItem.OnMenuItemClickListener listener) {
        Drawable icon = null;
        // -1 stands for no icon; bindButton then loads the ViewInfo's icon resource id instead.
        if (iconResource != -1) {
            icon = theme.getDrawable(iconResource);
        }
        ViewInfo viewInfo = new ViewInfo(icon, title);
        viewInfo.setOnMenuItemClickListener(listener);
        addButton(viewInfo);
        return viewInfo;
    }

    protected void bindButton(Button b, ViewInfo viewInfo, int index) {
        try {
            // Stores the wrapper, not the button, as the item's view; refresh relies on this to
            // find the button again by id.
            viewInfo.setView((View) b.getParent());
            Drawable icon = viewInfo.getIcon();
            if (icon == null) {
                icon = theme.getDrawable(viewInfo.getIconResId());
                viewInfo.setIcon(icon);
            }
            // 0 means no tint.
            if (this.iconTint != 0) {
                icon = DisplayUtil.tint(icon, this.iconTint);
            }
            if (icon != null) {
                int size = this.context.getResources().getDimensionPixelSize(R.dimen.toolbar_icon_size);
                icon.setBounds(0, 0, size, size);
            }
            // With names shown, the icon sits above the text with a 7dp top padding; otherwise it
            // sits left of an empty label with no padding.
            if (AppContext.getInstance(this.context).isToolbarShowName()) {
                CharSequence text = viewInfo.getTitle();
                if (text == null) {
                    text = this.context.getString(viewInfo.getTitleResId());
                    viewInfo.setTitle(text);
                }
                b.setCompoundDrawables(null, icon, null, null);
                b.setText(text);
                b.setPadding(0, DisplayUtil.dpToPx(this.context, 7.0f), 0, 0);
            } else {
                b.setCompoundDrawables(icon, null, null, null);
                b.setText("");
                b.setPadding(0, 0, 0, 0);
            }
            // The button ignores clicks so that the wrapper's listeners handle them.
            b.setClickable(false);
            viewInfo.setTextColor(this.textColor);
            b.setTextColor(this.textColor);
            // A default long-click, which shows the title as a toast, is set only when the item
            // has none of its own.
            if (viewInfo.getLongClickListener() == null) {
                viewInfo.setLongClickListener(new ToolbarItemToastListener(this));
            }
            if (this.textSize != -1) {
                b.setTextSize(0, this.textSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addButton(ViewInfo viewInfo) {
        LinearLayout buttonWrapper = (LinearLayout) LayoutInflaterProvider.from(this.context).inflate(R.layout.menu_item_bottom, null);
        Button b = (Button) buttonWrapper.findViewById(R.id.button_menu_bottom);
        // Binding happens before the add, so the index passed equals the position the item is
        // about to take.
        bindButton(b, viewInfo, this.items.size());
        this.items.add(viewInfo);
        LinearLayout.LayoutParams params;
        // Zero size along the toolbar's axis with weight 1 splits the space equally among the
        // buttons; vertical toolbars reserve two lines per label.
        if (this.horizontal) {
            params = new LinearLayout.LayoutParams(0, -1);
            b.setSingleLine();
        } else {
            params = new LinearLayout.LayoutParams(-1, 0);
            b.setMaxLines(2);
            b.setLines(2);
        }
        params.weight = 1.0f;
        ((LinearLayout) this.rootView).addView(buttonWrapper, params);
        buttonWrapper.setOnClickListener(new ToolbarButtonClickListener(this, b, viewInfo));
        buttonWrapper.setOnLongClickListener(new ToolbarButtonLongClickListener(this, viewInfo));
        buttonWrapper.setFocusable(true);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        refresh();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        refresh();
    }

    @Override
    public void destroy() {
        super.destroy();
        FexApplication.getInstance().removePreferenceListener(this.themeListener);
    }

    /**
     * Requires every item to have been added through addButton, since it finds the button inside
     * the view that bindButton stored.
     */
    public void refresh() {
        int n = this.items.size();
        for (int i = 0; i < n; i++) {
            ViewInfo viewInfo = this.items.get(i);
            bindButton((Button) viewInfo.getView().findViewById(R.id.button_menu_bottom), viewInfo, i);
        }
    }

    /**
     * Empties the list and the layout together, so refresh never meets an item whose view is gone.
     */
    public void clear() {
        this.items.clear();
        ((LinearLayout) this.rootView).removeAllViews();
    }
}
