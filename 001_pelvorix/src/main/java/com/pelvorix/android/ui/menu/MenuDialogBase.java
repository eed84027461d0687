/*
 * Builds a title-less dialog whose content is a vertical LinearLayout. addItem wraps each title in
 * a ViewInfo and a padded TextView row. show applies the window parameters, displays the dialog
 * and then notifies the MenuShowListener.
 */
package com.pelvorix.android.ui.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.view.filter.ViewInfo;

/**
 * A menu in a small window at the top right: one row per item; a tap runs the item's listener.
 * Subclasses may change the window's parameters in initWindowParams.
 */
public class MenuDialogBase extends Dialog {
    /**
     * Read from the window's attributes in initWindowParams and written back in show, so an
     * override must set it.
     */
    protected WindowManager.LayoutParams windowParams;
    private final LinearLayout list;
    private final boolean dimBehind;
    private MenuShowListener showListener;

    /**
     * dimBehind darkens what is behind the menu; cancelOutside closes it on a tap outside.
     */
    public MenuDialogBase(Context context, boolean dimBehind, boolean cancelOutside) {
        super(context);
        this.dimBehind = dimBehind;
        // Must come before setContentView, because Android rejects feature requests once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setCanceledOnTouchOutside(cancelOutside);
    }

    public ViewInfo addItem(int titleRes, MenuItem.OnMenuItemClickListener listener) {
        ViewInfo item = new ViewInfo(0, titleRes).setOnMenuItemClickListener(listener);
        TextView row = new TextView(getContext());
        row.setText(titleRes);
        // 16 dp in pixels: at a density of 2.0 this is 32 px on each side, truncated by the int
        // cast.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(new MenuRowClickListener(item));
        list.addView(row);
        return item;
    }

    public void setMenuShowListener(MenuShowListener listener) {
        showListener = listener;
    }

    protected void initWindowParams() {
        windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // Both branches are needed, because the attributes come from the window and may already
        // carry the dim flag.
        if (dimBehind) {
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        } else {
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
    }

    @Override
    public void show() {
        // Applied before super.show, so the window opens already at the top right; the listener is
        // called only after the dialog is shown.
        initWindowParams();
        getWindow().setAttributes(windowParams);
        super.show();
        if (showListener != null) {
            showListener.onMenuShown();
        }
    }
}
