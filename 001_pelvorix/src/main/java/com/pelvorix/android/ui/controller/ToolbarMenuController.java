/*
 * Drives the explorer's action-bar chrome for the current window. createView looks up the header,
 * footer, address bar and floating button and must run before onCreateMenu, which builds the
 * options menu and search view and wraps the overflow presenter. onPathChanged is the main entry
 * on navigation: it updates the address bar, binds segment taps to folder paths, refreshes the
 * floating button and snapshots the window list. Selection counts come in through
 * onSelectionChanged, which opens or updates the selection bar, and searchMode and enabled shape
 * the menu each time it is prepared.
 */
package com.pelvorix.android.ui.controller;

import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.ActionMode;
import android.support.v7.view.menu.BaseMenuPresenter;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.controller.widget.ESFloatingActionButton;
import com.pelvorix.android.ui.homepage.HomePageView;
import com.pelvorix.android.ui.menu.BrowserMenuContext;
import com.pelvorix.android.ui.menu.ToolsLauncher;
import com.pelvorix.android.ui.textbar.TabManager;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.GridContentView;
import com.pelvorix.android.view.filter.ViewInfo;
import com.pelvorix.fs.FileItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The explorer's chrome on the action bar: the address bar of the current window, the windows'
 * tabs, the options menu, and the selection bar with its count while items are selected.
 */
public class ToolbarMenuController extends NavigationController {
    /**
     * Item ids matched in onMenuItemSelected; the search submenu's filter entries use id 0 and
     * handle clicks through their own listeners.
     */
    private static final int MENU_TOOLS = 1;
    private static final int MENU_REFRESH = 2;
    private static final int MENU_VIEW = 3;
    private static final int MENU_SELECT = 4;
    private static final int MENU_SEARCH = 5;
    private static final int MENU_SEARCH_OPTIONS = 6;
    private static final int MENU_SEARCH_AGAIN = 7;
    private static final int MENU_SEARCH_FILES = 8;

    /**
     * Non-null while the selection bar is open; onSelectionChanged, finishSelection and
     * updateHomeButton branch on it.
     */
    ActionMode actionMode;
    /**
     * Last counts passed to onSelectionChanged, shown as selected/total in the bar's title.
     */
    int selectedCount;
    int totalCount;
    boolean skipSelectionReset;
    BrowserMenuContext browserMenu;
    final Map<Integer, MenuItem.OnMenuItemClickListener> menuListeners = new HashMap<Integer, MenuItem.OnMenuItemClickListener>();
    FloatingActionButton floatingActionButton;
    /** The floating view shown, null when none is; the button or floatingActionView. */
    View currentFloatingView;
    /** The floating bar of drop targets. */
    View floatingActionView;
    /** Themes the floating button on the home page. */
    FloatingButtonThemer homeButtonThemer;
    String currentPath;
    private View header;
    private View footer;
    private TabManager windowTabs;
    private boolean searchMode;
    /**
     * Applied to every options item each time the menu is prepared.
     */
    private boolean enabled = true;
    /** What is typed in the action bar's search view while searching. */
    String searchKeyword;
    SearchView searchView;
    SearchView.OnQueryTextListener queryTextListener;
    Menu optionsMenu;
    /** Hidden while searching, when searchOptionsItem shows instead. */
    MenuItem primaryMenuItem;
    MenuItem secondaryMenuItem;
    MenuItem searchOptionsItem;
    /** The action bar, whose collapse button the search view restyles. */
    View toolbar;

    public ToolbarMenuController(FileExplorerActivity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // The views come from activity.rootView, so createView must run before any method that
        // touches header, footer, addressBar or the floating button.
        header = activity.rootView.findViewById(R.id.location_bar);
        footer = activity.rootView.findViewById(R.id.floating_bar);
        addressBar = (com.pelvorix.android.ui.addressbar.AdvancedAddressBar) activity.rootView.findViewById(R.id.path);
        floatingActionButton = (FloatingActionButton) activity.rootView.findViewById(R.id.floating_action);
        floatingActionView = footer;
        activity.rootView.findViewById(R.id.toolbar_view_mode).setOnClickListener(new ViewClickListener(this));
        // Kept for wrapOverflowCallback, so createView must come before onCreateMenu; otherwise
        // the overflow is left unwrapped.
        toolbar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        initTextBar();
        // windowTabs wraps textBar and is built after initTextBar runs.
        windowTabs = new TabManager(textBar);
        return header;
    }

