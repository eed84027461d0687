/*
 * A MenuPresenter callback that passes close and submenu-open events on to the callback it wraps.
 * Each time a submenu opens, it follows support-library private fields by reflection to reach the
 * overflow popup's view. It then swaps that view's background for an app drawable, keeping the
 * view's padding. HomeAsBackActivity installs it on menu presenters, and the first field lookup
 * assumes the presenter is an ActionMenuPresenter.
 */
package com.pelvorix.android.ui.base;

import android.os.Build;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.PopupWindow;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;

import java.lang.reflect.Field;

public class OverflowMenuCallback implements MenuPresenter.Callback {
    private MenuPresenter.Callback wrappedCallback;
    private MenuPresenter presenter;

    public OverflowMenuCallback(MenuPresenter.Callback wrappedCallback, MenuPresenter presenter) {
        this.wrappedCallback = wrappedCallback;
        this.presenter = presenter;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (wrappedCallback != null) {
            wrappedCallback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {

        boolean retVal = false;

        // The self-check stops endless recursion if this callback ever ends up wrapping itself.
        if (wrappedCallback != null && wrappedCallback != this) {
            retVal = wrappedCallback.onOpenSubMenu(subMenu);
        }

        // Restyle the overflow popup background, keeping its padding
        try {
            // The chain runs ActionMenuPresenter.mActionButtonPopup, then its popup's mPopup (a
            // ListPopupWindow), then ListPopupWindow.mPopup (a PopupWindow), then the view that
            // holds the background.
            Class<?> cls = Class.forName("android.support.v7.widget.ActionMenuPresenter");
            Field f = cls.getDeclaredField("mActionButtonPopup");
            f.setAccessible(true);
            MenuPopupHelper popup = (MenuPopupHelper) f.get(presenter);

            // The helper's popup (a StandardMenuPopup) holds the list popup window.
            Object menuPopup = popup.getPopup();
            f = menuPopup.getClass().getDeclaredField("mPopup");
            f.setAccessible(true);
            ListPopupWindow lpw = (ListPopupWindow) f.get(menuPopup);
            cls = ListPopupWindow.class;
            f = cls.getDeclaredField("mPopup");
            f.setAccessible(true);
            PopupWindow pw = (PopupWindow) f.get(lpw);

            // From API 23 the PopupWindow's background is read from mBackgroundView. On older
            // versions it is read from mPopupView.
            if (Build.VERSION.SDK_INT >= 23) {
                f = PopupWindow.class.getDeclaredField("mBackgroundView");
            } else {
                f = PopupWindow.class.getDeclaredField("mPopupView");
            }
            f.setAccessible(true);
            View v = (View) f.get(pw);

            // The padding is saved first because setting a background drawable replaces the view's
            // padding with the drawable's own padding.
            int ps[] = new int[] {
                    v.getPaddingLeft(),
                    v.getPaddingTop(),
                    v.getPaddingRight(),
                    v.getPaddingBottom()
            };

            v.setBackgroundDrawable(FexApplication.getInstance().getResources().getDrawable(R.drawable.toolbar_edit_more_bg));
            v.setPadding(ps[0], ps[1], ps[2], ps[3]);
            v.invalidate();

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // This is the wrapped callback's answer, or false when there is none.
        return retVal;
    }
}
