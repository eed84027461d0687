/*
 * Builds the property view of one file item and keeps it current while a directory stats task
 * counts what it holds. createView inflates the layout and fills the fixed fields. For a local
 * path it also reads owner, group and mode into permissions, which the owner, group and mode
 * listeners reach through this panel. To reuse a count that is already running, setCallback must
 * be called before createView; otherwise createView starts its own DirectoryStatsTask. Progress
 * and status listeners are attached to whichever task is watched, and release detaches them and
 * stops a count this panel owns.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.pop.app.diskusage.DiskUsageDialog;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.local.FilePermissions;
import com.pelvorix.fs.impl.local.LocalFileSystem;
import com.pelvorix.fs.task.DirectoryStatsTask;
import com.pelvorix.fs.task.TaskCallback;
import com.pelvorix.fs.util.SizeFormatter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

/**
 * The view of one item's properties: name, type, location (copied or opened), size, what a folder
 * holds (counted in the background), dates and, for a local file, its owner, group and mode.
 */
class PropertyPanel {
    final Context context;
    final FileItem fileItem;
    final String path;
    final boolean showAsAlert;
    AppDialog dialog;
    DiskUsageDialog diskUsageDialog;
    /**
     * The task whose counts are shown; watch replaces it, so after refresh it is the new count.
     */
    TaskCallback statsProvider;
    View progressView;
    TextView typeView;
    TextView summaryView;
    TextView dirSizeView;
    TextView sizeOnDiskView;
    String filesUnit;
    String foldersUnit;
    FilePermissions permissions;
    String modeString;
    TextView modeView;
    TextView ownerText;
    TextView groupText;
    /**
     * The values read when the view was built, kept apart from permissions so later edits can be
     * compared.
     */
    private FilePermissions openedPermissions;
    /**
     * True only when this panel created the watched task, so stopWatching stops its own count but
     * never a callback passed in.
     */
    private boolean ownCount;
    /**
     * Kept as fields so the exact same instances can be removed from the task in stopWatching.
     */
    private final ThrottledRefreshListener2 progressListener = new ThrottledRefreshListener2(this);
    private final TransferStateListener statusListener = new TransferStateListener(this);

    PropertyPanel(Context context, FileItem fileItem) {
        this(context, fileItem, false);
    }

    PropertyPanel(Context context, FileItem fileItem, boolean showAsAlert) {
        this.context = context;
        this.fileItem = fileItem;
        this.path = fileItem.getPath();
        this.showAsAlert = showAsAlert;
        // Unit labels are loaded once here rather than on every count update.
        this.filesUnit = context.getString(R.string.category_files);
        this.foldersUnit = context.getString(R.string.category_folders);
    }

    /**
     * A count already running or done (a folder scan elsewhere) to show instead of a new one.
     */
    void setCallback(TaskCallback callback) {
        this.statsProvider = callback;
    }

