package com.pelvorix.android.ui.base;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.ui.util.DisplayUtil;

/**
 * The selection bar's callback: subclasses fill its menu; the base tints the shown icons in the
 * toolbar colour.
 */
public abstract class BaseActionModeCallback implements ActionMode.Callback {

    public abstract Context getContext();

    /**
     * Whether the bar works on several items at once.
     */
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        int color = ThemeHelper.getInstance(getContext()).getColor(R.color.tint_toolbar_top_icon);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                item.setIcon(DisplayUtil.tint(item.getIcon(), color));
            }
        }
        return true;
    }
}
