/*
 * Implements android.view.MenuItem as a plain holder, so its entries can go wherever a MenuItem is
 * expected. State is set through the constructors and fluent setters, and performClick and
 * performLongClick route taps to the stored listeners. getTitle and getIcon return only the value
 * fields, which are null when only a resource id was given. Of the MenuItem methods, only the
 * title, icon, enabled, visible and click-listener ones keep state; the rest return fixed values
 * or drop their argument, apart from getTitleCondensed, which returns the title.
 */
package com.pelvorix.android.view.filter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

/**
 * One entry of the app's own menus and toolbars: an icon and a title, each given as a resource or
 * as a value (the value wins), and the listeners a tap or a long press runs.
 */
public class ViewInfo implements MenuItem {
    /**
     * Zero when the item was built from a Drawable; setIcon(int) sets it and clears icon, so the
     * resource is used from then on.
     */
    private int iconResId;
    /**
     * Zero unless given by the first constructor or setTitle(int); setTitle(CharSequence) leaves
     * it untouched, so an old resource id can linger behind a text title.
     */
    private int titleResId;
    private Drawable icon;
    private CharSequence title;
    private OnMenuItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * The toolbar view last handed to setView; setEnabled mirrors its state onto it while it is
     * non-null, and for entries that have no such view it stays null.
     */
    private View view;
    /**
     * Both flags start true, so a new entry is usable and shown until a setter changes them.
     */
    private boolean enabled = true;
    private boolean visible = true;
    private int textColor;

    public ViewInfo(int iconResId, int titleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }

    public ViewInfo(int iconResId, CharSequence title) {
        this.iconResId = iconResId;
        this.title = title;
    }

    public ViewInfo(Drawable icon, CharSequence title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public OnMenuItemClickListener getClickListener() {
        return clickListener;
    }

    public OnItemLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * False when no click listener is set; otherwise the listener's own return value, which by
     * MenuItem convention is true when the tap was handled.
     */
    public boolean performClick() {
        return clickListener != null && clickListener.onMenuItemClick(this);
    }

    /**
     * With no long-press listener the press is silently ignored.
     */
    public void performLongClick() {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(this);
        }
    }

    /**
     * The view that shows this item in a toolbar.
     */
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public ViewInfo setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public ViewInfo setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public ViewInfo setTitle(int titleResId) {
        this.titleResId = titleResId;
        // Clearing the text is what lets the new resource id take effect; without it a title set
        // earlier as text would keep winning.
        this.title = null;
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public ViewInfo setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public ViewInfo setIcon(int iconResId) {
        this.iconResId = iconResId;
        // Same rule as setTitle(int): dropping the Drawable makes iconResId the one in use.
        this.icon = null;
        return this;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    /**
     * Also enables or disables the item's view and its children, so a toolbar button follows.
     */
    @Override
    public ViewInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (view != null) {
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Only direct children are changed; views nested deeper inside them keep their own
                // enabled state.
                for (int i = 0; i < group.getChildCount(); i++) {
                    group.getChildAt(i).setEnabled(enabled);
                }
            }
        }
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public ViewInfo setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    // The rest of MenuItem: these items have no id, group, shortcut, check state, intent, sub
    // menu or action view.

    @Override
    public int getItemId() {
        // Every item reports id, group and order 0, so ids cannot tell ViewInfo items apart.
        return 0;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        // The condensed title is not stored: the argument is dropped and getTitleCondensed returns
        // the full title.
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return title;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        return this;
    }

    @Override
    public Intent getIntent() {
        return null;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        return this;
    }

    @Override
    public char getNumericShortcut() {
        // A char value of 0 reports that no shortcut is set.
        return 0;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return 0;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        return this;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        return this;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        return this;
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        // False from both expand and collapse tells the caller no action view changed state.
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
        return this;
    }
}
