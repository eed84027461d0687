package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the toolbars and bottom menus: a row (horizontal) or column of menu views inside a
 * SwipeLayout, which turns a sideways swipe over the menu into showNext or showPrevious.
 */
public class MenuBase {
    protected Context context;
    protected ThemeHelper theme;
    protected List<ViewInfo> items = new ArrayList<ViewInfo>();
    protected boolean horizontal;
    protected int iconTint;
    /**
     * The SwipeLayout; menu views are added to it, so container and rootView are the same view.
     */
    protected LinearLayout container;
    protected View rootView;

    boolean touchEnabled = true;
    boolean swipeEnabled;
    boolean swiped;
    int downX;
    int downY;
    int touchSlop;

    public MenuBase(Context context, boolean horizontal) {
        this.context = context;
        this.horizontal = horizontal;
        this.theme = ThemeHelper.getInstance(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.swipeEnabled = isSwipeEnabled();
        this.container = new SwipeLayout(this, context);
        this.container.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        this.rootView = this.container;
    }

    public View getView() {
        return rootView;
    }

    public void setIconTint(int iconTint) {
        this.iconTint = iconTint;
    }

    public boolean isShowing() {
        return rootView.isShown();
    }

    /**
     * A swipe towards the left.
     */
    public void showNext() {
        onSwipeLeft();
    }

    /**
     * A swipe towards the right.
     */
    public void showPrevious() {
        onSwipeRight();
    }

    /**
     * Takes the menu's view off the screen.
     */
    public void destroy() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Called once, while the menu is built: true lets swipes over the menu reach onSwipeLeft and
     * onSwipeRight.
     */
    protected boolean isSwipeEnabled() {
        return false;
    }

    protected void onSwipeLeft() {
    }

    protected void onSwipeRight() {
    }
}
