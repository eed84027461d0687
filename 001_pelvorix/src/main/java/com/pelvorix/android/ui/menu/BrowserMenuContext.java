package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.ClipboardManager2;
import com.pelvorix.android.view.filter.ItemFilter;
import com.pelvorix.android.view.filter.ViewInfo;
import com.pelvorix.fs.FileItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The entries of the explorer's selection menu, in the order they are shown, with what each does
 * and the filter that decides, from the folder shown and the selection, whether it is enabled.
 */
public class BrowserMenuContext extends MenuSet {
    public final FileExplorerActivity activity;
    // the selection the entries act on
    final List<FileItem> selectedItems = new ArrayList<FileItem>();
    private final Map<String, ItemFilter> filters = new HashMap<String, ItemFilter>();
    private String currentPath;
    private FileItemState state;

    public BrowserMenuContext(FileExplorerActivity activity) {
        this.activity = activity;
    }

    public void createItems() {
        menuItems = new LinkedHashMap<String, ViewInfo>();
        filters.clear();
        addItem("copy", R.drawable.toolbar_copy, R.string.action_copy, new CopyListener(this), new ShareableItemFilter(this));
        addItem("cut", R.drawable.toolbar_cut, R.string.action_cut, new CutListener(this), new PasteAvailableFilter(this));
        addItem("delete", R.drawable.toolbar_delete, R.string.action_delete, new DeleteMenuItemListener(this), new MoveableItemFilter(this));
        addItem("rename", R.drawable.toolbar_rename, R.string.action_rename, new ItemActionListener(this), new RenameFilter(this));
        addItem("copy_to", R.drawable.toolbar_copy_to, R.string.action_copy_to, new CopyToListener(this), new ShareableItemFilter(this));
        addItem("move_to", R.drawable.toolbar_move_to, R.string.action_move_to, new MoveListener(this), new MoveableItemFilter(this));
        addItem("share", R.drawable.toolbar_share, R.string.action_share, new ShareItemsMenuListener(this), new ShareableItemFilter(this));
        addItem("send", R.drawable.toolbar_send, R.string.action_send, new SendListener(this), new ShareableItemFilter(this));
        addItem("copy_path", R.drawable.toolbar_copy_path, R.string.action_copy_full, new CopyPathListener(this), new SingleOpenFilter(this));
        addItem("bookmark", R.drawable.toolbar_bookmark, R.string.bookmark, new OpenItemListener(this), new SingleCloudFilter(this));
        addItem("compress", R.drawable.toolbar_compress, R.string.action_compress, new CompressListener(this), new CompressableItemFilter(this));
        addItem("properties", R.drawable.toolbar_property, R.string.context_menu_property, new PropertiesListener(this), new ShareableItemFilter(this));
        addItem("app_actions", R.drawable.toolbar_app_actions, R.string.app_app_manager, new AppListCollector(this), new AppItemFilter(this));
        addItem("app_info", R.drawable.toolbar_app_info, R.string.menu_detail, new AppInfoMenuListener(this), new SingleAppFilter(this));
        addItem("install", R.drawable.toolbar_install, R.string.button_install, new InstallApkListener(this), new ApkItemFilter(this));
        addItem("adb_install", R.drawable.toolbar_install, R.string.action_install_to_remotetv, new AdbInstallMenuItemListener(this), new ApkItemFilter(this));
        addItem("adb_launch", R.drawable.toolbar_install, R.string.action_launch, new AdbLaunchMenuListener(this), new AdbUninstallFilter(this));
        addItem("adb_uninstall", R.drawable.toolbar_install, R.string.action_uninstall, new UninstallMenuItemListener(this), new AdbUninstallFilter(this));
        addItem("encrypt", R.drawable.notification_lock, R.string.action_encrypt, new EncryptListener(this), new LocalItemFilter(this));
        addItem("decrypt", R.drawable.notification_unlock, R.string.action_decrypt, new DecryptListener(this), new LocalItemFilter(this));
        menuKeys = menuItems.keySet().toArray(new String[0]);
    }

    private void addItem(String key, int iconId, int titleId, MenuItem.OnMenuItemClickListener listener,
                         ItemFilter filter) {
        menuItems.put(key, new ViewInfo(iconId, titleId).setOnMenuItemClickListener(listener));
        filters.put(key, filter);
    }

    public Map<String, ViewInfo> getItems() {
        return menuItems;
    }

    /**
     * Every entry is offered in every state; the state only decides which are enabled.
     */
    public String[] getItemNames(FileItemState state) {
        return menuKeys;
    }

    /**
     * Takes the folder shown and the selection, and enables the entries whose filters pass.
     */
    public void updateState(String path, List<FileItem> selected) {
        currentPath = path;
        selectedItems.clear();
        if (selected != null) {
            selectedItems.addAll(selected);
        }
        state = new FileItemState(path, selectedItems);
        for (String key : menuKeys) {
            menuItems.get(key).setEnabled(filters.get(key).matches(state));
        }
    }

    /**
     * updateState with the activity's folder and its current view's selection.
     */
    public void refreshItems() {
        BaseExplorerView view = activity.getCurrentView();
        updateState(activity.getCurrentPath(), view == null ? null : view.getSelectedItems());
    }

    /**
     * The entries' names for the activity's current folder and selection, which also decide again
     * which are enabled.
     */
    public String[] getItemKeys() {
        refreshItems();
        return getItemNames(state);
    }

    public String getCurrentPath() {
        return currentPath;
    }

    /**
     * Puts the items on the clipboard, to be copied or (copy false) moved where they are pasted;
     * the clipboard panel keeps them as a group.
     */
    static void setClipboard(FileExplorerActivity activity, boolean copy, FileItem[] items) {
        List<FileItem> list = Arrays.asList(items);
        activity.copyMode = copy;
        activity.clipboardFiles.clear();
        activity.clipboardFiles.addAll(list);
        ClipboardManager2.getInstance(activity).setItems(list, copy);
        // the paste toolbar is shown until the items are pasted or paste mode is closed
        activity.pasteMode = true;
        activity.currentMode = "paste_mode";
        activity.updateMode();
    }

    static void clearSelection(List<FileItem> items) {
        items.clear();
    }
}
