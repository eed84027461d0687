package com.pelvorix.android.pop.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.PathRequest;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.app.AppManager;
import com.pelvorix.android.pop.app.OpenRecomm;
import com.pelvorix.android.pop.app.core.CacheItem;
import com.pelvorix.android.pop.app.service.AccelerateController;
import com.pelvorix.android.pop.app.diskusage.DiskUsageFragment;
import com.pelvorix.android.pop.app.sync.SyncManager;
import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.esclasses.ESDrawerLayout;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.adapter.ToolsAdapter;
import com.pelvorix.android.ui.guesture.GesturePad;
import com.pelvorix.android.pop.utils.PasteUtils;
import com.pelvorix.android.pop.utils.ShareHelper;
import com.pelvorix.android.pop.view.utils.RemoteSynchronizer;
import com.pelvorix.android.ui.addressbar.AdvancedAddressBar;
import com.pelvorix.android.ui.controller.LocationBarController;
import com.pelvorix.android.ui.controller.ToolbarMenuController;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.dialog.InstallDialog;
import com.pelvorix.android.ui.dialog.LanServerDialog;
import com.pelvorix.android.ui.dialog.NetworkChooserDialog;
import com.pelvorix.android.ui.dialog.NetworkLocationDialog;
import com.pelvorix.android.ui.dialog.NetworkTypeDialog;
import com.pelvorix.android.ui.dialog.InputDialog;
import com.pelvorix.android.ui.dialog.NameInputDialog;
import com.pelvorix.android.ui.menu.EditToolbar;
import com.pelvorix.android.ui.menu.ExplorerToolbar;
import com.pelvorix.android.ui.menu.FileExplorerMenu;
import com.pelvorix.android.ui.drag.DragController;
import com.pelvorix.android.ui.drag.DragLayer;
import com.pelvorix.android.ui.drag.MultiWindowDragController;
import com.pelvorix.android.ui.homepage.HomePageView;
import com.pelvorix.android.ui.homepage.storage.PathListener;
import com.pelvorix.android.ui.pcs.PcsAccountManager;
import com.pelvorix.android.ui.textbar.TabManager;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.Analytics;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.android.util.NetworkUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.util.PendingItem;
import com.pelvorix.android.view.ArchiveExplorerView;
import com.pelvorix.android.view.AppUpdateView;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.ClipboardManager2;
import com.pelvorix.android.view.GridContentView;
import com.pelvorix.android.view.NetworkView;
import com.pelvorix.android.view.WebViewWrapper;
import com.pelvorix.android.widget.FileChooserDialog;
import com.pelvorix.android.widget.PathInputView;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.impl.pcs.PcsFileSystem;
import com.pelvorix.fs.impl.server.ScannedServers;
import com.pelvorix.fs.task.CopyItem;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.io.File;
import com.pelvorix.android.pop.app.search.SearchActivity;
import com.pelvorix.android.ui.searchcategory.ItemListPopup;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The main screen: up to twelve windows side by side, each an explorer view on a folder, with
 * the address bar, the windows' tabs and the selection bar above them. It opens the folder given
 * as the intent's data, else the home folder; Back goes up, and twice at the top exits.
 */
public class FileExplorerActivity extends ESActivity {
    public static final int MAX_WINDOWS = 12;
    /** Intent extra naming a shortcut to open: home, ftp, smb, bt, net, mynetwork, music... */
    public static final String EXTRA_SHORTCUT = "shortcut";
    private static final String GUIDE_KEY = "guide_longpress_shown";

    private static FileExplorerActivity instance;

    public final List<BaseExplorerView> explorerViews = new ArrayList<BaseExplorerView>();
    public View rootView;
    ContentSwitcher contentSwitcher;
    TabManager tabIndicator;
    AdvancedAddressBar addressBar;
    BaseExplorerView lastView;
    DragController dragController;
    DragLayer rootLayout;
    /** The windows offered as drop targets while items are dragged, made on the first use. */
    DragLayer multiWindowLayer;
    MultiWindowDragController multiWindowController;
    View floatingBar;
    boolean isDragging;
    public final List<Object> pendingItems = new ArrayList<Object>();
    View activeGuide;
    Handler uiHandler;
    // takes the paths handed to the app
    ExplorerPathHandler pathHandler;
    boolean skipCleanup;
    boolean backPressedOnce;
    boolean showHiddenFiles;
    /** The exit's cleanup running in the background, if any. */
    Thread cleanupThread;
    /** The category the current window shows, 0 for plain folders. */
    int viewMode;
    private ToolbarMenuController toolbarController;
    private PageManager pageManager;
    private PathInputView pathInputView;
    private FileViewListener loadListener;
    private ESDrawerLayout drawerLayout;
    /** Told of the cloud disk's errors; a lost sign-in asks to sign in again. */
    ErrorListener errorListener;
    private ActionBarDrawerToggle drawerToggle;
    private ToolsAdapter toolsAdapter;
    /** The servers LAN scans found, as the network windows list them. */
    public final ScannedServers pageHelper = ScannedServers.getInstance();
    /** Null while the application is not started. */
    Analytics statistics = Analytics.getInstance();
    /** The LAN scan's progress while it is shown. */
    AppDialog progressDialog;
    private int scanProgress;
    private AccelerateController scanController;

