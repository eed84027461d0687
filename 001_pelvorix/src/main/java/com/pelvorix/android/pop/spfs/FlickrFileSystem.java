/*
 * Shows a photo account as a flat file system that cannot be changed here. Every path resolves to
 * a folder that exists. Listing any folder asks the server for all photo ids and builds one
 * SPFileObject per id with its privacy flags, keeping those the filter accepts.
 * InstagramFileSystem reuses the listing by passing its own scheme and overriding listPhotos and
 * getPerms. Every write, and every content read, throws the same FileSystemException.
 */
package com.pelvorix.android.pop.spfs;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The Flickr account's photos under "flickr://", each with its privacy flags; the photos are only
 * listed and their privacy edited here.
 */
public class FlickrFileSystem extends FileSystem {
    final String root;

    /**
     * Stands for whatever path is asked for, so lookups never fail and never reach the server.
     */
    private static class Folder extends FileItem {
        Folder(String path) {
            super(path);
            type = FileType.FOLDER;
        }

        @Override
        public boolean exists() {
            return true;
        }
    }

    public FlickrFileSystem() {
        this("flickr");
    }

    /** The same listing under another photo network's scheme; the subclass gives its photos. */
    protected FlickrFileSystem(String scheme) {
        root = scheme + "://";
    }

    protected List<String> listPhotos() throws IOException {
        return FlickrServer.listPhotos();
    }

    /**
     * SPFileObject reads the first three slots as public, friend and family.
     */
    protected boolean[] getPerms(String id) throws IOException {
        return FlickrServer.getPerms(id);
    }

    @Override
    public FileItem getFileItem(String path) throws FileSystemException {
        return toFileItem(path);
    }

    @Override
    public FileItem toFileItem(String path) {
        // The path is not checked, so even a photo's path becomes a folder here.
        return new Folder(path);
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        // dir is ignored, so every folder lists the same photos.
        List<FileItem> list = new ArrayList<FileItem>();
        try {
            for (String id : listPhotos()) {
                FileItem photo = new SPFileObject(root + id, id, getPerms(id));
                if (filter == null || filter.accept(photo)) {
                    list.add(photo);
                }
            }
        } catch (IOException e) {
            // Only the message is kept, not the cause.
            throw new FileSystemException(e.getMessage());
        }
        return list;
    }

    private static FileSystemException readOnly() {
        return new FileSystemException("Flickr photos can't be changed here");
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        throw readOnly();
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        throw readOnly();
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        throw readOnly();
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        throw readOnly();
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        // Content cannot be read through this file system either.
        throw readOnly();
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        throw readOnly();
    }
}