    View createView() {
        View root = LayoutInflaterProvider.from(context).inflate(R.layout.property_panel, null);
        boolean folder = fileItem.getFileType().isDirectory();
        boolean local = PathUtils.isLocalPath(path);
        ((TextView) root.findViewById(R.id.name)).setText(fileItem.getName());
        typeView = (TextView) root.findViewById(R.id.property_type);
        String ext = PathUtils.getExtension(fileItem.getName());
        // The extension loses its first character and the rest is upper-cased; with no extension
        // the generic file label is shown, and folders always show the folder label.
        typeView.setText(folder ? context.getString(R.string.category_folder)
                : ext != null ? ext.substring(1).toUpperCase() : context.getString(R.string.category_file));
        String parent = PathUtils.getParentPath(path);
        ((TextView) root.findViewById(R.id.property_location)).setText(local ? parent : PathUtils.toDisplayPath(parent));
        root.findViewById(R.id.property_copy_path).setOnClickListener(new CopyPathListener(this, context));
        root.findViewById(R.id.property_open_location).setOnClickListener(new OpenInExplorerListener(this));

        dirSizeView = (TextView) root.findViewById(R.id.property_size);
        sizeOnDiskView = (TextView) root.findViewById(R.id.property_disk_size);
        summaryView = (TextView) root.findViewById(R.id.property_contains);
        progressView = root.findViewById(R.id.property_progress);
        // Size on disk is only meaningful for local items, so its row is hidden otherwise.
        root.findViewById(R.id.property_disk_size_row).setVisibility(local ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.property_contains_row).setVisibility(folder ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.property_folder_buttons).setVisibility(folder ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.property_refresh).setOnClickListener(new RefreshClickListener(this));
        root.findViewById(R.id.property_disk_usage).setOnClickListener(new DiskUsageClickListener(this));
        // Shows the item's own length first; the count can then update the view.
        showSize(dirSizeView, fileItem.length());

        DateFormat format = DateFormat.getDateTimeInstance();
        ((TextView) root.findViewById(R.id.property_modified)).setText(format.format(new Date(fileItem.lastModified())));
        BasicFileAttributes times = null;
        // java.nio.file is only available from API 26. On older devices, or when the read fails,
        // times stays null and the created and accessed rows are hidden.
        if (local && Build.VERSION.SDK_INT >= 26) {
            try {
                times = Files.readAttributes(new File(getFilePath()).toPath(), BasicFileAttributes.class);
            } catch (Exception e) {
                // the dates the item itself gives are shown
            }
        }
        root.findViewById(R.id.property_created_row).setVisibility(times != null ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.property_accessed_row).setVisibility(times != null ? View.VISIBLE : View.GONE);
        if (times != null) {
            ((TextView) root.findViewById(R.id.property_created)).setText(format.format(new Date(times.creationTime().toMillis())));
            ((TextView) root.findViewById(R.id.property_accessed)).setText(format.format(new Date(times.lastAccessTime().toMillis())));
        }

        // Only local paths get permissions. A null result hides the whole section and makes
        // hasChanges return false.
        permissions = local ? LocalFileSystem.getPermissions(getFilePath()) : null;
        root.findViewById(R.id.property_permission_section).setVisibility(permissions != null ? View.VISIBLE : View.GONE);
        if (permissions != null) {
            // A separate copy of the starting values, so hasChanges can tell whether the listeners
            // changed permissions.
            openedPermissions = new FilePermissions(permissions.mode, permissions.ownerId, permissions.groupId);
            ownerText = (TextView) root.findViewById(R.id.property_owner);
            groupText = (TextView) root.findViewById(R.id.property_group);
            modeView = (TextView) root.findViewById(R.id.property_mode);
            ownerText.setOnClickListener(new OwnerPickerListener(this));
            groupText.setOnClickListener(new ShowPickerListener(this));
            root.findViewById(R.id.property_change_mode).setOnClickListener(new PermissionEditListener(this));
            ownerText.setText(LocalFileSystem.getOwnerName(permissions.ownerId));
            groupText.setText(LocalFileSystem.getGroupName(permissions.groupId));
            modeString = transformModeString(permissions);
            // The nine mode characters are split into groups of three, e.g. "rwxr-x---" shows as
            // "rwx r-x ---".
            modeView.setText(modeString.substring(0, 3) + " " + modeString.substring(3, 6) + " " + modeString.substring(6, 9));
        }

        // A callback given through setCallback is watched but not owned, so release leaves it
        // running.
        if (statsProvider != null) {
            watch(statsProvider, false);
        } else {
            watch(new DirectoryStatsTask(fileItem), true);
        }
        return root;
    }

    private void watch(TaskCallback task, boolean own) {
        statsProvider = task;
        ownCount = own;
        task.addProgressListener(progressListener);
        task.addTaskStatusChangeListener(statusListener);
        // Status 1 is the only state in which the task is started here. For any other status, the
        // current counts and status are shown at once, because no new progress may arrive.
        if (task.getTaskStatus() == 1) {
            task.execute();
        } else {
            updateUsage();
            updateStatus();
        }
    }

