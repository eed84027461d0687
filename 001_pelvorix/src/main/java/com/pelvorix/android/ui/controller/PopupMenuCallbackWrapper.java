/*
 * Wraps a menu presenter callback: closing is forwarded unchanged, and opening a submenu is
 * forwarded before the overflow popup is given the app's own background drawable. The popup is
 * reached by a chain of reflective field reads from the presenter down to the platform
 * PopupWindow's view. Any of the caught failures is printed and skipped, leaving the default look,
 * and the wrapped callback's result is returned either way.
 */
package com.pelvorix.android.ui.controller;

import android.graphics.drawable.Drawable;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.PopupWindow;

import com.pelvorix.android.pop.AndroidVersion;
import com.pelvorix.android.pop.prp.R;

import java.lang.reflect.Field;

class PopupMenuCallbackWrapper implements MenuPresenter.Callback {
    final ToolbarMenuController controller;
    private MenuPresenter.Callback wrappedCallback;
    private MenuPresenter presenter;

    public PopupMenuCallbackWrapper(final ToolbarMenuController controller,
                                    MenuPresenter.Callback callback,
                                    MenuPresenter presenter) {
        this.controller = controller;
        this.wrappedCallback = callback;
        this.presenter = presenter;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean b) {
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onCloseMenu(menuBuilder, b);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        boolean result = false;
        // Skipping a callback that is this wrapper itself stops onOpenSubMenu from calling itself
        // without end.
        if (this.wrappedCallback != null && this.wrappedCallback != this) {
            result = this.wrappedCallback.onOpenSubMenu(menuBuilder);
        }
        // Restyle the overflow popup background through the support library's private fields
        try {
            Field fieldPopup = Class.forName("android.support.v7.widget.ActionMenuPresenter").getDeclaredField("mActionButtonPopup");
            fieldPopup.setAccessible(true);
            // If presenter is not an ActionMenuPresenter this throws IllegalArgumentException, and
            // if the field is still null the getPopup call throws NullPointerException; both are
            // caught below.
            MenuPopupHelper menuPopupHelper = (MenuPopupHelper) fieldPopup.get(this.presenter);
            // the helper's popup keeps its list window in mPopup
            Object menuPopup = menuPopupHelper.getPopup();
            Field listPopupField = menuPopup.getClass().getDeclaredField("mPopup");
            listPopupField.setAccessible(true);
            android.support.v7.widget.ListPopupWindow listPopupWindow = (ListPopupWindow) listPopupField.get(menuPopup);
            Field popupField = ListPopupWindow.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            PopupWindow popupWindow = (PopupWindow) popupField.get(listPopupWindow);

            View popupView;
            int currentapiVersion = AndroidVersion.getSdkInt();
            // The PopupWindow field holding the view that carries the background differs by API
            // level: mPopupView before 23, mBackgroundView from 23 on.
            if (currentapiVersion < 23) {
                Field popupViewField = PopupWindow.class.getDeclaredField("mPopupView");
                popupViewField.setAccessible(true);
                popupView = (View) popupViewField.get(popupWindow);
            } else {
                Field popupViewField = PopupWindow.class.getDeclaredField("mBackgroundView");
                popupViewField.setAccessible(true);
                popupView = (View) popupViewField.get(popupWindow);
            }

            // Padding is saved first because setting a background drawable replaces the view's
            // padding with the drawable's own; it is restored right after.
            int left = popupView.getPaddingLeft();
            int top = popupView.getPaddingTop();
            int right = popupView.getPaddingRight();
            int bottom = popupView.getPaddingBottom();
            Drawable drawable = controller.getDrawable(R.drawable.toolbar_edit_more_bg);

            popupView.setBackgroundDrawable(drawable);
            popupView.setPadding(left, top, right, bottom);
            popupView.invalidate();
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (IllegalArgumentException e6) {
            e6.printStackTrace();
        } catch (NullPointerException e7) {
            e7.printStackTrace();
        } catch (ClassNotFoundException e4) {
            e4.printStackTrace();
        }

        // Restyling never changes the result: false when there is no usable wrapped callback,
        // otherwise whatever that callback returned.
        return result;
    }
}
