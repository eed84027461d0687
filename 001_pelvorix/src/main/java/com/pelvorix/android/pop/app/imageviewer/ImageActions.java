/*
 * Carries out the viewer's actions on one ImageItem, each called with the activity that owns the
 * UI. Share, set as and open with each build an intent whose data comes from toSharedUri and which
 * grants read access to the receiving app, then hand it to StartChooserRunnable. Share posts that
 * runnable to the given handler; the other two run it at once. The details dialog is an inflated
 * layout whose rows are filled through setValue, and access$4500 adds the picture's own rows.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.utils.ShareHelper;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.util.IoUtils;

import java.io.InputStream;

/**
 * What the viewer does with a picture: delete, share, set as, open with another app, details.
 */
public class ImageActions {

    /**
     * Asks first; callback hears of the picture once it is gone.
     */
    static void confirmDelete(Activity activity, DeleteCallback callback, ImageItem item) {
        // DeleteImageRunnable runs only from the positive button, wrapped in RunOnPositiveClick.
        // Cancel just closes the dialog, so nothing changes on cancel.
        new DialogBuilder(activity)
                .setTitle(item.getName())
                .setMessage(R.string.delete_local_file_warning)
                .setPositiveButton(R.string.action_delete,
                        new RunOnPositiveClick(new DeleteImageRunnable(activity, callback, item)))
                .setNegativeButton(android.R.string.cancel, new DismissOnClick())
                .show();
    }

    static void share(Activity activity, Uri uri, ImageItem item, Handler handler) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(item.getMimeType());
        // The stream is the FileProvider content URI when the file can be served that way;
        // otherwise it is the URI the viewer was given.
        intent.putExtra(Intent.EXTRA_STREAM, toSharedUri(activity, uri, item));
        // Without this flag the receiving app has no read access to a content URI handed to it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The menu closes first; the chooser follows.
        handler.post(new StartChooserRunnable(activity, intent, R.string.action_share_via,
                R.string.msg_no_way_to_share_image));
    }

    static void setAs(Activity activity, Uri uri, ImageItem item) {
        // BitmapUtils supplies the attach intent; setDataAndType below replaces whatever data and
        // type it carried.
        Intent intent = BitmapUtils.createAttachIntent(item);
        intent.setDataAndType(toSharedUri(activity, uri, item), item.getMimeType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Runs at once on the caller's thread, unlike share, which goes through the handler.
        new StartChooserRunnable(activity, intent, R.string.menu_set_as,
                R.string.msg_file_not_supported).run();
    }

    static void openWith(Activity activity, Uri uri, ImageItem item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(toSharedUri(activity, uri, item), item.getMimeType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        new StartChooserRunnable(activity, intent, R.string.menu_open_with,
                R.string.msg_file_not_supported).run();
    }

    /**
     * Other apps may not open file:// URIs: a file goes out through the app's FileProvider, when
     * it lies in a folder the provider serves.
     */
    private static Uri toSharedUri(Activity activity, Uri uri, ImageItem item) {
        // An item with no file path, such as a picture opened from a content URI, keeps the URI it
        // came with.
        if (item.getFilePath() == null) {
            return uri;
        }
        try {
            return ShareHelper.toContentUri(activity, item.getFilePath());
        } catch (IllegalArgumentException e) {
            return uri;
        }
    }

    /**
     * The property dialog: name, folder, size, and what the picture tells of itself.
     */
    static void showDetails(Activity activity, ImageItem item, Handler handler) {
        // Inflated with no parent, so it is free to become the dialog's content in
        // PropertyDialogRunnable.
        View view = LayoutInflaterProvider.from(activity).inflate(R.layout.image_details, null);
        setValue(view, R.id.details_name_value, item.getName());
        // The location row shows the file's parent folder; for a picture with no file path it is
        // null, so setValue hides the row.
        setValue(view, R.id.details_location_value,
                item.getFilePath() == null ? null : PathUtils.getParentPath(item.getFilePath()));
        // Both are posted, in this order, to the same handler, so the size filler runs before the
        // dialog runnable.
        handler.post(new FileSizeUpdater(new DetailsHolder(activity, item, view)));
        handler.post(new PropertyDialogRunnable(new DialogBuilder(activity), view));
    }

    /**
     * Fills the picture's own details (resolution, and date taken and camera from its EXIF
     * tags); a row without a value is hidden.
     */
    static void access$4500(View view, ImageItem item, Context context) {
        ContentResolver resolver = context.getContentResolver();
        // inJustDecodeBounds makes decodeStream read only the header, filling outWidth and
        // outHeight without decoding any pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = resolver.openInputStream(item.getUri());
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (Exception e) {
            // Any failure while opening or reading sets the width to -1, so the resolution row
            // below is hidden.
            bounds.outWidth = -1;
        } finally {
            // Runs after both success and failure, so the stream never stays open.
            IoUtils.closeQuietly(in);
        }
        // A 4000 by 3000 picture shows as "4000 x 3000"; a width of zero or less hides the row.
        setValue(view, R.id.details_resolution_value,
                bounds.outWidth > 0 ? bounds.outWidth + " x " + bounds.outHeight : null);

        ExifInterface exif = null;
        try {
            // EXIF is read only from a file path, so pictures reached through a content URI show
            // no date, make or model.
            if (item.getFilePath() != null) {
                exif = new ExifInterface(item.getFilePath());
            }
        } catch (Exception e) {
            // no EXIF tags to show
        }
        // getAttribute returns null for a tag the file lacks, and setValue then hides that row.
        setValue(view, R.id.details_date_taken_value,
                exif == null ? null : exif.getAttribute(ExifInterface.TAG_DATETIME));
        setValue(view, R.id.details_make_value,
                exif == null ? null : exif.getAttribute(ExifInterface.TAG_MAKE));
        setValue(view, R.id.details_model_value,
                exif == null ? null : exif.getAttribute(ExifInterface.TAG_MODEL));
    }

    private static void setValue(View view, int id, String value) {
        // Every id passed in must exist in the inflated layout. The TextView's direct parent is
        // treated as the whole row and is hidden when the value is null or empty.
        TextView text = (TextView) view.findViewById(id);
        text.setText(value);
        ((View) text.getParent()).setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
