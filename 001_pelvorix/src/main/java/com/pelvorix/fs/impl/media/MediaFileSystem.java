package com.pelvorix.fs.impl.media;

import android.webkit.MimeTypeMap;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;
import com.pelvorix.fs.impl.local.LocalFileObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/**
 * A library of one kind of file ("music://", "pic://"...): its top folder lists the files of
 * that kind found on the storage volumes, hidden files and folders left out. The files listed are
 * the device's own, so opening, renaming or deleting them goes to the local file system.
 */
public abstract class MediaFileSystem extends FileSystem {
    private final String root;

    protected MediaFileSystem(String scheme) {
        this.root = scheme + "://";
    }

    /**
     * Whether a file of this MIME type belongs to the library.
     */
    protected abstract boolean accepts(String mimeType);

    /**
     * How many files of the library the storage volumes hold.
     */
    public int getCount() {
        return findFiles(null).size();
    }

    private boolean accepts(File file) {
        String extension = PathUtils.getExtension(file.getName());
        if (extension == null) {
            return false;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase(Locale.ROOT));
        return mime != null && accepts(mime);
    }

    protected List<FileItem> findFiles(FileFilter2 filter) {
        List<FileItem> found = new ArrayList<FileItem>();
        Deque<File> folders = new ArrayDeque<File>();
        for (String path : PathUtils.getStoragePaths()) {
            folders.push(new File(path));
        }
        while (!folders.isEmpty()) {
            File[] files = folders.pop().listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.getName().startsWith(".")) {
                    continue;
                }
                if (file.isDirectory()) {
                    folders.push(file);
                } else if (accepts(file)) {
                    FileItem item = new LocalFileObject(file);
                    if (filter == null || filter.accept(item)) {
                        found.add(item);
                    }
                }
            }
        }
        return found;
    }

    private boolean isRoot(String path) {
        return path != null && path.startsWith(root) && path.substring(root.length()).replace("/", "").isEmpty();
    }

    @Override
    public FileItem getFileItem(String path) {
        return isRoot(path) ? toFileItem(path) : null;
    }

    @Override
    public FileItem toFileItem(String path) {
        return new BaseFileItem(path, FileType.FOLDER, PathUtils.getDisplayName(root));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        if (!isRoot(dir.getPath())) {
            throw new FileSystemException("No such folder: " + dir.getPath());
        }
        return findFiles(filter);
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        throw new FileSystemException("A library holds no folders: " + path);
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        throw new FileSystemException("A library holds no files of its own: " + path);
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        throw new FileSystemException("A library can't be deleted: " + item.getPath());
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        throw new FileSystemException("A library can't be renamed: " + item.getPath());
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        throw new FileSystemException("Not a file: " + path);
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        throw new FileSystemException("Not a file: " + path);
    }
}
