package com.pelvorix.fs.impl.pcs;

// Stands in for the cloud disk's (PCS) file system, whose server can't be had: "pcs://a/b" is
// the file a/b of a local folder named by the setting pelvorix.pcs.root, reached only while the
// stand-in account is signed in (else the error 31045, the sign-in is not valid, goes to the
// error callback and the call fails). The quota is that folder's disk.

import com.pelvorix.android.ui.pcs.PcsAccountManager;
import com.pelvorix.fs.FileExistException;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PcsFileSystem extends FileSystem {
    /** The error code of a sign-in that is missing or no longer valid. */
    public static final int ERROR_NOT_SIGNED_IN = 31045;

    private static ErrorCallback errorCallback;
    private static PcsFileObject rootFile;

    public static void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    /** The folder standing in for the account's disk. */
    static File rootFolder() throws FileSystemException {
        String root = System.getProperty("pelvorix.pcs.root");
        if (root == null) {
            throw new FileSystemException("No folder is set for the cloud disk (pelvorix.pcs.root)");
        }
        return new File(root);
    }

    /** The file behind a pcs:// path, once the account is signed in. */
    static File toFile(String path) throws FileSystemException {
        if (!PcsAccountManager.getInstance().isFormal()) {
            String message = "Not signed in to the cloud disk";
            if (errorCallback != null) {
                errorCallback.onError(path, ERROR_NOT_SIGNED_IN, message);
            }
            throw new FileSystemException(message);
        }
        String rel = path.startsWith("pcs://") ? path.substring("pcs://".length()) : path;
        return rel.length() == 0 ? rootFolder() : new File(rootFolder(), rel);
    }

    public static synchronized FileItem getRootFile() {
        if (rootFile == null) {
            rootFile = new PcsFileObject("pcs://", new File(System.getProperty("pelvorix.pcs.root", "/")));
        }
        return rootFile;
    }

    /**
     * The free and the total bytes of the cloud disk holding path.
     */
    public static long[] getQuota(String path) throws FileSystemException {
        File root = rootFolder();
        return new long[] {root.getUsableSpace(), root.getTotalSpace()};
    }

    private static String child(String dir, String name) {
        return dir.endsWith("/") ? dir + name : dir + "/" + name;
    }

    @Override
    public FileItem getFileItem(String path) throws FileSystemException {
        File file = toFile(path);
        return file.exists() ? new PcsFileObject(path, file) : null;
    }

    @Override
    public FileItem toFileItem(String path) {
        String rel = path.startsWith("pcs://") ? path.substring("pcs://".length()) : path;
        return new PcsFileObject(path, new File(System.getProperty("pelvorix.pcs.root", "/"), rel));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        File[] files = toFile(dir.getPath()).listFiles();
        if (files == null) {
            throw new FileSystemException("Can't list " + dir.getPath());
        }
        List<FileItem> list = new ArrayList<FileItem>();
        for (File file : files) {
            FileItem item = new PcsFileObject(child(dir.getPath(), file.getName()), file);
            if (filter == null || filter.accept(item)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        File dir = toFile(path);
        return dir.mkdirs() || dir.isDirectory();
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        File file = toFile(path);
        file.getParentFile().mkdirs();
        try {
            if (!file.createNewFile()) {
                throw new FileExistException(path);
            }
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
        return true;
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        return delete(toFile(item.getPath()));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        File file = toFile(item.getPath());
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        try {
            InputStream in = new FileInputStream(toFile(path));
            in.skip(offset);
            return in;
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        File file = toFile(path);
        file.getParentFile().mkdirs();
        try {
            return new FileOutputStream(file, append);
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }
}
