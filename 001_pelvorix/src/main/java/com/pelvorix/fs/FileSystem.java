package com.pelvorix.fs;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * One kind of storage (the device's folders, a server, a library...), registered with
 * FileSystemManager for the scheme of its paths.
 */
public abstract class FileSystem {

    /**
     * The item at path, or null when there is none.
     */
    public abstract FileItem getFileItem(String path) throws FileSystemException;

    /**
     * An item for path, made without asking the storage whether it exists.
     */
    public abstract FileItem toFileItem(String path);

    /**
     * The items in a folder that the filter accepts (all of them with a null filter).
     */
    public abstract List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException;

    /**
     * A page of a folder listed a page at a time: params holds "page" (from 0) and gets "more"
     * (true when another page follows). A folder listed whole ignores params.
     */
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter, com.pelvorix.android.util.TypedMap params) throws FileSystemException {
        return listFiles(dir, filter);
    }

    /**
     * Makes the folder and any missing parents; true when it exists afterwards.
     */
    public abstract boolean mkdir(String path) throws FileSystemException;

    /**
     * Makes an empty file; FileExistException when something is already there.
     */
    public abstract boolean createFile(String path) throws FileSystemException;

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public abstract boolean delete(FileItem item) throws FileSystemException;

    /**
     * Gives the item another name in the same folder.
     */
    public abstract boolean rename(FileItem item, String newName) throws FileSystemException;

    /**
     * Reads a file from offset on.
     */
    public abstract InputStream openInputStream(String path, long offset) throws FileSystemException;

    /**
     * Writes a file, from its start or after what it holds.
     */
    public abstract OutputStream openOutputStream(String path, boolean append) throws FileSystemException;
}