    /** The windows' tabs on the text bar. */
    public TabManager getWindowTabs() {
        return windowTabs;
    }

    static boolean containsKey(String[] keys, String key) {
        for (String k : keys) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    void addSubMenuItem(SubMenu subMenu, ViewInfo item, int group, int id) {
        // A title string takes precedence over the title resource id, and the new item copies the
        // source's enabled state.
        MenuItem added = item.getTitle() == null ? subMenu.add(group, id, 0, item.getTitleResId())
                : subMenu.add(group, id, 0, item.getTitle());
        added.setEnabled(item.isEnabled());
    }

    /** Offers item as the floating button. */
    void showFloatingAction(ViewInfo item, boolean highlight) {
        floatingActionButton.setImageDrawable(item.getIcon());
        // highlight picks the theme's highlight color, otherwise the normal floating button color.
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(themeManager.getColor(highlight
                ? R.color.home_cleaner_float_action_button_hightlight_color : R.color.home_cleaner_float_action_button_color)));
        floatingActionButton.setOnClickListener(new FloatingActionClickListener(item));
        floatingActionButton.setVisibility(View.VISIBLE);
        // Recorded so that updateHomeButton knows a floating view is showing and may hide it.
        currentFloatingView = floatingActionButton;
    }

    /** The open windows, a pick shows one. */
    private List<ViewInfo> windowItems() {
        // One entry per tab open at the time of the call, titled with its tab title and bound to
        // its index; onPathChanged rebuilds the list, so a tab opened later is missing until the
        // next path change.
        List<ViewInfo> items = new ArrayList<ViewInfo>();
        for (int i = 0; i < windowTabs.getCount(); i++) {
            items.add(new ViewInfo(0, windowTabs.getTabTitle(i)).setOnMenuItemClickListener(new WindowPickListener(this, i)));
        }
        return items;
    }

    /** On the home page the floating button opens the cleaner and warns when much memory is in use. */
    private void updateHomeButton(BaseExplorerView view) {
        if (view instanceof HomePageView) {
            // The themer is built on first use and kept; the floating button must be an
            // ESFloatingActionButton here.
            if (homeButtonThemer == null) {
                homeButtonThemer = new FloatingButtonThemer(activity, (ESFloatingActionButton) floatingActionButton);
            }
            ViewInfo cleaner = new ViewInfo(activity.getResources().getDrawable(R.drawable.home_cleaner_icon),
                    activity.getString(R.string.cleaner_title)).setOnMenuItemClickListener(new CleanerButtonListener(this));
            homeButtonThemer.applyTheme(cleaner, themeManager, true);
            floatingActionButton.setOnClickListener(new FloatingActionClickListener(cleaner));
            floatingActionButton.setVisibility(View.VISIBLE);
            currentFloatingView = floatingActionButton;
        } else if (actionMode == null && currentFloatingView != null) {
            floatingActionButton.setVisibility(View.GONE);
            currentFloatingView = null;
        }
        // The fast scroller listener is set again on every call, for whichever view is current.
        if (view != null && view.getFastScroller() != null) {
            view.getFastScroller().setVisibilityListener(new FastScrollerListener(this));
        }
    }

    // ---- selection

    /** The window's selection changed: the bar shows it as selected/total. */
    public void onSelectionChanged(int selected, int total) {
        // Counts are stored before the bar is opened or updated, so they are current whatever
        // reads them next.
        selectedCount = selected;
        totalCount = total;
        BaseExplorerView view = activity.getCurrentView();
        if (actionMode == null) {
            // Without a bar, one is started only when the view is in select mode; a count change
            // outside select mode is stored but shows nothing.
            if (view != null && view.isSelectMode()) {
                activity.startSupportActionMode(new SelectionActionModeCallback(this));
            }
        } else {
            // With a bar open, 3 of 12 selected gives the title "3/12"; invalidate makes the bar
            // prepare its menu again for the new count.
            actionMode.setTitle(selectedCount + "/" + totalCount);
            actionMode.invalidate();
        }
    }

