package com.pelvorix.android.graphics;

import android.graphics.drawable.Drawable;

import com.pelvorix.fs.FileItem;

public class DrawableUtil {

    /**
     * Lets go of a drawable a view no longer shows: it no longer calls back into that view. The
     * bitmap is left alone, since other drawables from the same resource may share it.
     */
    public static void recycle(Drawable drawable) {
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }

    /**
     * The picture in an image file, null when it can't be read.
     */
    public static Drawable getFileIcon(FileItem file) {
        return Drawable.createFromPath(file.getAbsolutePath());
    }
}
