package com.pelvorix.fs;

import com.pelvorix.fs.util.comparator.NameComparator;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * File operations by path or item, whatever file system holds them: each call goes to the file
 * system registered for the path's scheme.
 */
public class FileManager {
    private static final FileManager instance = new FileManager();

    private FileManager() {
    }

    public static FileManager getInstance() {
        return instance;
    }

    private static FileSystem fileSystemOf(String path) throws FileSystemException {
        FileSystem fs = FileSystemManager.getInstance().getFileSystemFor(path);
        if (fs == null) {
            throw new FileSystemException("No file system for " + path);
        }
        return fs;
    }

    /**
     * The item at path as it is now, or null when there is none or it can't be reached.
     */
    public FileItem getFileItem(String path) {
        try {
            FileItem item = fileSystemOf(path).getFileItem(path);
            if (item != null) {
                FileSystemManager.getInstance().remember(item);
            }
            return item;
        } catch (FileSystemException e) {
            return null;
        }
    }

    /**
     * An item for path, made without looking at the file; null for a path no file system serves.
     */
    public FileItem toFileItem(String path) {
        FileSystem fs = FileSystemManager.getInstance().getFileSystemFor(path);
        return fs == null ? null : fs.toFileItem(path);
    }

    /**
     * Whether something is at path; FileSystemException when its file system can't tell.
     */
    public boolean exists(String path) throws FileSystemException {
        return fileSystemOf(path).getFileItem(path) != null;
    }

    public boolean isDirectory(String path) throws FileSystemException {
        FileItem item = fileSystemOf(path).getFileItem(path);
        return item != null && item.getFileType().isDirectory();
    }

    public List<FileItem> listFiles(String path) throws FileSystemException {
        return listFiles(toFileItem(path), null);
    }

    /**
     * A folder's items in name order; those whose names start with '.' only when showHidden.
     */
    public List<FileItem> listFiles(String path, boolean showHidden) throws FileSystemException {
        ListingOptions options = new ListingOptions();
        options.showHidden = showHidden;
        options.comparator = new NameComparator();
        return options.apply(listFiles(path));
    }

    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        if (dir == null) {
            throw new FileSystemException("No file system for the folder");
        }
        List<FileItem> list = fileSystemOf(dir.getPath()).listFiles(dir, filter);
        for (FileItem item : list) {
            FileSystemManager.getInstance().remember(item);
        }
        return list;
    }

    public boolean mkdir(String path) throws FileSystemException {
        boolean made = fileSystemOf(path).mkdir(path);
        FileSystemManager.getInstance().refresh(path);
        return made;
    }

    public boolean createFile(String path) throws FileSystemException {
        boolean made = fileSystemOf(path).createFile(path);
        FileSystemManager.getInstance().refresh(path);
        return made;
    }

    public boolean deleteFile(FileItem item) throws FileSystemException {
        boolean deleted = fileSystemOf(item.getPath()).delete(item);
        FileSystemManager.getInstance().refresh(item.getPath() + "*");
        return deleted;
    }

    /**
     * Renames within the folder; an existing item of the new name is replaced only when
     * overwrite is set, else FileExistException.
     */
    public boolean renameFile(FileItem item, String newName, boolean overwrite) throws FileSystemException {
        FileSystem fs = fileSystemOf(item.getPath());
        String path = item.getPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String target = path.substring(0, path.lastIndexOf('/') + 1) + newName;
        FileItem existing = fs.getFileItem(target);
        if (existing != null) {
            if (!overwrite) {
                throw new FileExistException(target);
            }
            fs.delete(existing);
        }
        boolean renamed = fs.rename(item, newName);
        FileSystemManager.getInstance().refresh(item.getPath() + "*");
        FileSystemManager.getInstance().refresh(target);
        return renamed;
    }

    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        return fileSystemOf(path).openInputStream(path, offset);
    }

    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        OutputStream out = fileSystemOf(path).openOutputStream(path, append);
        FileSystemManager.getInstance().refresh(path);
        return out;
    }
}
