package com.pelvorix.fs.impl.local;

import com.pelvorix.fs.FileExistException;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's own folders, for plain paths ("/sdcard/a.txt") and "file://" ones.
 */
public class LocalFileSystem extends FileSystem {

    static File toFile(String path) {
        return new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
    }

    private static File fileOf(FileItem item) {
        return item instanceof LocalFileObject ? ((LocalFileObject) item).getFile() : toFile(item.getAbsolutePath());
    }

    @Override
    public FileItem getFileItem(String path) {
        File file = toFile(path);
        return file.exists() ? new LocalFileObject(file) : null;
    }

    @Override
    public FileItem toFileItem(String path) {
        return new LocalFileObject(toFile(path));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        File[] files = fileOf(dir).listFiles();
        if (files == null) {
            throw new FileSystemException("Can't list " + dir.getPath());
        }
        List<FileItem> list = new ArrayList<FileItem>();
        for (File file : files) {
            FileItem item = new LocalFileObject(file);
            if (filter == null || filter.accept(item)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public boolean mkdir(String path) {
        File dir = toFile(path);
        return dir.mkdirs() || dir.isDirectory();
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        File file = toFile(path);
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            if (!file.createNewFile()) {
                throw new FileExistException(path);
            }
            return true;
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    @Override
    public boolean delete(FileItem item) {
        return delete(fileOf(item));
    }

    private static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                if (!delete(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    @Override
    public boolean rename(FileItem item, String newName) {
        File file = fileOf(item);
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(toFile(path));
            in.getChannel().position(offset);
            return in;
        } catch (IOException e) {
            IoUtils.closeQuietly(in);
            throw new FileSystemException(e);
        }
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        try {
            return new FileOutputStream(toFile(path), append);
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }
}
