/*
 * Decides which files get picture thumbnails, decodes them scaled down from local files, and keeps
 * made thumbnails in a 64-entry LRU cache keyed by path and modification time. Files without one
 * fall back to the theme's folder or file icon.
 */
package com.pelvorix.android.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.util.Locale;

/**
 * File icons and the thumbnails of pictures, with a small cache of the thumbnails made.
 */
public final class DrawableUtil {
    private static final String[] PICTURE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    private static final int THUMBNAIL_SIZE = 96;
    /**
     * The limit counts entries, not bytes, since sizeOf is not overridden; the cache is shared by
     * all callers.
     */
    private static final LruCache<String, Drawable> cache = new LruCache<String, Drawable>(64);

    private DrawableUtil() {
    }

    public static Drawable getDefaultIcon(FileItem file) {
        return ThemeHelper.getInstance(FexApplication.getInstance()).getDrawable(
                file.getFileType().isDirectory() ? R.drawable.format_folder : R.drawable.format_file);
    }

    /**
     * Pictures on the device have thumbnails.
     */
    public static boolean hasThumbnail(FileItem file) {
        // Only local paths qualify, because makeThumbnail decodes the file from its local path.
        if (file.getFileType().isDirectory() || !PathUtils.isLocalPath(file.getAbsolutePath())) {
            return false;
        }
        String extension = PathUtils.getExtension(file.getName());
        if (extension == null) {
            return false;
        }
        // Compared lowercased, so "IMG.JPG" matches ".jpg".
        extension = extension.toLowerCase(Locale.US);
        for (String picture : PICTURE_EXTENSIONS) {
            if (extension.equals(picture)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A file changed since its thumbnail was made has a new key.
     */
    public static String getCacheKey(FileItem file) {
        // For example "/sdcard/a.jpg:12345"; a newer modification time gives a different key, so a
        // stale thumbnail is no longer found.
        return file.getAbsolutePath() + ":" + file.lastModified();
    }

    public static boolean isThumbnailCached(FileItem file) {
        return cache.get(getCacheKey(file)) != null;
    }

    public static Drawable getCachedThumbnail(FileItem file) {
        return cache.get(getCacheKey(file));
    }

    /**
     * Without replace an entry already there is kept.
     */
    public static void putCache(String key, Drawable drawable, boolean replace) {
        // The lock makes the check and put one step, so two threads calling without replace cannot
        // both store for the same key.
        synchronized (cache) {
            if (replace || cache.get(key) == null) {
                cache.put(key, drawable);
            }
        }
    }

    /**
     * The picture scaled down to about the thumbnail size; null if it can't be read.
     */
    static Drawable makeThumbnail(Context context, FileItem file) {
        String path = PathUtils.toLocalPath(file.getAbsolutePath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass only reads the picture's dimensions and allocates no bitmap.
        BitmapFactory.decodeFile(path, options);
        // A size of zero or less means the file could not be decoded as a picture.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while the shorter side halved once more would still be at least 96:
        // for 1000x800, the sample goes 2, 4, 8 (800/8 = 100), then stops because 800/16 = 50,
        // giving a bitmap of about 125x100.
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= THUMBNAIL_SIZE) {
            sample *= 2;
        }
        // Fresh options turn inJustDecodeBounds off again, so this decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