    /**
     * Both listeners are removed so an old task can no longer update this panel, and the task is
     * stopped only if this panel started it.
     */
    private void stopWatching() {
        if (statsProvider != null) {
            statsProvider.removeProgressListener(progressListener);
            statsProvider.removeTaskStatusChangeListener(statusListener);
            if (ownCount) {
                statsProvider.requestStop();
            }
        }
    }

    /**
     * Counts again from the start.
     */
    void refresh() {
        // The old task is detached before the new one is watched; otherwise both would feed the
        // same views.
        stopWatching();
        new ShowProgressTask(this).run();
        watch(new DirectoryStatsTask(fileItem), true);
    }

    void updateUsage() {
        // The update is posted to the UI thread because the task's listeners may call this from
        // its own thread.
        DeviceUtil.runOnUiThread(new StatsUpdateTask(this));
    }

    void updateStatus() {
        int status = statsProvider.getTaskStatus();
        // Only statuses 4 and 5 hide the progress view; any other status leaves it showing.
        if (status == 4 || status == 5) {
            DeviceUtil.runOnUiThread(new HideProgressTask(this));
        }
    }

    /**
     * Stops a count this panel started and closes its disk usage dialog.
     */
    void release() {
        stopWatching();
        if (diskUsageDialog != null && diskUsageDialog.isShowing()) {
            diskUsageDialog.dismiss();
        }
    }

    /**
     * Whether the owner, group or mode was changed while the panel was open.
     */
    boolean hasChanges() {
        // False when either value set is null, which covers non-local items and a view not yet
        // created.
        return permissions != null && openedPermissions != null && (permissions.mode != openedPermissions.mode
                || permissions.ownerId != openedPermissions.ownerId || permissions.groupId != openedPermissions.groupId);
    }

    /**
     * The item's path on the device (without "file://").
     */
    String getFilePath() {
        return PathUtils.toLocalPath(path);
    }

    /**
     * The context the panel shows in: the activity, or the application for a system window.
     */
    Context getHostActivity() {
        return context;
    }

    /**
     * "1.5 MB (1,572,864 bytes)".
     */
    void showSize(TextView view, long size) {
        // NumberFormat groups the byte count by the default locale.
        view.setText(SizeFormatter.formatSize(size) + " (" + NumberFormat.getInstance().format(size) + " "
                + context.getString(R.string.property_bytes) + ")");
    }

    /**
     * "rwxr-x---" for mode 0750; setuid, setgid and sticky show as s/S, s/S and t/T in the execute
     * places, as ls shows them.
     */
    String transformModeString(FilePermissions p) {
        // Starts from full permissions and blanks each cleared bit. For example, mode 04755 sets
        // bit 2048 with user x present, giving "rwsr-xr-x". Mode 01644 sets the sticky bit with
        // others x absent, giving "rw-r--r-T".
        char[] s = "rwxrwxrwx".toCharArray();
        for (int i = 0; i < 9; i++) {
            // 256 >> i walks bits 256 down to 1, matching positions user r through others x.
            if ((p.mode & (256 >> i)) == 0) {
                s[i] = '-';
            }
        }
        if ((p.mode & 2048) != 0) {
            s[2] = s[2] == 'x' ? 's' : 'S';
        }
        if ((p.mode & 1024) != 0) {
            s[5] = s[5] == 'x' ? 's' : 'S';
        }
        if ((p.mode & 512) != 0) {
            s[8] = s[8] == 'x' ? 't' : 'T';
        }
        return new String(s);
    }

    /**
     * The group list, with the checked entry at index (none for -1).
     */
    void showPopupListView(String[] groups, int index) {
        new DialogBuilder(context).setTitle(R.string.property_root_group_title)
                .setSingleChoiceItems(groups, index, new GroupSelectListener(this, groups)).show();
    }

    /**
     * The first match wins for duplicate names; -1 when the name is absent, so no entry is
     * checked.
     */
    int findDefaultIndex(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
