package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A menu bar of the explorer. It shows the entries setItemNames names, "extra" being the More
 * entry, which opens a panel with the menu's entries from the fifth on (the bar shows the first
 * four beside it).
 */
public abstract class ActivityMenuBase extends MenuBase {
    FileActionPopup panel;
    private final ViewInfo moreItem;
    // the entries on the bar, in order; a button's tag is its entry's index here
    private final List<ViewInfo> actions = new ArrayList<ViewInfo>();

    public ActivityMenuBase(Context context, boolean horizontal) {
        super(context, horizontal);
        moreItem = new ViewInfo(R.drawable.toolbar_menu_collapse, R.string.edit_button_more);
        moreItem.setOnMenuItemClickListener(new MoreItemsListener(this));
        initExplorer();
    }

    protected abstract void initExplorer();

    /**
     * All the menu's entries by name, in their order.
     */
    protected abstract Map<String, ViewInfo> getItemMap();

    /**
     * Puts the named entries on the bar, in that order.
     */
    protected void setItemNames(String[] names) {
        Map<String, ViewInfo> map = getItemMap();
        items = new ArrayList<ViewInfo>(map.values());
        container.removeAllViews();
        actions.clear();
        for (String name : names) {
            ViewInfo item = "extra".equals(name) ? moreItem : map.get(name);
            if (item != null) {
                addButton(item);
            }
        }
    }

    private void addButton(ViewInfo item) {
        Button button = new Button(context);
        CharSequence title = item.getTitle();
        button.setText(title != null ? title : context.getString(item.getTitleResId()));
        actions.add(item);
        button.setTag(actions.size() - 1);
        button.setOnClickListener(new TagClickListener(this));
        item.setView(button);
        button.setEnabled(item.isEnabled());
        LinearLayout.LayoutParams params = horizontal
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        container.addView(button, params);
    }

    /** The bar's entry at index. */
    ViewInfo getAction(int index) {
        return actions.get(index);
    }

    protected void setEnabledItems(String[] names) {
        Map<String, ViewInfo> map = getItemMap();
        for (String name : names) {
            ViewInfo item = "extra".equals(name) ? moreItem : map.get(name);
            if (item != null) {
                item.setEnabled(true);
            }
        }
    }

    /**
     * Back closes the panel if it is open.
     */
    public boolean handleBack() {
        if (panel != null && panel.isShown()) {
            panel.dismiss();
            return true;
        }
        return false;
    }

    private void createPanel() {
        panel = new FileActionPopup(this, context, false);
    }

    /**
     * While the panel is open More closes it.
     */
    private void setPanelShown(boolean shown) {
        moreItem.setOnMenuItemClickListener(shown ? new HideOrShowListener(this) : new MoreItemsListener(this));
    }

    static void access$5000(ActivityMenuBase menu, boolean shown) {
        menu.setPanelShown(shown);
    }

    static void access$5800(ActivityMenuBase menu) {
        menu.createPanel();
    }
}
