/*
 * Decides whether a file item belongs to the kind held in type by looking up the MIME type of its
 * extension in Android's MimeTypeMap and matching it per kind. A null type lets every item
 * through. With a kind set, directories, names without an extension and extensions the map does
 * not know are all rejected.
 */
package com.pelvorix.android.pop.view;

import android.webkit.MimeTypeMap;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

import java.util.Locale;

/**
 * Passes the files of one kind ("image", "music", "video", "apk", "document"), known by their
 * type from the extension; with no kind set, passes everything.
 */
class FileTypeFilter implements FileFilter2 {
    /**
     * Null means no kind filter; any value other than the five names in the switch rejects every
     * item that gets that far.
     */
    String type;

    @Override
    public boolean accept(FileItem item) {
        if (type == null) {
            return true;
        }
        if (item.getFileType().isDirectory()) {
            return false;
        }
        String extension = PathUtils.getExtension(item.getName());
        if (extension == null) {
            return false;
        }
        if (extension.startsWith(".")) {
            extension = extension.substring(1);
        }
        // For example, Photo.JPG gives an extension that loses its leading dot and is lowercased
        // to jpg, which the map types as image/jpeg, so the item passes for image.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        if (mime == null) {
            return false;
        }
        switch (type) {
            case "image":
                return mime.startsWith("image/");
            case "music":
                return mime.startsWith("audio/");
            case "video":
                return mime.startsWith("video/");
            case "apk":
                return mime.equals("application/vnd.android.package-archive");
            case "document":
                return mime.startsWith("text/") || mime.equals("application/pdf") || mime.contains("msword")
                        || mime.contains("officedocument") || mime.contains("ms-excel") || mime.contains("ms-powerpoint");
            default:
                return false;
        }
    }
}
