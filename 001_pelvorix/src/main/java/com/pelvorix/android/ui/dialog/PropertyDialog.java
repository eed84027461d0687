/*
 * Shows a file's properties in a dialog, either at once from a file item or after loading one in
 * the background from a path. With a ready PropertyPanel, showPropertyDialog fills the shared
 * DialogBuilder and opens the dialog. Otherwise show() opens a progress dialog and starts
 * FileObjectLoaderThread, whose result runnable builds the panel and calls showPropertyDialog.
 * setCallback and setSkipRestore take effect only if called before showPropertyDialog runs.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.CancellableThread;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.task.TaskCallback;

public class PropertyDialog {
    Activity activity;
    DialogBuilder dialogBuilder;
    /**
     * Set only by the path constructor, for a non-local path with no known file. A non-empty value
     * makes show() load in the background.
     */
    String path;
    private TaskCallback callback;
    private boolean skipRestore;
    /**
     * When true, each created dialog window is given the system alert type before it is shown.
     */
    private boolean systemWindow;

    public PropertyDialog(Activity activity2, FileItem fileObj) {
        this.propertyInfo = null;
        this.path = null;
        this.systemWindow = false;
        this.callback = null;
        this.skipRestore = false;
        this.propertyInfo = new PropertyPanel(activity2, fileObj);
        this.activity = activity2;
        this.dialogBuilder = new DialogBuilder(this.activity).setTitle(R.string.property_title);
    }

    /**
     * For a system window, the panel and builder are built on the application instance rather than
     * the activity. The activity is still kept for inflating views and posting to the UI thread.
     */
    public PropertyDialog(Activity activity2, FileItem fileObj, boolean isSystemWindow) {
        this.propertyInfo = null;
        this.path = null;
        this.systemWindow = false;
        this.callback = null;
        this.skipRestore = false;
        this.propertyInfo = new PropertyPanel(isSystemWindow ? FexApplication.getInstance() : activity2, fileObj, isSystemWindow);
        this.activity = activity2;
        this.systemWindow = isSystemWindow;
        this.dialogBuilder = new DialogBuilder(isSystemWindow ? FexApplication.getInstance() : this.activity).setTitle(R.string.property_title);
    }

    /**
     * Local paths and paths the file system manager already knows are resolved here at once. If
     * that lookup fails, a toast is shown and neither panel nor path is set.
     */
    public PropertyDialog(Activity activity2, String path2, boolean isSystemWindow) {
        this.propertyInfo = null;
        this.path = null;
        this.systemWindow = isSystemWindow;
        this.callback = null;
        this.skipRestore = false;
        this.activity = activity2;
        this.dialogBuilder = new DialogBuilder(this.activity).setTitle(R.string.property_title);
        // Non-local paths without a known file object are loaded in the background by show()
        if (!PathUtils.isLocalPath(path2) && FileSystemManager.getInstance().findFile(path2) == null) {
            this.path = path2;
        } else {
            FileItem fileObj = FileManager.getInstance().getFileItem(path2);
            if (fileObj == null) {
                ToastHelper.showResText(activity2, R.string.access_failed, 1);
            } else {
                this.propertyInfo = new PropertyPanel(activity2, fileObj, isSystemWindow);
            }
        }
    }

    /**
     * Opens the property dialog directly when a panel exists. Otherwise, for a non-empty path, it
     * shows a progress dialog built from the same builder and starts the lookup thread, whose
     * cancel listener holds the thread so that it can be stopped.
     */
    public void show() {
        if (this.propertyInfo != null) {
            showPropertyDialog();
        } else if (!DeviceUtil.isEmpty((CharSequence) this.path)) {
            View progressView = LayoutInflaterProvider.from(this.activity).inflate(R.layout.progressbar, null);
            ((TextView) progressView.findViewById(R.id.message)).setText(R.string.progress_loading);
            this.dialogBuilder.setContentView(progressView);
            AppDialog progressDialog = this.dialogBuilder.create();
            CancellableThread t = new FileObjectLoaderThread(this, "Getting FileObject", progressDialog, progressView);
            t.start();
            this.dialogBuilder.setNeutralButton(R.string.confirm_cancel, new CancelLoadClickListener(this, t));
            if (this.systemWindow) {
                // system alert window type
                progressDialog.getWindow().setType(2003);
            }
            progressDialog.show();
        }
    }

    PropertyPanel propertyInfo = null;

    public void setCallback(TaskCallback callback2) {
        this.callback = callback2;
    }

    public void setSkipRestore(boolean skipRestore2) {
        this.skipRestore = skipRestore2;
    }

    /**
     * Requires propertyInfo to be set, and hands the callback to the panel before its view is
     * created. A local file inside the recycle bin gets cancel and restore buttons unless
     * skipRestore is on. Any other file gets a single neutral cancel button. The created dialog is
     * stored on the panel before it is shown.
     */
    public void showPropertyDialog() {
        boolean canRestore = false;
        this.propertyInfo.setCallback(this.callback);
        View propView = this.propertyInfo.createView();
        if (PathUtils.isLocalPath(this.propertyInfo.fileItem.getAbsolutePath())) {
            canRestore = PathUtils.isInRecycleBin(this.propertyInfo.fileItem.getAbsolutePath());
        }
        this.dialogBuilder.setContentView(propView);
        if (!canRestore || this.skipRestore) {
            this.dialogBuilder.setNeutralButton(R.string.confirm_cancel, new DismissOnClickListener2(this));
        } else {
            this.dialogBuilder.setNegativeButton(R.string.confirm_cancel, new DismissCancelListener(this));
            this.dialogBuilder.setPositiveButton(R.string.action_restore, new RestoreClickListener(this));
        }
        this.dialogBuilder.setOnDismissListener(new PropertyDismissListener(this));
        AppDialog dialog = this.dialogBuilder.create();
        this.propertyInfo.dialog = dialog;
        if (this.systemWindow) {
            // system alert window type
            dialog.getWindow().setType(2003);
        }
        dialog.show();
    }
}
