package com.pelvorix.fs.impl.netfs;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.netfs.INetFileSystem;
import com.pelvorix.android.pop.netfs.NetFileInfo;
import com.pelvorix.android.pop.netfs.NetFsException;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileExistException;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;
import com.pelvorix.fs.impl.server.ServerListStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The net drives, for paths "net://user:password@type/path": each drive type is served by its
 * INetFileSystem, for the account that the user part names. The root "net://" holds the saved
 * accounts; deleting one forgets it.
 */
public class NetFileSystem extends FileSystem {
    private final Map<String, INetFileSystem> drives;

    NetFileSystem(Map<String, INetFileSystem> drives) {
        this.drives = drives;
    }

    INetFileSystem driveOf(String path) throws FileSystemException {
        INetFileSystem drive = drives.get(PathUtils.getNetType(path));
        if (drive == null) {
            throw new FileSystemException("No net drive for " + PathUtils.stripUserInfo(path));
        }
        return drive;
    }

    /**
     * The drive's own path: "/a/b" for "net://u:p@dropbox/a/b", "/" for the drive's root.
     */
    static String drivePath(String path) {
        String rest = path.substring(PathUtils.getHostIndex(path));
        int slash = rest.indexOf('/');
        String p = slash < 0 ? "/" : rest.substring(slash);
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static String user(String path) {
        return PathUtils.getUserName(path);
    }

    private static String password(String path) {
        return PathUtils.getPassword(path);
    }

    @Override
    public FileItem getFileItem(String path) throws FileSystemException {
        if (isRoot(path)) {
            return new NetFileItem(path, FileType.FOLDER);
        }
        String p = drivePath(path);
        if (p.equals("/")) {
            return new NetFileItem(path, FileType.FOLDER);
        }
        NetFileInfo info = driveOf(path).getFileInfo(user(path), password(path), p);
        return info == null ? null : new NetFileItem(path, info);
    }

    private static boolean isRoot(String path) {
        return PathUtils.getHost(path).length() == 0;
    }

    @Override
    public FileItem toFileItem(String path) {
        boolean folder = path.endsWith("/") || drivePath(path).equals("/");
        return new NetFileItem(path, folder ? FileType.FOLDER : FileType.FILE);
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        String path = dir.getAbsolutePath();
        if (isRoot(path)) {
            List<FileItem> accounts = new ArrayList<FileItem>();
            for (FileItem account : ServerListStore.getServers(FexApplication.getInstance(), "net://")) {
                if (filter == null || filter.accept(account)) {
                    accounts.add(account);
                }
            }
            return accounts;
        }
        Map<String, NetFileInfo> infos;
        try {
            infos = driveOf(path).listFiles(user(path), password(path), drivePath(path), true, null, null);
        } catch (NetFsException e) {
            throw new FileSystemException(e);
        }
        if (infos == null) {
            throw new FileSystemException("Can't list " + PathUtils.stripUserInfo(path));
        }
        String parent = path.endsWith("/") ? path : path + "/";
        List<FileItem> list = new ArrayList<FileItem>();
        for (NetFileInfo info : infos.values()) {
            FileItem item = new NetFileItem(parent + info.name, info);
            if (filter == null || filter.accept(item)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        INetFileSystem drive = driveOf(path);
        if (drive.mkDirs(user(path), password(path), drivePath(path))) {
            return true;
        }
        FileItem item = getFileItem(path);
        return item != null && item.getFileType().isDirectory();
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        INetFileSystem drive = driveOf(path);
        if (drive.exists(user(path), password(path), drivePath(path))) {
            throw new FileExistException(path);
        }
        return drive.createFile(user(path), password(path), drivePath(path), false);
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        String path = item.getAbsolutePath();
        if (AppContext.getInstance(FexApplication.getInstance()).removeServerPath(path)) {
            return true;
        }
        return driveOf(path).deleteFile(user(path), password(path), drivePath(path));
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        String path = item.getAbsolutePath();
        String p = drivePath(path);
        String target = p.substring(0, p.lastIndexOf('/') + 1) + newName;
        return driveOf(path).renameFile(user(path), password(path), p, target);
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        InputStream in = driveOf(path).getFileInputStream(user(path), password(path), drivePath(path), offset);
        if (in == null) {
            throw new FileSystemException("Can't read " + PathUtils.stripUserInfo(path));
        }
        return in;
    }

    /**
     * A net drive takes a file whole: appending is not offered.
     */
    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        if (append) {
            throw new FileSystemException("Can't append to " + PathUtils.stripUserInfo(path));
        }
        OutputStream out = driveOf(path).getFileOutputStream(user(path), password(path), drivePath(path), 0);
        if (out == null) {
            throw new FileSystemException("Can't write " + PathUtils.stripUserInfo(path));
        }
        return out;
    }
}
