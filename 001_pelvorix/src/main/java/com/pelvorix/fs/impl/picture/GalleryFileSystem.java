package com.pelvorix.fs.impl.picture;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileType;
import com.pelvorix.fs.impl.media.MediaFileSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The picture albums under "gallery://local/buckets/": it lists the folders holding pictures (the
 * buckets), each as "gallery://local/buckets" + the folder's path, which lists its pictures.
 */
public class GalleryFileSystem extends MediaFileSystem {
    private static final String ROOT = "gallery://local/buckets";

    public GalleryFileSystem() {
        super("gallery");
    }

    @Override
    protected boolean accepts(String mimeType) {
        return mimeType.startsWith("image/");
    }

    @Override
    public FileItem getFileItem(String path) {
        return path != null && path.startsWith(ROOT) ? toFileItem(path) : null;
    }

    @Override
    public FileItem toFileItem(String path) {
        return new BaseFileItem(path, FileType.FOLDER, PathUtils.getDisplayName(path));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) {
        // "/" for the list of buckets
        String folder = new File("/" + dir.getPath().substring(ROOT.length())).getPath();
        List<FileItem> found = new ArrayList<FileItem>();
        Set<String> buckets = new HashSet<String>();
        for (FileItem picture : findFiles(null)) {
            String parent = new File(picture.getPath()).getParent();
            FileItem item = null;
            if (folder.equals("/")) {
                item = buckets.add(parent) ? toFileItem(ROOT + parent) : null;
            } else if (folder.equals(parent)) {
                item = picture;
            }
            if (item != null && (filter == null || filter.accept(item))) {
                found.add(item);
            }
        }
        return found;
    }
}
