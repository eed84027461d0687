package com.pelvorix.fs.impl.smb;

import com.hierynomus.ntlm.NtlmException;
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
import com.pelvorix.fs.impl.server.ServerListStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import jcifs.smb.SmbAuthException;

/**
 * Windows shares, for "smb://[domain;]user:password@host[:port]/share/path" paths: each call goes
 * through SmbDispatcher to SMB2 (smbj) or SMB1 (jcifs), whichever the host speaks. Folder paths
 * end with '/'. The root "smb://" holds the saved servers; deleting one forgets it.
 */
public class SmbFileSystem extends FileSystem {

    /**
     * Picks up the protocol versions of the saved servers.
     */
    public SmbFileSystem() {
        SmbDispatcher.loadSmbHosts();
    }

    private static String folderPath(String path) {
        return path.endsWith("/") ? path : path + "/";
    }

    @Override
    public FileItem getFileItem(String path) throws FileSystemException {
        if (PathUtils.isSmbRootPath(path)) {
            return toFileItem(path);
        }
        FileItem item = SmbDispatcher.getFile(path);
        return item != null && item.exists() ? item : null;
    }

    @Override
    public FileItem toFileItem(String path) {
        return new BaseFileItem(path, path.endsWith("/") ? FileType.FOLDER : FileType.FILE, FileItem.nameOf(path));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        if (PathUtils.isSmbRootPath(dir.getPath())) {
            List<FileItem> servers = new ArrayList<FileItem>();
            for (FileItem server : ServerListStore.getServers(FexApplication.getInstance(), "smb://")) {
                if (filter == null || filter.accept(server)) {
                    servers.add(server);
                }
            }
            return servers;
        }
        List<FileItem> list;
        try {
            ListingFilter listing = new ListingFilter(filter);
            list = SmbDispatcher.listFiles(folderPath(dir.getPath()), listing, listing);
        } catch (NtlmException e) {
            throw logonFailure(dir.getPath(), e);
        } catch (FileSystemException e) {
            throw isLogonFailure(e) ? logonFailure(dir.getPath(), e) : e;
        }
        if (list == null) {
            throw new FileSystemException("Can't list " + PathUtils.stripUserInfo(dir.getPath()));
        }
        return list;
    }

    private static boolean isLogonFailure(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof NtlmException || t instanceof SmbAuthException) {
                return true;
            }
        }
        return false;
    }

    /** A refused user name or password, said as such, with what refused it as the cause. */
    private static FileSystemException logonFailure(String path, Throwable cause) {
        FileSystemException e = new FileSystemException("Logon failure: the SMB server "
                + PathUtils.getHost(path) + " refused the user name or password");
        e.initCause(cause);
        return e;
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        return SmbDispatcher.mkDirs(folderPath(path));
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        if (!SmbDispatcher.createFile(path, false)) {
            throw new FileExistException(path);
        }
        return true;
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        if (AppContext.getInstance(FexApplication.getInstance()).removeServerPath(item.getPath())) {
            return true;
        }
        return SmbDispatcher.deleteFile(FexApplication.getInstance(), item.getPath(), new DeleteCallback());
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        String path = item.getPath();
        boolean folder = path.endsWith("/");
        String name = FileItem.nameOf(path);
        String parent = path.substring(0, path.length() - name.length() - (folder ? 1 : 0));
        return SmbDispatcher.renameFile(path, parent + newName + (folder ? "/" : ""));
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        InputStream in = SmbDispatcher.getFileInputStream(path, offset);
        if (in == null) {
            throw new FileSystemException("Can't read " + PathUtils.stripUserInfo(path));
        }
        return in;
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        long offset = append && SmbDispatcher.exists(path) ? SmbDispatcher.getFileLength(path) : 0;
        return SmbDispatcher.getFileOutputStream(path, offset);
    }
}
