/*
 * Base activity whose home button closes it and whose extra menu items come from a ViewInfo list
 * that subclasses fill in onMenuItemsLoaded during onCreate. A theme flag picks where these items
 * go: as native action bar items, or in a bottom toolbar. When the bottom toolbar is used, every
 * setContentView variant wraps the content in a vertical LinearLayout so the toolbar can be added
 * below it once the options menu is created. Clicks on native items reach each ViewInfo's listener
 * through a map from generated item ids. Support-library private fields are read by reflection to
 * install OverflowMenuCallback on the menu presenter.
 */
package com.pelvorix.android.ui.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.view.menu.BaseMenuPresenter;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ToolbarWidgetWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.ActivityUtils;
import com.pelvorix.android.ui.menu.BottomMenuToolbar;
import com.pelvorix.android.view.filter.ViewInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class HomeAsBackActivity extends ESActivity {

    /**
     * Keyed by the ids handed out in onCreateOptionsMenu, starting at 1000, and read by
     * onOptionsItemSelected.
     */
    private Hashtable<Integer, MenuItem.OnMenuItemClickListener> menuClickListeners = new Hashtable<>();
    /**
     * Subclasses fill this in onMenuItemsLoaded. Its order is the order of the native items or
     * bottom buttons.
     */
    private List<ViewInfo> menuItems = new ArrayList<>();

    private BottomMenuToolbar bottomMenu;
    /**
     * Only set on the bottom-toolbar path of setContentView. updateBottomMenu needs it to be
     * non-null.
     */
    private LinearLayout bottomContainer;

    /**
     * Set in onCreate after super.onCreate. Until then it is false, so a setContentView made
     * earlier takes the wrapping path.
     */
    private boolean useNativeMenu;

    /**
     * The toolbar and its buttons are built only on the first call. Later calls only show or hide
     * it, so items added to the list after that get no button.
     */
    private void updateBottomMenu() {
        if (bottomMenu == null) {
            bottomMenu = new BottomMenuToolbar(this, true);
            // The toolbar is added after the content, which has weight 1. The content therefore
            // takes all the height except the toolbar's fixed height from the dimension resource.
            bottomContainer.addView(bottomMenu.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.bottom_menu_basic_height)));
            bottomMenu.getView().setBackgroundResource(R.drawable.toolbar_bg);
            for (ViewInfo item : menuItems) {
                bottomMenu.addButton(item);
                item.setEnabled(item.isEnabled());
            }
        }
        // An empty item list sets the toolbar to GONE, so it takes up no space.
        if (menuItems.size() > 0) {
            bottomMenu.getView().setVisibility(View.VISIBLE);
        } else {
            bottomMenu.getView().setVisibility(View.GONE);
        }
    }

    /**
     * Follows the action bar's private mDecorToolbar to its mActionMenuPresenter and wraps that
     * presenter's callback. The instanceof check stops wrappers from nesting when the menu is
     * created again. The reflection errors caught here are printed and ignored, which leaves the
     * default overflow look.
     */
    private void hookActionBarMenuPresenter() {
        try {
            ActionBar actionBar = getSupportActionBar();
            Field f = actionBar.getClass().getDeclaredField("mDecorToolbar");
            f.setAccessible(true);
            ToolbarWidgetWrapper w = (ToolbarWidgetWrapper) f.get(actionBar);
            try {
                // Wrap the presenter's callback so the overflow popup gets the app's background
                Field f1 = w.getClass().getDeclaredField("mActionMenuPresenter");
                f1.setAccessible(true);
                BaseMenuPresenter p = (BaseMenuPresenter) f1.get(w);
                MenuPresenter.Callback cb = p.getCallback();
                if (!(cb instanceof OverflowMenuCallback)) {
                    p.setCallback(new OverflowMenuCallback(cb, p));
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    protected void clearMenuListeners() {
        menuClickListeners.clear();
    }

    /**
     * Putting a listener under an id that is already mapped replaces the earlier one.
     */
    protected void registerMenuListener(int menuId, ViewInfo viewInfo) {
        menuClickListeners.put(Integer.valueOf(menuId), viewInfo.getClickListener());
    }

    /**
     * Installs the overflow callback on an ActionMenuView directly, through its private mPresenter
     * field, with the same no-double-wrap check.
     */
    protected void hookMenuPresenter(ActionMenuView menuView) {
        try {
            Field f = ActionMenuView.class.getDeclaredField("mPresenter");
            f.setAccessible(true);
            BaseMenuPresenter p = (BaseMenuPresenter) f.get(menuView);
            MenuPresenter.Callback cb = p.getCallback();
            if (!(cb instanceof OverflowMenuCallback)) {
                p.setCallback(new OverflowMenuCallback(cb, p));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    protected void hookToolbarMenuView(Toolbar toolbar) {
        try {
            Field f = Toolbar.class.getDeclaredField("mMenuView");
            f.setAccessible(true);
            // If the toolbar has not built its menu view yet, this is null. The reflective read
            // inside hookMenuPresenter then throws a NullPointerException that is caught there,
            // and nothing is hooked.
            ActionMenuView menuView = (ActionMenuView) f.get(toolbar);
            hookMenuPresenter(menuView);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses add their ViewInfo items to the given list here. onCreate calls it after
     * useNativeMenu is known. The default adds nothing.
     */
    protected void onMenuItemsLoaded(List<ViewInfo> menuItems) {
    }

    /**
     * Called on every onStart. An override must return a non-null bar, because onStart configures
     * it straight away.
     */
    protected ActionBar setupActionBar() {
        // get SupportActionBar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(getThemeHelper().getDrawable(R.drawable.main_addressbar_bg));
        return actionBar;
    }

    protected int getHomeIndicatorRes() {
        return R.drawable.toolbar_return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(getThemeHelper().getBackgroundDrawable());

        ActivityUtils.setupWindow(this);

        useNativeMenu = getThemeHelper().isNativeMenuEnabled();

        onMenuItemsLoaded(menuItems);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuItems != null) {
            if (useNativeMenu) {
                // Ids start again at 1000 on every call, so three items get 1000, 1001 and 1002.
                // Re-registering their listeners under the same ids replaces the old ones.
                int index = 1000;
                for (ViewInfo info : menuItems) {
                    MenuItem menuItem = null;
                    // A title string wins over the title resource. Likewise, an icon set on the
                    // ViewInfo wins over its icon resource, which is resolved through the theme
                    // helper.
                    if (info.getTitle() == null) {
                        menuItem = menu.add(0, index, 0, info.getTitleResId());
                    } else {
                        menuItem = menu.add(0, index, 0, info.getTitle());
                    }
                    Drawable icon = info.getIcon();
                    if (icon == null) {
                        icon = getThemeHelper().getDrawable(info.getIconResId());
                    }
                    menuItem.setIcon(icon);
                    menuItem.setEnabled(info.isEnabled());
                    menuItem.setVisible(info.isVisible());
                    // Every item is forced into the bar as an action, never into the overflow.
                    MenuItemCompat.setShowAsAction(menuItem,
                            MenuItem.SHOW_AS_ACTION_ALWAYS
                                    | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    registerMenuListener(index, info);
                    index++;
                }
            } else {
                updateBottomMenu();
            }
        }
        // The size is checked before super.onCreateOptionsMenu runs. So the hook only runs if
        // items were already added, for example the native items above. On the bottom-toolbar path
        // nothing is added here.
        if (menu.size() > 0) {
            hookActionBarMenuPresenter();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the activity instead of going up to a parent.
            finish();
            return true;
        } else {
            // Items with no registered listener, such as those added by subclasses, fall through
            // to the default handling.
            MenuItem.OnMenuItemClickListener listener = menuClickListeners.get(item.getItemId());
            if (listener != null) {
                listener.onMenuItemClick(item);
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the home button setup is applied again after the activity
        // returns to the foreground.
        ActionBar bar = setupActionBar();
        bar.setDisplayShowHomeEnabled(true);
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeAsUpIndicator(getHomeIndicatorRes());
    }

    @Override
    public void setContentView(int layoutResID) {
        if (useNativeMenu) {
            super.setContentView(layoutResID);
        } else {
            // Inflating with a null parent drops the root's XML layout params. The wrapper gives
            // the content full width, zero height and weight 1, so it fills the space above the
            // bottom toolbar.
            View view = LayoutInflater.from(this).inflate(layoutResID, null);
            bottomContainer = new LinearLayout(this);
            bottomContainer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
            bottomContainer.addView(view, params);
            super.setContentView(bottomContainer);
        }
    }

    @Override
    public void setContentView(View view) {
        if (useNativeMenu) {
            super.setContentView(view);
        } else {
            bottomContainer = new LinearLayout(this);
            bottomContainer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
            bottomContainer.addView(view, params);
            super.setContentView(bottomContainer);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (useNativeMenu) {
            super.setContentView(view, params);
        } else {
            bottomContainer = new LinearLayout(this);
            bottomContainer.setOrientation(LinearLayout.VERTICAL);
            // The caller's params are copied, but height is forced to 0 and weight to 1, so the
            // bottom toolbar still fits below the content.
            LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(params);
            newParams.height = 0;
            newParams.weight = 1;
            bottomContainer.addView(view, newParams);
            super.setContentView(bottomContainer);
        }
    }
}
