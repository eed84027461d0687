package com.pelvorix.android.pop.app.imageviewer.gallery;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.pelvorix.android.pop.app.imageviewer.BitmapUtils;

import java.io.File;
import java.io.IOException;

/**
 * One picture of the viewer: a file, or a content URI with no file behind it (path null).
 */
public class ImageItem {
    private final ContentResolver resolver;
    private final Uri uri;
    private final String path;
    private final String mimeType;

    public ImageItem(ContentResolver resolver, Uri uri, String path, String mimeType) {
        this.resolver = resolver;
        this.uri = uri;
        this.path = path;
        this.mimeType = mimeType;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * The file's path, or the URI's text when there is no file.
     */
    public String getPath() {
        return path != null ? path : uri.toString();
    }

    /**
     * Null when there is no file.
     */
    public String getFilePath() {
        return path;
    }

    public String getName() {
        return path != null ? new File(path).getName() : uri.getLastPathSegment();
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * The file's length; -1 when there is no file.
     */
    public long getSize() {
        return path != null ? new File(path).length() : -1;
    }

    /**
     * Decoded at the smallest sample size that keeps the shorter side at least minSideLength and
     * the pixel count within maxNumOfPixels (-1 for no limit); turned upright as its EXIF
     * orientation says when rotateAsNeeded. Null when it can't be decoded.
     */
    public Bitmap getBitmap(int minSideLength, int maxNumOfPixels, boolean rotateAsNeeded,
            boolean useOptions) {
        Bitmap bitmap = BitmapUtils.decodeUri(minSideLength, maxNumOfPixels, uri, resolver, useOptions);
        int degrees = rotateAsNeeded ? getExifRotation() : 0;
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private int getExifRotation() {
        if (path == null) {
            return 0;
        }
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
