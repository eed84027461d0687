package com.pelvorix.fs.impl.adb;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileExistException;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;
import com.pelvorix.fs.impl.server.ServerFileSystem;
import com.pelvorix.fs.impl.server.ServerListStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage of devices reached over ADB, "adb://host:port/path": the root "adb://" holds the
 * saved devices, a device's root its "/" folder. Files move through the device's sync service,
 * folders are made, deleted and renamed by its shell. Folder paths end with '/'.
 */
public class AdbFileSystem extends FileSystem {

    static boolean isRoot(String path) {
        return path.equals("adb://") || path.equals("adb:");
    }

    /** The path on the device ("/sdcard/x") of an "adb://host:port/sdcard/x/" path. */
    public static String devicePath(String path) {
        return ServerFileSystem.trimmed(ServerFileSystem.remotePath(path));
    }

    private static String childPath(String dir, AdbEntry entry) {
        return (dir.endsWith("/") ? dir : dir + "/") + entry.name + (entry.isDirectory() ? "/" : "");
    }

    @Override
    public FileItem getFileItem(String path) throws FileSystemException {
        // The root lists saved devices rather than a device path, so it is answered without any
        // connection.
        if (isRoot(path)) {
            return toFileItem(path);
        }
        try {
            AdbEntry entry = AdbConnection.of(path).stat(devicePath(path));
            // A mode of 0 from stat means nothing is at the path, which gives null rather than an
            // exception.
            return entry.exists() ? new AdbFile(path, entry) : null;
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    @Override
    public FileItem toFileItem(String path) {
        // Decided from the path alone, with no connection: the root, a path ending in '/', or a
        // device path of "/" is a folder.
        boolean folder = isRoot(path) || path.endsWith("/") || "/".equals(devicePath(path));
        return new BaseFileItem(path, folder ? FileType.FOLDER : FileType.FILE, FileItem.nameOf(path));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        List<FileItem> list = new ArrayList<FileItem>();
        if (isRoot(dir.getPath())) {
            for (FileItem device : ServerListStore.getServers(FexApplication.getInstance(), "adb://")) {
                if (filter == null || filter.accept(device)) {
                    list.add(device);
                }
            }
            return list;
        }
        List<AdbEntry> entries;
        try {
            entries = AdbConnection.of(dir.getPath()).list(devicePath(dir.getPath()));
        } catch (IOException e) {
            // The IOException's message is folded into the new exception's text.
            throw new FileSystemException("Can't list " + dir.getPath() + ": " + e.getMessage());
        }
        for (AdbEntry entry : entries) {
            FileItem item = new AdbFile(childPath(dir.getPath(), entry), entry);
            if (filter == null || filter.accept(item)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        try {
            AdbConnection device = AdbConnection.of(path);
            // The shell's output is ignored. With -p, missing parents are made too and an existing
            // folder is no error, and the stat that follows decides the result.
            device.shell("mkdir -p " + AdbConnection.quote(devicePath(path)));
            return device.stat(devicePath(path)).isDirectory();
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        try {
            AdbConnection device = AdbConnection.of(path);
            // Checked before the push, because push would otherwise write over the existing file.
            if (device.stat(devicePath(path)).exists()) {
                throw new FileExistException(path);
            }
            // Pushing zero bytes makes an empty file stamped with the current time.
            device.push(devicePath(path), new byte[0], System.currentTimeMillis());
            return true;
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        try {
            AdbConnection device = AdbConnection.of(item.getPath());
            device.shell("rm -rf " + AdbConnection.quote(devicePath(item.getPath())));
            // True only when a stat after rm -rf finds nothing left.
            return !device.stat(devicePath(item.getPath())).exists();
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        String from = devicePath(item.getPath());
        // The new name is placed in the same device folder as the old one.
        String to = PathUtils.getParentPath(from) + newName;
        try {
            AdbConnection device = AdbConnection.of(item.getPath());
            // An existing target makes the rename fail instead of being overwritten. The result is
            // whether a stat afterwards finds the target.
            if (device.stat(to).exists()) {
                throw new FileExistException(to);
            }
            device.shell("mv " + AdbConnection.quote(from) + " " + AdbConnection.quote(to));
            return device.stat(to).exists();
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        try {
            // The whole file is read into memory, and the offset is then skipped in that buffer,
            // not on the device.
            InputStream in = new ByteArrayInputStream(AdbConnection.of(path).pull(devicePath(path)));
            in.skip(offset);
            return in;
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        // Nothing is sent until the stream is closed; then all buffered bytes are pushed as one
        // file.
        AdbOutputStream out = new AdbOutputStream(AdbConnection.of(path), devicePath(path));
        if (append) {
            try {
                // For append, the current contents are pulled and written first, so the push on
                // close holds the old bytes followed by the new ones.
                out.write(AdbConnection.of(path).pull(devicePath(path)));
            } catch (IOException e) {
                throw new FileSystemException(e);
            }
        }
        return out;
    }
}
