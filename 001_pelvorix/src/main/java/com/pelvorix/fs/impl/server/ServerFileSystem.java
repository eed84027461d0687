package com.pelvorix.fs.impl.server;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileExistException;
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
 * Servers reached by "scheme://user:password@host[:port]/path" (FTP, FTPS, SFTP, WebDAV): each
 * call opens its own connection. The bare "scheme://" holds the saved servers of all these kinds;
 * deleting one forgets it. Folder paths end with '/'. Subclasses speak the protocol on the
 * server's own path ("/folder/file").
 */
public abstract class ServerFileSystem extends FileSystem {
    private static final String[] SERVER_LISTS = {"ftp://", "ftps://", "sftp://", "webdav://", "webdavs://"};

    /** The protocol's name in messages ("FTP"). */
    final String protocol;

    protected ServerFileSystem(String protocol) {
        this.protocol = protocol;
    }

    /** The folder's items as the server lists them, the folder itself left out. */
    protected abstract List<FileItem> list(String path, String remote) throws FileSystemException;

    /** The item at remote, or null when there is none. */
    protected abstract FileItem stat(String path, String remote) throws FileSystemException;

    protected abstract void makeFolder(String path, String remote) throws FileSystemException;

    /** Deletes a file or an empty folder. */
    protected abstract void deleteOne(String path, String remote, boolean folder) throws FileSystemException;

    protected abstract void move(String path, String remote, String newRemote) throws FileSystemException;

    protected abstract InputStream read(String path, String remote, long offset) throws FileSystemException;

    protected abstract OutputStream write(String path, String remote, boolean append) throws FileSystemException;

    /** "ftp://" and the like: the server list. */
    static boolean isServerList(String path) {
        return path.endsWith("://");
    }

    /** The path on the server: "/" for the server itself. */
    public static String remotePath(String path) {
        int start = PathUtils.getHostIndex(path) + PathUtils.getServerAddress(path).length();
        String remote = path.substring(start);
        return remote.isEmpty() ? "/" : remote;
    }

    /** The port in the path, or the protocol's own. */
    protected static int port(String path, int fallback) {
        String address = PathUtils.getServerAddress(path);
        int colon = address.lastIndexOf(':');
        if (colon < 0 || address.endsWith("]")) {
            return fallback;
        }
        try {
            return Integer.parseInt(address.substring(colon + 1));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A refused user name or password, said as such, with what refused it as the cause. */
    protected FileSystemException logonFailure(String path, Throwable cause) {
        FileSystemException e = new FileSystemException("Logon failure: the " + protocol + " server "
                + PathUtils.getHost(path) + " refused the user name or password");
        e.initCause(cause);
        return e;
    }

    protected FileSystemException connectFailure(String path, Throwable cause) {
        FileSystemException e = new FileSystemException("Can't connect to the " + protocol + " server "
                + PathUtils.getHost(path));
        e.initCause(cause);
        return e;
    }

    protected static FileSystemException failure(String message, Throwable cause) {
        FileSystemException e = new FileSystemException(message);
        e.initCause(cause);
        return e;
    }

    /** Reads and drops the stream's first count bytes, or all of it when it is shorter. */
    protected static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    break;
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }

    private static String folderPath(String path) {
        return path.endsWith("/") ? path : path + "/";
    }

    /** The remote path without its closing '/' ("/" stays). */
    public static String trimmed(String remote) {
        return remote.length() > 1 && remote.endsWith("/") ? remote.substring(0, remote.length() - 1) : remote;
    }

    @Override
    public FileItem getFileItem(String path) throws FileSystemException {
        if (isServerList(path) || "/".equals(remotePath(path))) {
            return toFileItem(path);
        }
        return stat(path, trimmed(remotePath(path)));
    }

    @Override
    public FileItem toFileItem(String path) {
        boolean folder = path.endsWith("/") || isServerList(path) || "/".equals(remotePath(path));
        return new BaseFileItem(path, folder ? FileType.FOLDER : FileType.FILE, FileItem.nameOf(path));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        List<FileItem> items = new ArrayList<FileItem>();
        if (isServerList(dir.getPath())) {
            for (String prefix : SERVER_LISTS) {
                for (FileItem server : ServerListStore.getServers(FexApplication.getInstance(), prefix)) {
                    if (filter == null || filter.accept(server)) {
                        items.add(server);
                    }
                }
            }
            return items;
        }
        String path = folderPath(dir.getPath());
        for (FileItem item : list(path, remotePath(path))) {
            if (filter == null || filter.accept(item)) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        String remote = trimmed(remotePath(path));
        String made = "";
        for (String part : remote.substring(1).split("/")) {
            made += "/" + part;
            FileItem item = stat(path, made);
            if (item == null) {
                makeFolder(path, made);
            } else if (!item.getFileType().isDirectory()) {
                throw new FileExistException(path);
            }
        }
        return true;
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        if (stat(path, remotePath(path)) != null) {
            throw new FileExistException(path);
        }
        try {
            write(path, remotePath(path), false).close();
        } catch (IOException e) {
            throw failure("Can't create " + PathUtils.toDisplayPath(path), e);
        }
        return true;
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        if (AppContext.getInstance(FexApplication.getInstance()).removeServerPath(item.getPath())) {
            return true;
        }
        String path = item.getPath();
        boolean folder = item.getFileType().isDirectory();
        if (folder) {
            for (FileItem child : list(folderPath(path), remotePath(folderPath(path)))) {
                delete(child);
            }
        }
        deleteOne(path, trimmed(remotePath(path)), folder);
        return true;
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        String remote = trimmed(remotePath(item.getPath()));
        move(item.getPath(), remote, PathUtils.getParentPath(remote) + newName);
        return true;
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        return read(path, remotePath(path), offset);
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        return write(path, remotePath(path), append);
    }
}
