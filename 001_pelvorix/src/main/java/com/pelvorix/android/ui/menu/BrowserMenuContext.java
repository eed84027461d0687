/*
 * Defines the explorer's selection menu as a table of named entries, each with an icon, a title, a
 * click action and an enabling filter. createItems fills entries and filters in display order and
 * fixes menuKeys. updateState then rebuilds a FileItemState from the folder and selection and
 * enables each entry by its filter, and getItemKeys does the same for the activity's current view.
 * The click actions read the shared activity and selectedItems fields. Static helpers put items on
 * the clipboard, cast paths to a device and clear tasks from the task list.
 */
package com.pelvorix.android.ui.menu;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.Toast;

import com.pelvorix.android.pop.app.LocalPlaybackController;
import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.ClipboardManager2;
import com.pelvorix.android.view.filter.ItemFilter;
import com.pelvorix.android.view.filter.ViewInfo;
import com.pelvorix.chromecast.ChromeCastHelper;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.TaskList;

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
    /**
     * Public and read by the entries' listeners, which act through the activity.
     */
    public final FileExplorerActivity activity;
    // the selection the entries act on
    final List<FileItem> selectedItems = new ArrayList<FileItem>();
    /**
     * Keyed exactly like menuItems; updateState looks up a filter for every key in menuKeys.
     */
    private final Map<String, ItemFilter> filters = new HashMap<String, ItemFilter>();
    private String currentPath;
    /**
     * Rebuilt on each updateState; getItemKeys passes it to getItemNames.
     */
    private FileItemState state;

    public BrowserMenuContext(FileExplorerActivity activity) {
        this.activity = activity;
    }

    public void createItems() {
        // A LinkedHashMap keeps the order of the addItem calls below, which is the order the menu
        // shows; a key added twice keeps its first place but takes the later entry.
        menuItems = new LinkedHashMap<String, ViewInfo>();
        filters.clear();
        addItem("copy", R.drawable.toolbar_copy, R.string.action_copy, new CopyListener(this), new CopyableItemFilter(this));
        addItem("cut", R.drawable.toolbar_cut, R.string.action_cut, new CutListener(this), new PasteAvailableFilter(this));
        addItem("delete", R.drawable.toolbar_delete, R.string.action_delete, new DeleteMenuItemListener(this), new MoveableItemFilter(this));
        addItem("rename", R.drawable.toolbar_rename, R.string.action_rename, new ItemActionListener(this), new RenameFilter(this));
        addItem("copy_to", R.drawable.toolbar_copy_to, R.string.action_copy_to, new CopyToListener(this), new ShareableItemFilter(this));
        addItem("move_to", R.drawable.toolbar_move_to, R.string.action_move_to, new MoveListener(this), new MoveableItemFilter(this));
        addItem("share", R.drawable.toolbar_share, R.string.action_share, new ShareItemsMenuListener(this), new ShareableItemFilter(this));
        addItem("local_share", R.drawable.toolbar_share, R.string.local_file_sharing, new ShareListener(this), new ShareableItemFilter(this));
        addItem("local_share_exit", R.drawable.toolbar_share, R.string.local_file_sharing_exit, new ShareAndRefreshListener(this), new ShareableItemFilter(this));
        addItem("cloud_sync", R.drawable.pcs_folder_synchro, R.string.sync_2_cloud, new CloudSyncMenuListener(this), new SingleCloudFilter(this));
        addItem("cloud_unsync", R.drawable.pcs_folder_synchro, R.string.cloud_unsync, new CloudUnsyncMenuListener(this), new CloudSyncedFilter(this));
        addItem("flickr_privacy", R.drawable.toolbar_property, R.string.privacy_setting, new FlickrPrivacyListener(this), new PhotoPrivacyFilter(this));
        addItem("send", R.drawable.toolbar_send, R.string.action_send, new SendListener(this), new ShareableItemFilter(this));
        addItem("copy_path", R.drawable.toolbar_copy_path, R.string.action_copy_full, new CopyPathListener(this), new SingleOpenFilter(this));
        addItem("bookmark", R.drawable.toolbar_bookmark, R.string.bookmark, new OpenItemListener(this), new SingleCloudFilter(this));
        addItem("compress", R.drawable.toolbar_compress, R.string.action_compress, new CompressListener(this), new CompressableItemFilter(this));
        addItem("properties", R.drawable.toolbar_property, R.string.context_menu_property, new PropertiesListener(this), new ShareableItemFilter(this));
        addItem("app_actions", R.drawable.toolbar_app_actions, R.string.app_app_manager, new AppListCollector(this), new AppItemFilter(this));
        addItem("app_info", R.drawable.toolbar_app_info, R.string.menu_detail, new AppInfoMenuListener(this), new SingleAppFilter(this));
        addItem("install", R.drawable.toolbar_install, R.string.button_install, new InstallApkListener(this), new ApkItemFilter(this));
        addItem("adb_install", R.drawable.toolbar_install, R.string.action_install_to_remotetv, new AdbInstallMenuItemListener(this), new ApkItemFilter(this));
        addItem("scan", R.drawable.toolbar_scan, R.string.action_scan, new ScanListener(this), new LocalItemFilter(this));
        addItem("adb_launch", R.drawable.toolbar_install, R.string.action_launch, new AdbLaunchMenuListener(this), new AdbUninstallFilter(this));
        addItem("adb_uninstall", R.drawable.toolbar_install, R.string.action_uninstall, new UninstallMenuItemListener(this), new AdbUninstallFilter(this));
        addItem("encrypt", R.drawable.notification_lock, R.string.action_encrypt, new EncryptListener(this), new LocalItemFilter(this));
        addItem("decrypt", R.drawable.notification_unlock, R.string.action_decrypt, new DecryptListener(this), new LocalItemFilter(this));
        addItem("cast", R.drawable.video_cast, R.string.chromecast_title, new CastMenuListener(this), new ContextMenuFilter(this));
        addItem("connect", R.drawable.toolbar_connect, R.string.action_connect, new ThreadOpenListener(this), new SingleSelectFilter(this));
        addItem("open", R.drawable.toolbar_return, R.string.action_open, new OpenItemMenuListener(this), new SelectableItemFilter(this));
        addItem("open_as", R.drawable.toolbar_return, R.string.menu_open_with, new OpenPathListener(this), new FlagBFilter(this));
        addItem("action", R.drawable.toolbar_app_actions, R.string.action_run, new ActionMenuListener(this), new ActionableFilter(this));
        addItem("save_to", R.drawable.toolbar_copy_to, R.string.action_save_to, new SaveToListener(this), new EditableItemFilter(this));
        addItem("associate", R.drawable.toolbar_app_info, R.string.action_associate_app, new ShowAssociateMenuListener(this), new FlagBFilterAlt(this));
        addItem("compress_to", R.drawable.toolbar_compress, R.string.action_compress_to, new CompressActivityListener(this), new ZipableFilter(this));
        addItem("task_details", R.drawable.toolbar_property, R.string.task_detail, new TaskDetailsListener(this), new TaskItemFilter(this));
        addItem("clear_tasks", R.drawable.toolbar_delete, R.string.download_clear_title, new ClearTasksListener(this), new TaskItemFilter(this));
        // A snapshot of the keys, taken after the last addItem, since updateState walks this array
        // and not the map.
        menuKeys = menuItems.keySet().toArray(new String[0]);
    }

    private void addItem(String key, int iconId, int titleId, MenuItem.OnMenuItemClickListener listener,
                         ItemFilter filter) {
        // Entry and filter go in under the same key, which updateState relies on to pair them.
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
        // The state argument is not read; the same array comes back each time.
        return menuKeys;
    }

    /**
     * Takes the folder shown and the selection, and enables the entries whose filters pass.
     */
    public void updateState(String path, List<FileItem> selected) {
        currentPath = path;
        selectedItems.clear();
        // A null selection leaves selectedItems empty, so the filters see nothing selected.
        if (selected != null) {
            selectedItems.addAll(selected);
        }
        // The state is built over selectedItems itself, the same list the listeners read.
        state = new FileItemState(path, selectedItems);
        for (String key : menuKeys) {
            // Every entry's enabled flag is set here, to true or false, so an entry stays enabled
            // only while its filter passes.
            menuItems.get(key).setEnabled(filters.get(key).matches(state));
        }
    }

    /**
     * updateState with the activity's folder and its current view's selection.
     */
    public void refreshItems() {
        BaseExplorerView view = activity.getCurrentView();
        // With no current view the selection is treated as empty.
        updateState(activity.getCurrentPath(), view == null ? null : view.getSelectedItems());
    }

    /**
     * The entries' names for the activity's current folder and selection, which also decide again
     * which are enabled.
     */
    public String[] getItemKeys() {
        // Called for its side effect: selectedItems, state and every entry's enabled flag are
        // brought up to date before the names are returned.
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
        // Arrays.asList is a fixed-size view over the array; addAll copies its items into
        // clipboardFiles, and the same view goes to the clipboard manager.
        List<FileItem> list = Arrays.asList(items);
        activity.copyMode = copy;
        activity.clipboardFiles.clear();
        activity.clipboardFiles.addAll(list);
        ClipboardManager2.getInstance(activity).setItems(list, copy);
        // the paste toolbar is shown until the items are pasted or paste mode is closed
        activity.pasteMode = true;
        // The mode fields are set before updateMode, so that call sees paste mode.
        activity.currentMode = "paste_mode";
        activity.updateMode();
    }

    /**
     * Plays the paths (one a line) on the first cast device found; append adds them to the cast
     * play queue instead of starting a new one, play starts the first of them.
     */
    static void castFiles(Activity activity, boolean append, String paths, boolean play) {
        ChromeCastHelper castHelper = new ChromeCastHelper();
        // When no device is found, a toast tells the user and nothing is connected or queued.
        if (castHelper.getDeviceNames().length == 0) {
            ToastHelper.showResText(activity, R.string.chromecast_no_device, Toast.LENGTH_SHORT);
            return;
        }
        // Connects to the first device in the list of names found.
        castHelper.connect(0);
        LocalPlaybackController controller = new LocalPlaybackController();
        if (!append) {
            // Without append, a fresh playlist replaces the current one before the paths are
            // added.
            controller.getPlaylist().setCurrentPlaylist(new Playlist(null));
        }
        // The queue length before the paths go in, which is the index of the first new path; e.g.
        // with 4 queued and two paths appended, first is 4 and playAt(4) starts the first of the
        // two.
        int first = controller.getPlaylist().size();
        // split drops trailing empty strings, so a final newline adds no empty path; an empty
        // paths string still yields one empty path.
        controller.addPaths(Arrays.asList(paths.split("\n")));
        if (play) {
            controller.playAt(first);
        }
    }

    /** The task a task list item stands for. */
    static BackgroundTask access$4500(FileItem item) {
        // A null extra passes the cast unchanged, and access$5800 skips such items.
        return (BackgroundTask) item.getExtra("task");
    }

    /**
     * Takes the tasks off the task list, stopping those still running; with files also, deletes
     * what they wrote too.
     */
    static void access$5800(BrowserMenuContext menu, List<FileItem> items, boolean withFiles) {
        for (FileItem item : items) {
            // Items without a task are passed over. The rest are handled one by one, so a failed
            // delete on one file does not stop the others.
            BackgroundTask task = access$4500(item);
            if (task == null) {
                continue;
            }
            // A task with status 2 gets a stop request before it leaves the list; tasks with any
            // other status are removed as they are.
            if (task.getTaskStatus() == 2) {
                task.requestStop();
            }
            TaskList.remove(task);
            // A missing target gives the empty default, which skips the file lookup below.
            String target = task.summary().optString("target", "");
            // a file the task wrote (an archive, a download); a folder it wrote into stays
            FileItem written = target.length() > 0 ? FileManager.getInstance().getFileItem(target) : null;
            // Files are deleted only when asked and only when the target is not a folder; e.g. a
            // target file is deleted, while a target folder stays with its contents.
            if (withFiles && written != null && !written.getFileType().isDirectory()) {
                try {
                    FileManager.getInstance().deleteFile(written);
                } catch (FileSystemException e) {
                    // A failed delete is logged and shown as a toast, using the exception's
                    // message or, if it has none, its text; the loop then goes on.
                    e.printStackTrace();
                    String message = e.getLocalizedMessage();
                    Toast.makeText(menu.activity, message != null ? message : e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Selection mode is left and the view refreshed once, after all items, so the view is
        // reloaded only after every removal.
        menu.activity.exitSelectionMode();
        menu.activity.refreshCurrentView();
    }

    /**
     * Empties the given list in place; it must be a list that supports clear, not a fixed-size one
     * such as Arrays.asList returns.
     */
    static void clearSelection(List<FileItem> items) {
        items.clear();
    }
}
