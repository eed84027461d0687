/*
 * Builds a view intent for the item's local file, typed by the MIME type of its extension, and
 * lists the activities that can handle it by their labels, showing the dialog straight from the
 * constructor. A pick goes through AssociatePickListener to associate, which records the chosen
 * component for the extension, closes the dialog and asks the activity to open the item. The
 * labels array and the apps list share indices, so the picked row's position is the index into
 * apps.
 */
package com.pelvorix.android.ui.dialog;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.io.File;
import java.util.List;

/**
 * The apps that open the item's type of file; the one picked is associated with its extension
 * and opens the item. It shows at once.
 */
public class AssociateAppDialog extends AppDialog {
    final FileExplorerActivity activity;
    final FileItem item;
    final String extension;
    final List<ResolveInfo> apps;

    public AssociateAppDialog(FileExplorerActivity activity, FileItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        String ext = PathUtils.getExtension(item.getName());
        // An item without an extension keeps an empty string here, so associate later saves
        // nothing for it but still opens the item.
        extension = ext == null ? "" : ext;
        // The first character of ext is dropped and the rest lower-cased before the lookup; an
        // extension the map doesn't know gives a null MIME type.
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With no MIME type the intent asks for any type, so every activity that views this file
        // URI is listed.
        intent.setDataAndType(Uri.fromFile(new File(PathUtils.toLocalPath(item.getAbsolutePath()))), mime == null ? "*/*" : mime);
        PackageManager pm = activity.getPackageManager();
        apps = pm.queryIntentActivities(intent, 0);
        String[] labels = new String[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = apps.get(i).loadLabel(pm).toString();
        }
        setTitle(activity.getString(R.string.associate_app_dialog_title));
        // With no handler the dialog shows an error message in place of an empty list.
        if (labels.length == 0) {
            setMessage(activity.getString(R.string.app_type_error));
        } else {
            setItems(labels, -1, new AssociatePickListener(this));
        }
        show();
    }

    /** Associates the app at index with the extension and opens the item with it. */
    void associate(int index) {
        ResolveInfo app = apps.get(index);
        // The component is kept as the flattened package/class string of the picked activity.
        String component = new ComponentName(app.activityInfo.packageName, app.activityInfo.name).flattenToString();
        if (extension.length() > 0) {
            com.pelvorix.android.pop.AppContext.getInstance(activity).setAssociatedApp(extension, component);
        }
        // The dialog is closed first, then the activity opens the item by its path, with null as
        // the first argument.
        dismiss();
        activity.openFile(null, item.getAbsolutePath());
    }
}