    /** Closes the selection bar; the window leaves selection mode. */
    public void finishSelection() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onSelectAll() {
        activity.selectAll();
    }

    @Override
    public void onClear() {
        activity.selectNone();
    }

    // ---- path

    @Override
    public void onPathChanged(BaseExplorerView view, String newPath) {
        currentPath = newPath;
        setCurrentPath(newPath);
        // Each path change gives the address bar a new listener holding one folder path per
        // segment, built by segmentPaths.
        addressBar.setOnPathClickListener(new PathClickListener(this, view, segmentPaths(newPath)));
        updateHomeButton(view);
        // The window list button is bound again with a fresh snapshot of the open tabs.
        activity.rootView.findViewById(R.id.toolbar_window_list).setOnClickListener(new ShowListClickListener(this, windowItems()));
    }

    @Override
    public void refreshPath(String path) {
        // Unlike onPathChanged, this leaves the segment listener, floating button and window list
        // as they were.
        currentPath = path;
        setCurrentPath(path);
        refreshTextBar();
    }

    /** The folder each address bar segment stands for, from the root down. */
    private static ArrayList<String> segmentPaths(String path) {
        // Gives one entry per segment of AdvancedAddressBar.splitPath for the same path, in the
        // same order, so a segment index picks its folder: "/sdcard/Music" gives "/", "/sdcard",
        // "/sdcard/Music".
        ArrayList<String> paths = new ArrayList<String>();
        if (path == null || path.length() == 0) {
            return paths;
        }
        String prefix;
        String rest;
        int scheme = path.indexOf("://");
        if (scheme > 0) {
            int hostEnd = path.indexOf('/', scheme + 3);
            prefix = hostEnd < 0 ? path : path.substring(0, hostEnd);
            rest = hostEnd < 0 ? "" : path.substring(hostEnd);
            paths.add(prefix + "/");
        } else {
            prefix = "";
            rest = path;
            if (path.startsWith("/")) {
                paths.add("/");
            }
        }
        // Each name is appended after a slash, so a path without scheme or leading slash such as
        // "a/b" gives "/a" and "/a/b".
        StringBuilder current = new StringBuilder(prefix);
        for (String name : rest.split("/")) {
            if (name.length() > 0) {
                current.append('/').append(name);
                paths.add(current.toString());
            }
        }
        return paths;
    }

    @Override
    public void setLoading(boolean isLoading) {
        post(new LoadingStateRunnable(this, isLoading));
    }

    @Override
    public boolean canGoBack() {
        String path = activity.getCurrentPath();
        // True while the normalized parent differs from the path itself, so back is offered until
        // a path is its own parent; a null path cannot go back.
        return path != null && !PathUtils.normalizePath(PathUtils.getParentPath(path)).equals(path);
    }

    @Override
    public void showHome() {
        activity.showHome();
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }

    @Override
    public void onRefresh() {
        activity.refreshCurrentView();
    }

    @Override
    public void refresh() {
        refreshPath(activity.getCurrentPath());
    }

    @Override
    public void showFiles(List<FileItem> items, int scrollIndex) {
        BaseExplorerView view = activity.getCurrentView();
        if (view != null) {
            view.setItems(items);
            // The current view gets the items and then scrolls to scrollIndex; with no current
            // view the items are dropped.
            view.getRecyclerView().scrollToPosition(scrollIndex);
        }
    }

    /** Switches the current window between the icon grid and the list. */
    @Override
    public void toggleView() {
        BaseExplorerView view = activity.getCurrentView();
        if (view != null) {
            // Mode 3 when the current mode passes GridContentView.isValidViewMode, otherwise 0.
            view.setViewMode(GridContentView.isValidViewMode(view.getViewMode()) ? 3 : 0);
        }
    }