    public static FileExplorerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.explorer_drawer);
        rootView = findViewById(R.id.explorer_root);
        rootLayout = (DragLayer) rootView;
        uiHandler = new FileExplorerHandler(this);
        showHiddenFiles = AppContext.getInstance(this).isShowHiddenFiles();
        addressBar = (AdvancedAddressBar) findViewById(R.id.path);
        floatingBar = findViewById(R.id.floating_bar);
        dragController = new DragController(rootLayout);
        addDropTargets();
        errorListener = new ErrorListener(this);
        PcsFileSystem.setErrorCallback(errorListener);
        PcsAccountManager.getInstance().setLoginListener(new RemoteChangeListener(this));
        loadListener = new FileViewListener(this);
        toolbarController = new ToolbarMenuController(this);
        toolbarController.createView();
        tabIndicator = toolbarController.getWindowTabs();
        new LocationBarController(this, findViewById(R.id.location_bar));
        pathInputView = (PathInputView) findViewById(R.id.path_input);
        pathInputView.setPathCallback(new PathInputListener(this, pathInputView));
        findViewById(R.id.path_edit).setOnClickListener(new ShowPathInputListener(this));
        contentSwitcher = new ContentSwitcher(this, this);
        contentSwitcher.setPageChangeListener(new ExplorerPageChangeListener(this));
        GesturePad gesturePad = new GesturePad(this);
        gesturePad.addOnGesturePerformedListener(new GestureRunListener(this));
        gesturePad.addView(contentSwitcher,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) findViewById(R.id.content_mutiwindow)).addView(gesturePad,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageManager = new PageManager(this);
        initDrawer();
        watchStorage();

        List<String> windows = pageManager.getSavedWindows();
        if (windows.isEmpty()) {
            windows.add(AppContext.getInstance(this).getHomePath());
        }
        for (String path : windows) {
            addWindow(path);
        }
        switchToWindow(Math.min(pageManager.getSavedIndex(), explorerViews.size() - 1));
        addBottomMenu();
        pathHandler = new ExplorerPathHandler(this);
        Uri data = getIntent().getData();
        if (data != null && data.getPath() != null) {
            new PathRequest(pathHandler, data.getPath()).resolve();
        }
        runShortcut(getIntent().getStringExtra(EXTRA_SHORTCUT));
        ScanCallback scanCallback = new ScanCallback(this);
        scanController = new SyncListener(this, scanCallback);
        // the servers found on this network before are listed at once
        scanController.setCallback(scanCallback);
        registerPackageReceiver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null && data.getPath() != null) {
            BaseExplorerView view = getCurrentView();
            // While the window still lists, the folder is opened once that is done.
            if (view != null && view.isRefreshing()) {
                pendingItems.add(new PendingItem(data.getPath(), false));
            } else {
                new PathRequest(pathHandler, data.getPath()).resolve();
            }
        }
        runShortcut(intent.getStringExtra(EXTRA_SHORTCUT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the settings screen may have turned hidden files on or off meanwhile
        if (showHiddenFiles != AppContext.getInstance(this).isShowHiddenFiles()) {
            setShowHiddenFiles(!showHiddenFiles);
        }
        // back from an app that edited a remote file's copy: the copy goes back to the server
        if (PathUtils.isRemotePath(getCurrentPath())) {
            SyncManager.getInstance().checkUpdate();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        uiHandler.post(new ActivityQRunnable(this));
    }

    /**
     * Takes up what was left pending (a place handed in, items to paste) unless the current window
     * still lists; it takes them up itself once it is done.
     */
    void checkPendingTasks() {
        BaseExplorerView view = getCurrentView();
        if (view != null && view.isRefreshing()) {
            return;
        }
        while (!pendingItems.isEmpty()) {
            processPendingItem(pendingItems.remove(0), false);
        }
    }

    @Override
    protected void onDestroy() {
        // Only a real exit cleans up; a re-creation keeps the windows and caches.
        skipCleanup = !isFinishing();
        cleanupThread = new ActivityCleanupThread(this, AppContext.getInstance(this).isCleanHistoryOnExit());
        cleanupThread.start();
        if (instance == this) {
            instance = null;
            PcsFileSystem.setErrorCallback(null);
            PcsAccountManager.getInstance().setLoginListener(null);
        }
        toolsAdapter.detach();
        pasteToolbar.destroy();
        if (editToolbar != null) {
            editToolbar.destroy();
        }
        unregisterReceiver(usbReceiver);
        unregisterReceiver(mountReceiver);
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }

    // ---- windows

    public PageManager getPageManager() {
        return pageManager;
    }

    public TabManager getTabManager() {
        return tabIndicator;
    }

    public BaseExplorerView getCurrentView() {
        int index = contentSwitcher == null ? -1 : contentSwitcher.getCurrentScreen();
        return index >= 0 && index < explorerViews.size() ? explorerViews.get(index) : null;
    }

    public String getCurrentPath() {
        BaseExplorerView view = getCurrentView();
        return view == null ? null : view.getPath();
    }

    public FileItem getCurrentDirectory() {
        BaseExplorerView view = getCurrentView();
        return view == null ? null : FileSystemManager.getInstance().findFile(view.getPath());
    }

    private BaseExplorerView addWindow(String path) {
        BaseExplorerView view = createWindowView(path);
        explorerViews.add(view);
        contentSwitcher.addView(view.getRootView());
        tabIndicator.addTab(windowTitle(path));
        view.browseTo(path);
        return view;
    }

    /** A window's view for path: the network view for "mynetwork://", the home page, disk usage, the app lists, else a folder's. */
    private BaseExplorerView createWindowView(String path) {
        ListingOptions options = new ListingOptions();
        // the list filter decides which hidden files show
        options.showHidden = true;
        options.filter = listFilter;
        BaseExplorerView view = NetworkView.isNetworkPath(path) ? new NetworkView(this, options, loadListener)
                : FileTypeUtils.isSupportedArchive(path) ? new ArchiveExplorerView(this, options, loadListener)
                : HomePageView.PATH.equals(path) ? new HomePageView(this, options, loadListener)
                : PathUtils.isDiskUsagePath(path) ? new DiskUsageFragment(this, options, loadListener)
                : WebViewWrapper.isWebPath(path) ? new WebViewWrapper(this, options, loadListener)
                : isAppListPath(path) ? new AppUpdateView(this, options, loadListener)
                : new BaseExplorerView(this, options, loadListener);
        view.setDragController(dragController);
        view.setOnItemLongClickListener(new ExplorerLongClickListener(this, view));
        view.setSelectionListener(new ExplorerSelectionListener(this, view));
        return view;
    }

    /** The installed apps, the system apps, the app backups and the app update list. */
    private static boolean isAppListPath(String path) {
        return PathUtils.isAppPath(path) || PathUtils.isSystemAppPath(path) || PathUtils.isAppBackupPath(path) || PathUtils.isAppUpdatePath(path);
    }

    /** Opens path in a new window and shows it; at most twelve windows. */
    public void openNewWindow(String path) {
        if (explorerViews.size() >= MAX_WINDOWS) {
            ToastHelper.showResText(this, R.string.toast_max_window_count, Toast.LENGTH_SHORT);
            return;
        }
        addWindow(path);
        switchToWindow(explorerViews.size() - 1);
    }

    /** Opens path in the current window. */
    public void gotoPath(String path) {
        BaseExplorerView view = getCurrentView();
        if (view != null) {
            if (NetworkView.isNetworkPath(path) != view instanceof NetworkView
                    || PathUtils.isArchivePath(path) != view instanceof ArchiveExplorerView
                    || HomePageView.PATH.equals(path) != view instanceof HomePageView
                    || PathUtils.isDiskUsagePath(path) != view instanceof DiskUsageFragment
                    || WebViewWrapper.isWebPath(path) != view instanceof WebViewWrapper
                    || isAppListPath(path) != view instanceof AppUpdateView) {
                // the window's kind of view follows the place it shows
                int index = explorerViews.indexOf(view);
                view.onClose();
                if (lastView == view) {
                    lastView = null;
                }
                view = createWindowView(path);
                explorerViews.set(index, view);
                contentSwitcher.removeViewAt(index);
                contentSwitcher.addView(view.getRootView(), index);
                switchToWindow(index);
            }
            view.browseTo(path);
            updateToolbar();
        }
    }

    public void switchToWindow(int index) {
        if (index >= 0 && index < explorerViews.size()) {
            contentSwitcher.setCurrentScreen(index);
        }
    }

    /** Closes window index; the last window stays. */
    public void removeWindow(int index) {
        if (index < 0 || index >= explorerViews.size() || explorerViews.size() == 1) {
            return;
        }
        int current = contentSwitcher.getCurrentScreen();
        BaseExplorerView view = explorerViews.remove(index);
        view.onClose();
        if (lastView == view) {
            lastView = null;
        }
        contentSwitcher.removeViewAt(index);
        tabIndicator.removeTab(index);
        if (current > index || current >= explorerViews.size()) {
            current--;
        }
        switchToWindow(Math.max(0, current));
    }

    public int findWindowIndex(String path) {
        for (int i = 0; i < explorerViews.size(); i++) {
            if (path != null && path.equals(explorerViews.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    public void onTextBarItemSelected(int index) {
        switchToWindow(index);
    }

    public void focusView(BaseExplorerView view) {
        switchToWindow(explorerViews.indexOf(view));
    }

    private String windowTitle(String path) {
        if (HomePageView.PATH.equals(path)) {
            return getString(R.string.location_home_page);
        }
        String name = path == null ? null : PathUtils.getFileName(path);
        return name == null || name.length() == 0 ? String.valueOf(path) : name;
    }

    /** A web page's title, else the name of the window's folder. */
    private String windowTitle(BaseExplorerView view) {
        String title = view instanceof WebViewWrapper ? ((WebViewWrapper) view).getTitleText() : null;
        return title != null ? title : windowTitle(view.getPath());
    }

    /** Names each window's tab after its folder. */
    void updateWindowState() {
        for (int i = 0; i < explorerViews.size(); i++) {
            tabIndicator.setTabTitle(i, windowTitle(explorerViews.get(i)));
        }
    }

    /** Brings the address bar, tabs and title in line with the windows. */
    public void updateToolbar() {
        updateWindowState();
        BaseExplorerView view = getCurrentView();
        viewMode = categoryOf(view == null ? null : view.getPath());
        if (view != null) {
            toolbarController.onPathChanged(view, view.getPath());
            toolbarController.setLoading(view.isRefreshing());
            setTitle(windowTitle(view));
        }
        updateBottomMenu();
    }

    private static int categoryOf(String path) {
        if (path == null) {
            return 0;
        }
        if (PathUtils.isGalleryPath(path) || PathUtils.isPicturePath(path)) {
            return 1;
        } else if (path.startsWith("music://")) {
            return 2;
        } else if (path.startsWith("video://")) {
            return 3;
        } else if (path.startsWith("book://")) {
            return 4;
        } else if (PathUtils.isApkPath(path)) {
            return 28;
        }
        return 0;
    }

    /** Tells the empty page of a category window that it has nothing of that kind yet. */
    void showCategoryGuide(String category, int pageIndex) {
        if (pageIndex >= 0 && pageIndex < explorerViews.size()) {
            explorerViews.get(pageIndex).showEmptyMessage(category + ": " + getString(R.string.list_empty));
        }
    }

    // ---- browsing

    public void showHome() {
        gotoPath(AppContext.getInstance(this).getHomePath());
    }

    /** Shows the folder at path in the current window, or opens the file there. */
    public void openPath(String path) {
        FileItem item = FileManager.getInstance().getFileItem(path);
        if (item != null && !item.getFileType().isDirectory()) {
            openFile(null, path);
        } else {
            gotoPath(path);
        }
    }

    /** Lists again the windows showing path or a folder in it. */
    public void refreshPath(String path) {
        for (BaseExplorerView view : explorerViews) {
            if (view.getPath() != null && PathUtils.isParentOrSelf(path, view.getPath())) {
                view.listCurrentDir(true);
            }
        }
    }

    /** The current window's folder was deleted: it shows the folder that held it. */
    public void refreshAfterDelete() {
        BaseExplorerView view = getCurrentView();
        String path = view == null ? null : view.getPath();
        if (path != null && FileManager.getInstance().getFileItem(path) == null) {
            String parent = PathUtils.getParentPath(path);
            if (parent != null) {
                gotoPath(parent);
                return;
            }
        }
        refreshCurrentView();
    }

    /** The view modes of the current window in a popup at anchor; showAbove opens it over the anchor. */
    public void showPopupMenu(View anchor, boolean showAbove) {
        String[] names = getResources().getStringArray(R.array.view_item_names);
        List<ViewInfo> items = new ArrayList<ViewInfo>();
        for (int i = 0; i < names.length; i++) {
            items.add(new ViewInfo(0, names[i]).setOnMenuItemClickListener(new ViewModeListener(this, i)));
        }
        ItemListPopup popup = new ItemListPopup(this, anchor, items);
        if (showAbove) {
            popup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.END, 0, anchor.getHeight());
        } else {
            popup.show();
        }
    }

    /** Opens the search screen on the current window's folder. */
    public void startSearch() {
        String path = getCurrentPath();
        startSearch(path, path);
    }

    /**
     * Opens the search screen on the folder tree at path (a place that is no local folder, such
     * as the home page, searches the storage); shownPath is the place the screen names.
     */
    public void startSearch(String path, String shownPath) {
        String local = path == null ? null : PathUtils.toLocalPath(path);
        if (local == null || !new File(local).isDirectory()) {
            local = DateUtils.getExternalStoragePath();
        }
        SearchActivity.start(this, local, shownPath);
    }

    /** Asks a word and searches the windows for it. */
    public void showSearchDialog() {
        InputDialog dialog = new InputDialog(this, getString(R.string.action_search), "");
        dialog.setInputListener(new SearchInputListener(this));
        dialog.show();
    }

    /** The path input, filled with the place to go to. */
    public void openItem(CacheItem item) {
        pathInputView.show(item.path);
    }

    public void refreshCurrentView() {
        BaseExplorerView view = getCurrentView();
        if (view != null) {
            view.listCurrentDir(true);
        }
    }

    /** Opens the file at path with an app that shows its type; type null guesses it. */
    public void openFile(String type, String path) {
        if (FileTypeUtils.isSupportedArchive(path)) {
            openNewWindow(path);
            return;
        }
        if (PathUtils.isRemotePath(path)) {
            // opened from a downloaded copy, which is written back when edited
            RemoteSynchronizer.openRemoteFile(this, type, path);
            return;
        }
        if (".apk".equalsIgnoreCase(PathUtils.getExtension(path))) {
            FileItem item = FileManager.getInstance().getFileItem(path);
            if (item != null) {
                new InstallDialog(this, item).show();
                return;
            }
        }
        String mime = type;
        if (mime == null) {
            String extension = PathUtils.getExtension(path);
            mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(PathUtils.toLocalPath(path))), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // with associated apps shown, the app associated with the extension opens it at once
        String extension = PathUtils.getExtension(path);
        String app = extension == null || !AppContext.getInstance(this).isShowAssociateApp() ? null
                : AppContext.getInstance(this).getAssociatedApp(extension);
        try {
            if (app != null) {
                startActivity(intent.setComponent(ComponentName.unflattenFromString(app)));
                return;
            }
            // the app's own chooser: one app opens it at once, several are listed
            startActivity(new Intent(this, OpenRecomm.class).putExtra("filepath", path).putExtra("intent", intent));
        } catch (ActivityNotFoundException e) {
            showToast(R.string.app_type_error);
        }
    }

    /** Starts another screen. */
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    void showPathInput() {
        pathInputView.show(getCurrentPath());
    }

    public void dismissPopups() {
        pathInputView.hide();
    }

    void processPendingItem(PendingItem item, boolean delayed) {
        if (item.newWindow) {
            openNewWindow(item.path);
        } else {
            gotoPath(item.path);
        }
    }

    /** Shows the long-press tip once, until it is tapped away. */
    void showGuide() {
        if (getPreferences(MODE_PRIVATE).getBoolean(GUIDE_KEY, false)) {
            return;
        }
        View tip = findViewById(R.id.explorer_tip);
        tip.setVisibility(View.VISIBLE);
        tip.setOnClickListener(new HideOnClickListener(this));
        activeGuide = tip;
    }

    void dismissTip(boolean remember) {
        activeGuide = null;
        if (remember) {
            SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
            editor.putBoolean(GUIDE_KEY, true).apply();
        }
    }

    private void runShortcut(String name) {
        Runnable shortcut = null;
        if ("home".equals(name)) {
            shortcut = new HomePageRunnable(this);
        } else if ("ftp".equals(name)) {
            shortcut = new OpenFtpRunnable(this);
        } else if ("smb".equals(name)) {
            shortcut = new OpenSmbRunnable(this);
        } else if ("bt".equals(name)) {
            shortcut = new OpenBluetoothRunnable(this);
        } else if ("net".equals(name)) {
            shortcut = new OpenNetRunnable(this);
        } else if ("mynetwork".equals(name)) {
            shortcut = new OpenNetworkRunnable(this);
        } else if ("music".equals(name)) {
            shortcut = new OpenMusicRunnable(this);
        } else if ("video".equals(name)) {
            shortcut = new OpenVideoRunnable(this);
        } else if ("book".equals(name)) {
            shortcut = new OpenBookRunnable(this);
        } else if ("gallery".equals(name)) {
            shortcut = new OpenGalleryRunnable(this);
        } else if ("download".equals(name)) {
            shortcut = new OpenDownloadRunnable(this);
        } else if ("app".equals(name)) {
            shortcut = new OpenAppUserRunnable(this);
        } else if ("du".equals(name)) {
            shortcut = new OpenDiskUsageRunnable(this);
        } else if ("taskmanager".equals(name)) {
            shortcut = new OpenTaskManagerRunnable(this);
        } else if ("market".equals(name)) {
            shortcut = new OpenMarketRunnable(this);
        } else if ("navigation".equals(name)) {
            shortcut = new OpenNavigationRunnable(this);
        } else if ("pcs".equals(name)) {
            shortcut = new OpenPcsRunnable(this);
        }
        if (shortcut != null) {
            uiHandler.post(shortcut);
        }
    }

    // ---- selection and drag

    void onSelectionChanged(BaseExplorerView view) {
        if (view == getCurrentView()) {
            toolbarController.onSelectionChanged(view.getSelectedItems().size(), view.getDataCount());
            updateBottomMenu();
        }
    }

    /** Starts selection mode in the current window with the item at position selected. */
    void startSelection(BaseExplorerView view, int position) {
        view.setSelectMode(true);
        view.updateSelection(position);
        toolbarController.onSelectionChanged(view.getSelectedItems().size(), view.getDataCount());
    }

    public void selectAll() {
        updateSelection(GridContentView.SELECTION_ALL);
    }

    public void selectNone() {
        updateSelection(GridContentView.SELECTION_NONE);
    }

    public void selectInterval() {
        updateSelection(GridContentView.SELECTION_SHIFT);
    }

    private void updateSelection(int code) {
        BaseExplorerView view = getCurrentView();
        if (view != null) {
            view.updateSelection(code);
            toolbarController.onSelectionChanged(view.getSelectedItems().size(), view.getDataCount());
        }
    }

    /** Ends selection mode in the current window; its selection bar closes. */
    public void exitSelectionMode() {
        toolbarController.finishSelection();
        BaseExplorerView view = getCurrentView();
        if (view != null && view.isSelectMode()) {
            view.setSelectMode(false);
        }
        updateBottomMenu();
    }

    /** Ends the selection after a menu entry acted on it. */
    public void clearSelection() {
        exitSelectionMode();
    }

    /** Closes the selection menu. */
    public void closeMenu() {
        exitSelectionMode();
    }

    /** The selection bar has closed. */
    public void finishSelection() {
        if (isDragging) {
            endDrag();
        }
    }

    public void postRunnable(Runnable runnable) {
        uiHandler.post(runnable);
    }

    /** The media scanner has the files handed to it. */
    public void onScanFinished() {
        showToast(R.string.media_scan_finished);
    }

    /** Looks the selected names up on the web. */
    public void searchWeb() {
        BaseExplorerView view = getCurrentView();
        if (view == null) {
            return;
        }
        StringBuilder query = new StringBuilder();
        for (FileItem item : view.getSelectedItems()) {
            query.append(query.length() > 0 ? " " : "").append(PathUtils.getNameWithoutExtension(item.getName()));
        }
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH).putExtra("query", query.toString());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(R.string.app_type_error);
        }
    }

    /** Drags the selected items of view, starting from the item view pressed. */
    void startDrag(BaseExplorerView view, View from) {
        List<FileItem> items = view.getSelectedItems();
        if (items.isEmpty()) {
            return;
        }
        int[] location = new int[2];
        from.getLocationOnScreen(location);
        isDragging = true;
        floatingBar.setVisibility(View.VISIBLE);
        dragController.startDrag(view, items, DisplayUtil.createDragImage(from),
                location[0] + from.getWidth() / 2f, location[1] + from.getHeight() / 2f);
    }

    public void endDrag() {
        isDragging = false;
        if (dragController.isDragging()) {
            dragController.cancelDrag();
        }
        dragController.hideDropTargets();
        if (multiWindowController != null) {
            multiWindowController.hide();
        }
        if (floatingBar.getVisibility() == View.VISIBLE) {
            Animation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(200);
            fade.setAnimationListener(new HideOnAnimationEndListener(this));
            floatingBar.startAnimation(fade);
        }
    }

    // ---- menus and keys

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return toolbarController.onCreateMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || toolbarController.onMenuItemSelected(item)
                || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        BaseExplorerView view = getCurrentView();
        if (pathInputView.getVisibility() == View.VISIBLE) {
            pathInputView.hide();
        } else if (isDragging) {
            endDrag();
        } else if (view != null && view.isSelectMode()) {
            bottomMenu.handleBack();
        } else if (view != null && view.goBack() != null) {
            updateToolbar();
        } else if (backPressedOnce) {
            exit();
        } else {
            backPressedOnce = true;
            ToastHelper.showResText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT);
            uiHandler.postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    /** Leaves the app; the cache is emptied first when the settings ask for it. */
    void exit() {
        if (AppContext.getInstance(this).isClearCacheOnExit()) {
            cleanupThread = new Thread(new CacheCleanRunnable(this, uiHandler, new FinishActivityRunnable(this)));
            cleanupThread.start();
        } else {
            finish();
        }
    }

    /** Drops what the windows hold in memory once no task needs it. */
    void releaseResources() {
        FileSystemManager.getInstance().refresh();
    }

    // ---- clipboard, pasting and the file menus

    /** Whether pasted items are copied (true) or moved; cut, copy, copy-to and move-to set it. */
    public boolean copyMode = true;
    /** The items last cut or copied. */
    public final List<FileItem> clipboardFiles = new ArrayList<FileItem>();
    /** The folder chooser of copy-to and move-to while it is open. */
    public FileChooserDialog pathChooser;
    final SearchFilter searchFilter = new SearchFilter(this);
    /** What the windows list: the hidden-file rule and the search filter. */
    final FileTypeFilter typeFilter = new FileTypeFilter();
    final FileFilter2 listFilter = new ListFilter(new HiddenFileFilter(this), searchFilter, typeFilter);
    private AppDialog clipboardDialog;
    private FileExplorerMenu bottomMenu;
    private EditToolbar editToolbar;
    private AppManager appManager;

    /** The drop targets of the bar shown while dragging. */
    private void addDropTargets() {
        dragController.addDropTarget(findViewById(R.id.drop_paste), new PasteDropListener(this));
        dragController.addDropTarget(findViewById(R.id.drop_share), new ShareDropListener(this));
        dragController.addDropTarget(findViewById(R.id.drop_windows), new MultiWindowDropListener(this));
        dragController.addDropTarget(findViewById(R.id.drop_local_share), new LocalSharingDropListener(this));
    }

    /**
     * A pending entry: a folder to open, or an item copy-to or move-to left to be pasted into the
     * folder now shown.
     */
    void processPendingItem(Object item, boolean delayed) {
        if (item instanceof PendingItem) {
            processPendingItem((PendingItem) item, delayed);
        } else {
            PasteUtils.paste(this, Collections.singletonList((FileItem) item), getPasteTarget(), copyMode);
        }
    }

    /** The folder shown, which pasted items go into. */
    public FileItem getPasteTarget() {
        String path = getCurrentPath();
        return path == null ? null : FileManager.getInstance().toFileItem(path);
    }

    /** Whether the folder shown takes pasted items. */
    public boolean canPaste() {
        String path = getCurrentPath();
        return path != null && !PathUtils.isRestrictedPath(path);
    }

    /** Copies dropped items into the folder shown. */
    public void pasteFiles(List<FileItem> items) {
        endDrag();
        if (canPaste()) {
            PasteUtils.paste(this, new ArrayList<FileItem>(items), getPasteTarget(), true);
        } else {
            showToast(R.string.paste_not_allow_msg);
        }
    }

    public void onPasteStarted() {
        hideClipboard();
    }

    public void showClipboard() {
        View panel = ClipboardManager2.getInstance(this).getRootView();
        if (panel.getParent() != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        clipboardDialog = new AppDialog(this);
        clipboardDialog.setTitle(getString(R.string.location_clipboard));
        clipboardDialog.setContentView(panel);
        clipboardDialog.setSingleButton(getString(R.string.hide_clipboard), null);
        clipboardDialog.show();
    }

    public boolean isClipboardShown() {
        return clipboardDialog != null && clipboardDialog.isShowing();
    }

    public void hideClipboard() {
        if (isClipboardShown()) {
            clipboardDialog.dismiss();
        }
    }

    /**
     * Opens a folder chooser at path; its OK goes to listener. width is the dialog's layout width
     * (-1 or -2). The app's dialogs show no icon, so iconId is not shown.
     */
    public void showPathChooser(int iconId, String title, DialogInterface.OnClickListener listener, int width,
                                String path) {
        pathChooser = new FileChooserDialog(this, path, null, width);
        pathChooser.setTitle(title);
        pathChooser.setConfirmButton(getString(R.string.confirm_ok), listener);
        pathChooser.setCancelButton(getString(R.string.confirm_cancel), null);
        pathChooser.show();
    }

    /** Copy-to (or with copy false move-to) from a listing that is not a folder. */
    public void showCopyToDialog(String title, List<FileItem> items, boolean copy) {
        showPathChooser(R.drawable.menu_operating, title, new CopyToChosenListener(this, items, copy),
                AppConfig.isLargeScreen ? -2 : -1, DateUtils.getDefaultPath());
    }

    /** Puts the path on the system clipboard. */
    public void copyPath(String path) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(path, path));
        showToast(R.string.copy_path_to_clipboard);
    }

    /** Asks, then deletes the items; local ones outside the recycle bin go into it when it is on. */
    public void deleteFiles(List<FileItem> files) {
        boolean recycle = AppContext.getInstance(this).isRecycleBinEnabled()
                && PathUtils.isLocalPath(files.get(0).getAbsolutePath())
                && !PathUtils.isInRecycleBin(files.get(0).getAbsolutePath());
        AppDialog dialog = new AppDialog(this);
        dialog.setTitle(getString(R.string.action_delete));
        dialog.setMessage(getString(recycle ? R.string.msg_recycle_multi_confirm : R.string.msg_delete_multi_confirm));
        dialog.setConfirmButton(getString(R.string.confirm_ok), new DeleteConfirmListener(this, files, recycle));
        dialog.setCancelButton(getString(R.string.confirm_cancel), null);
        dialog.show();
    }

    public Analytics getAnalytics() {
        return Analytics.getInstance();
    }

    /** Sends files to another app; folders can't be sent. */
    public void sendItems(List<FileItem> items) {
        for (FileItem item : items) {
            if (item.getFileType().isDirectory()) {
                showToast(R.string.can_not_send_folder);
                return;
            }
        }
        ShareHelper.shareFiles(this, DeviceUtil.getFilePaths(items));
    }

    /** Asks the name of a new folder (or file) in path. */
    public void createNew(String path, boolean folder) {
        if (showNewServerDialog(path)) {
            return;
        }
        new NameInputDialog(this, getString(folder ? R.string.new_folder : R.string.new_file),
                new FileNameCheckListener(this, folder)).show();
    }

    /**
     * Looks for SMB servers on the LAN: at the hosts of items, else on the whole network; the
     * network windows list them.
     */
    public void startLanScan(ArrayList<CacheItem> items) {
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.lan_scan_error_status);
            return;
        }
        scanProgress = 0;
        progressDialog = new DialogBuilder(this).setTitle(R.string.action_scan)
                .setMessage(R.string.lan_scan_running).setNegativeButton(R.string.confirm_cancel, null).show();
        scanController.startAccelerate(items);
    }

    /** One more host looked at by the LAN scan. */
    void updateScanProgress() {
        scanProgress++;
        if (progressDialog != null) {
            progressDialog.setMessage(getString(R.string.lan_scan_running) + " " + scanProgress);
        }
    }

    /** At a network root a new server is added instead: true when its dialog is shown. */
    private boolean showNewServerDialog(String path) {
        if (NetworkView.isNetworkPath(path)) {
            new NetworkLocationDialog(this).show();
        } else if (PathUtils.isSmbRootPath(path)) {
            new LanServerDialog(this).showDialog();
        } else if ("ftp://".equals(path)) {
            new NetworkTypeDialog(this).show();
        } else if ("net://".equals(path)) {
            new NetworkChooserDialog(this).show();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Makes the folder (or file) name in path; false, with the reason shown, when it can't be made.
     */
    public boolean createNewItem(String path, String name, boolean folder) {
        if (DeviceUtil.isEmpty(name) || name.contains("/")) {
            showToast(R.string.msg_filename_has_spec_char);
            return false;
        }
        String newPath = path.endsWith("/") ? path + name : path + "/" + name;
        try {
            FileManager fileManager = FileManager.getInstance();
            if (fileManager.exists(newPath)) {
                showToast(R.string.msg_filename_conflict);
                return false;
            }
            if (!(folder ? fileManager.mkdir(newPath) : fileManager.createFile(newPath))) {
                showToast(R.string.create_fail);
                return false;
            }
        } catch (FileSystemException e) {
            showToast(R.string.create_fail);
            return false;
        }
        FileSystemManager.getInstance().refresh(path + "*");
        refreshCurrentView();
        return true;
    }

    /** Shows or hides the files whose names start with a dot, in every window. */
    public void setShowHiddenFiles(boolean show) {
        showHiddenFiles = show;
        AppContext.getInstance(this).setShowHiddenFiles(show, true);
        relistWindows();
    }

    public void showFilterDialog() {
        new FilterDialog(this).show();
    }

    void relistWindows() {
        for (BaseExplorerView view : explorerViews) {
            view.listCurrentDir(true);
        }
    }

    /** Acts on apps dragged onto the drop targets. */
    public AppManager getAppManager() {
        if (appManager == null) {
            appManager = new AppManager(this);
        }
        return appManager;
    }

    /** The bar of file actions under the windows. */
    private void addBottomMenu() {
        // the file actions bar belongs to the explorer toolbar, which follows the toolbar settings
        pasteToolbar = new ExplorerToolbar(contentSwitcher, this, true);
        bottomMenu = pasteToolbar.bottomMenu;
        ((ViewGroup) findViewById(R.id.bottom_menu)).addView(bottomMenu.getView());
        updateBottomMenu();
    }

    /** The bottom bar follows the current window's folder and selection. */
    void updateBottomMenu() {
        BaseExplorerView view = getCurrentView();
        if (bottomMenu != null && view != null) {
            bottomMenu.updateForPath(view.getPath(), view.getSelectedItems());
            // while items are selected the edit toolbar stands in for it
            boolean editing = view.isSelectMode() && !pasteMode;
            if (editing && editToolbar == null) {
                editToolbar = new EditToolbar(this, true);
                ((ViewGroup) findViewById(R.id.bottom_menu)).addView(editToolbar.getView());
            }
            if (editToolbar != null) {
                if (editing) {
                    editToolbar.update();
                }
                editToolbar.getView().setVisibility(editing ? View.VISIBLE : View.GONE);
                bottomMenu.getView().setVisibility(editing || pasteMode ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Back to the windows' lists: popups and selection mode end.
     */
    public void restoreMainView() {
        dismissPopups();
        exitSelectionMode();
    }

    public void postOnUiThread(Runnable r) {
        runOnUiThread(r);
    }

    // ---- the home page

    /** Told when storage volumes come or go (the home page's storage block). */
    PathListener storageListener;

    public void addPathListener(PathListener listener) {
        storageListener = listener;
    }

    // ---- removable storage (USB drives, memory cards)

    /** The storage folders are not read again when the removable volumes are. */
    boolean skipStorageRefresh;
    private UsbDeviceReceiver usbReceiver;
    private MediaMountReceiver mountReceiver;

    /**
     * Lists the removable volumes in the drawer now and whenever a USB device or a volume comes
     * or goes.
     */
    private void watchStorage() {
        usbReceiver = new UsbDeviceReceiver(this);
        IntentFilter usb = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        usb.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mountReceiver = new MediaMountReceiver(this);
        IntentFilter mounts = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        mounts.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        mounts.addAction(Intent.ACTION_MEDIA_REMOVED);
        mounts.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        mounts.addDataScheme("file");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(usbReceiver, usb, RECEIVER_NOT_EXPORTED);
            registerReceiver(mountReceiver, mounts, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(usbReceiver, usb);
            registerReceiver(mountReceiver, mounts);
        }
        new Thread(new UsbStorageLoader(this), MediaMountReceiver.THREAD_NAME).start();
    }

    /** The drawer's list of places, where storage volumes are listed. */
    public ToolsAdapter getNavigationPanel() {
        return toolsAdapter;
    }

    // ---- tools drawer

    /** The tools drawer on the left, opened by the action bar's home button or a swipe. */
    private void initDrawer() {
        drawerLayout = (ESDrawerLayout) findViewById(R.id.explorer_drawer);
        toolsAdapter = new ToolsAdapter(this);
        toolsAdapter.attach((ExpandableListView) findViewById(R.id.tools_list));
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.location_tool, R.string.new_navi_close);
        drawerLayout.addDrawerListener(drawerToggle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        drawerToggle.syncState();
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * The current window shows path: with reload it lists path now; without, the window has moved
     * there itself and only the address bar and tabs follow.
     */
    public void navigateTo(String path, boolean reload) {
        BaseExplorerView view = getCurrentView();
        if (view != null && reload) {
            view.browseTo(path);
        }
        updateToolbar();
    }

    // ---- paste mode: the paste toolbar replaces the file actions bar while items wait to be pasted

    public boolean pasteMode;
    /** "paste_mode" while the clipboard waits for a folder, else "normal_mode". */
    public String currentMode = "normal_mode";
    private ExplorerToolbar pasteToolbar;

    /** Shows the paste toolbar in paste mode, else the file actions bar. */
    public void updateMode() {
        if (pasteToolbar.getView().getParent() == null) {
            pasteToolbar.ensureInitialized();
            ((ViewGroup) findViewById(R.id.bottom_menu)).addView(pasteToolbar.getView());
        }
        pasteToolbar.getView().setVisibility(pasteMode ? View.VISIBLE : View.GONE);
        bottomMenu.getView().setVisibility(pasteMode ? View.GONE : View.VISIBLE);
    }

    public void exitPasteMode() {
        pasteMode = false;
        currentMode = "normal_mode";
        updateMode();
    }

    public List<FileItem> getClipboardItems() {
        return new ArrayList<FileItem>(clipboardFiles);
    }

    /** Pastes items into the folder shown, copied or moved as they were put on the clipboard. */
    public void pasteItems(List<FileItem> items) {
        PasteUtils.paste(this, items, getPasteTarget(), copyMode);
    }

    /** The next window, as a swipe over the toolbar asks. */
    public void moveForward() {
        int index = explorerViews.indexOf(getCurrentView());
        if (index + 1 < explorerViews.size()) {
            switchToWindow(index + 1);
        }
    }

    public void moveBackward() {
        int index = explorerViews.indexOf(getCurrentView());
        if (index > 0) {
            switchToWindow(index - 1);
        }
    }

    /** Opens the folder a finished task wrote to. */
    public void openTarget(String path) {
        gotoPath(path);
    }

    // ---- search from the action bar's search view

    /** The windows list only the names holding keyword. */
    public void search(String keyword) {
        searchFilter.setQuery(keyword);
        toolbarController.setSearchMode(true);
        for (BaseExplorerView view : explorerViews) {
            view.searchMode = true;
        }
        relistWindows();
    }

    /** While searching the list follows the typing; an emptied search view shows all again. */
    public void onSearchTextChanged(String text) {
        if (DeviceUtil.isEmpty(text)) {
            searchFilter.reset();
            toolbarController.setSearchMode(false);
        } else {
            searchFilter.setQuery(text);
        }
        relistWindows();
    }

    /** The search view closed: every window lists all again. */
    public void onSearchCollapsed() {
        searchFilter.reset();
        typeFilter.type = null;
        toolbarController.setSearchMode(false);
        for (BaseExplorerView view : explorerViews) {
            view.exitSearchMode();
        }
        relistWindows();
    }

    /** Searches keyword again, or with none relists the window. */
    public void searchAgain(String keyword) {
        if (DeviceUtil.isEmpty(keyword)) {
            refreshCurrentView();
        } else {
            search(keyword);
        }
    }

    /** Searching, the windows list only the files of one kind: image, music, video, apk, document. */
    public void searchByFileType(String type) {
        typeFilter.type = type;
        toolbarController.setSearchMode(true);
        for (BaseExplorerView view : explorerViews) {
            view.searchMode = true;
        }
        relistWindows();
    }
    /**
     * Copies a package file from the network into the temporary folder, then installs it.
     */
    public void installRemoteApk(String path, String absolutePath) {
        String localPath = AppConstants.TEMP_DIR + "/" + FileItem.nameOf(absolutePath);
        new File(AppConstants.TEMP_DIR).mkdirs();
        List<CopyItem> items = new ArrayList<CopyItem>();
        items.add(new CopyItem(FileManager.getInstance().toFileItem(path), localPath));
        FileCopyTask task = new FileCopyTask(FileManager.getInstance(), items);
        task.addPostListener(new RemoteApkInstallListener(this, localPath));
        task.execute();
    }

    private PackageChangeReceiver packageReceiver;
    private PackageListener packageListener;

    private void registerPackageReceiver() {
        packageReceiver = new PackageChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    public PackageListener getPackageListener() {
        if (packageListener == null) {
            packageListener = new PackageResultListener(this);
        }
        return packageListener;
    }

    /**
     * The installed apps changed: what is known of the app lists is dropped.
     */
    public void onPackagesChanged() {
        FileSystemManager.getInstance().refresh("app://*");
    }

    /**
     * Lists the windows again: all of them, or (all false) those showing apps or package files.
     */
    public void refreshWindows(boolean all) {
        for (BaseExplorerView view : explorerViews) {
            String path = view.getPath();
            if (path != null && (all || path.startsWith("app://") || PathUtils.isApkPath(path))) {
                view.browseTo(path);
            }
        }
    }
}