    @Override
    public void setIconSize(int iconSize) {
        BaseExplorerView view = activity.getCurrentView();
        if (view != null) {
            view.setViewMode(iconSize);
        }
    }

    // ---- menu

    @Override
    public boolean onCreateMenu(Menu menu) {
        optionsMenu = menu;
        // Runs on every menu creation; the wrapper check inside keeps a presenter from being
        // wrapped twice.
        wrapOverflowCallback();
        primaryMenuItem = menu.add(0, MENU_TOOLS, 0, R.string.tool_multi_window);
        menu.add(0, MENU_REFRESH, 0, R.string.action_refresh);
        secondaryMenuItem = menu.add(0, MENU_VIEW, 0, R.string.action_view);
        menu.add(0, MENU_SELECT, 0, R.string.action_select);
        MenuItem search = menu.add(0, MENU_SEARCH, 0, R.string.action_search);
        // The search item collapses its action view, so expanding it shows the SearchView, and
        // SearchExpandListener hears the expand and collapse.
        MenuItemCompat.setShowAsAction(search, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM
                | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = new SearchView(activity);
        queryTextListener = new SearchQueryListener(this);
        searchView.setOnQueryTextListener(queryTextListener);
        MenuItemCompat.setActionView(search, searchView);
        MenuItemCompat.setOnActionExpandListener(search, new SearchExpandListener(this));
        // The submenu's entries sit in group 2, and each filter entry runs through its own
        // listener rather than onMenuItemSelected.
        SubMenu options = menu.addSubMenu(0, MENU_SEARCH_OPTIONS, 0, R.string.search_advanced_options);
        options.add(2, MENU_SEARCH_AGAIN, 0, R.string.action_refresh)
                .setOnMenuItemClickListener(new ReloadMenuListener(this));
        options.add(2, 0, 0, R.string.search_in_picture).setOnMenuItemClickListener(new ImageMenuClickListener(this));
        options.add(2, 0, 0, R.string.search_in_music).setOnMenuItemClickListener(new MusicMenuClickListener(this));
        options.add(2, 0, 0, R.string.search_in_video).setOnMenuItemClickListener(new VideoMenuClickListener(this));
        options.add(2, 0, 0, R.string.search_in_app).setOnMenuItemClickListener(new ApkFilterMenuListener(this));
        options.add(2, 0, 0, R.string.search_in_book).setOnMenuItemClickListener(new DocumentFilterMenuListener(this));
        menu.add(0, MENU_SEARCH_FILES, 0, R.string.search_files);
        searchOptionsItem = menu.findItem(MENU_SEARCH_OPTIONS);
        searchOptionsItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onPrepareMenu(Menu menu) {
        // Every item, the search submenu included, is enabled or disabled together by the enabled
        // flag.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(enabled);
        }
        // after a search the menu is back to its normal entries
        if (!searchMode && searchOptionsItem != null) {
            // Needs onCreateMenu to have run, which sets all three items; a non-null
            // searchOptionsItem stands for that.
            primaryMenuItem.setVisible(true);
            secondaryMenuItem.setVisible(true);
            searchOptionsItem.setVisible(false);
        }
        return true;
    }

    /** The action bar's overflow restyles its submenus' popups (PopupMenuCallbackWrapper). */
    private void wrapOverflowCallback() {
        // toolbar is null before createView, or may not be a ViewGroup; either way nothing is
        // wrapped.
        if (!(toolbar instanceof ViewGroup)) {
            return;
        }
        for (int i = 0; i < ((ViewGroup) toolbar).getChildCount(); i++) {
            View child = ((ViewGroup) toolbar).getChildAt(i);
            if (child instanceof ActionMenuView) {
                try {
                    // The presenter is read from ActionMenuView's private mPresenter field by
                    // reflection; if the field is absent or unreadable, the exception is printed
                    // and that child is left unwrapped.
                    Field field = ActionMenuView.class.getDeclaredField("mPresenter");
                    field.setAccessible(true);
                    BaseMenuPresenter presenter = (BaseMenuPresenter) field.get(child);
                    // Skips a null presenter and one whose callback is already a
                    // PopupMenuCallbackWrapper, so repeated menu creation does not stack wrappers.
                    if (presenter != null && !(presenter.getCallback() instanceof PopupMenuCallbackWrapper)) {
                        presenter.setCallback(new PopupMenuCallbackWrapper(this, presenter.getCallback(), presenter));
                    }
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // MENU_SEARCH and MENU_SEARCH_OPTIONS fall to default and return false, leaving the action
        // view and submenu to the menu framework; true marks the others as handled.
        switch (item.getItemId()) {
            case MENU_TOOLS:
                ToolsLauncher.show(activity);
                return true;
            case MENU_REFRESH:
                onRefresh();
                return true;
            case MENU_VIEW:
                toggleView();
                return true;
            case MENU_SEARCH_FILES:
                // the home page searches the storage
                return (activity.getCurrentView() instanceof HomePageView ? new HomeSearchMenuClickListener(this)
                        : new SearchMenuListener(this)).onMenuItemClick(item);
            case MENU_SELECT:
                BaseExplorerView view = activity.getCurrentView();
                if (view != null) {
                    // Select mode is turned on first, so onSelectionChanged finds the view in
                    // select mode and opens the selection bar.
                    view.setSelectMode(true);
                    onSelectionChanged(view.getSelectedItems().size(), view.getDataCount());
                }
                return true;
            default:
                return false;
        }
    }

    // ---- the rest of the chrome

    @Override
    public View getToolbar() {
        return header;
    }

    @Override
    public View getHeader() {
        return header;
    }

    @Override
    public View getFooter() {
        return footer;
    }

    @Override
    public boolean isEditable() {
        String path = activity.getCurrentPath();
        // Only local paths count as editable, and a null path does not.
        return path != null && PathUtils.isLocalPath(path);
    }

    @Override
    public boolean isSearching() {
        return searchMode;
    }

    @Override
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    @Override
    public void onProgress(int progress, int total, float speed) {
        if (activity.getSupportActionBar() != null) {
            // Progress 3 of 10 shows "3/10"; once progress reaches or passes total, 0 of 0
            // included, the subtitle is cleared.
            activity.getSupportActionBar().setSubtitle(progress >= total ? null : progress + "/" + total);
        }
    }

    @Override
    public void hideBars() {
        header.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
    }

    @Override
    public void collapse() {
        header.setVisibility(View.GONE);
    }

    @Override
    public void expand() {
        header.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisible(boolean bVisible) {
        header.setVisibility(bVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getTitleText() {
        CharSequence title = activity.getTitle();
        return title == null ? null : title.toString();
    }

    @Override
    public void setTitle(String title) {
        activity.setTitle(title);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The flag reaches menu items the next time the menu is prepared, while the header and
        // address bar change at once.
        this.enabled = enabled;
        header.setEnabled(enabled);
        addressBar.setEnabled(enabled);
    }

    @Override
    public void onPermissionResult(BaseExplorerView view, String path, String[] permissions, int grantResult) {
        // Only a grant result of 0 with a view browses to the path; any other result does nothing.
        if (grantResult == 0 && view != null) {
            view.browseTo(path);
        }
    }

    @Override
    public void onResume() {
        refresh();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    /** Searches the files of one kind in the windows. */
    void searchByFileType(String type) {
        activity.searchByFileType(type);
    }

    /** Opens the search's categories under the search view. */
    void showSearchCategories() {
        // pendingPath holds the category popup: built on first use, anchored on the header and the
        // search view, and shown again on later calls.
        if (pendingPath == null) {
            pendingPath = new SearchCategoryMenu(this, header, searchView);
        }
        pendingPath.show();
    }

    /** A category picked: the search looks for that kind, or with "all" for every kind. */
    void setSearchCategory(String category) {
        // "all" sets searchScope to "all" and searches with a null type; any other category sets
        // "current" and passes the category itself as the type.
        boolean all = "all".equals(category);
        BaseExplorerView view = activity.getCurrentView();
        if (view != null) {
            view.searchScope = all ? "all" : "current";
        }
        searchByFileType(all ? null : category);
    }
}
