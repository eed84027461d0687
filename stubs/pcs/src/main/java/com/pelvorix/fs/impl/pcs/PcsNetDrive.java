package com.pelvorix.fs.impl.pcs;

// Stands in for the cloud disk (PCS) as a net drive ("net://account:password@pcs/..."), whose
// server can't be had: the stand-in account (named by pelvorix.pcs.account, "pcs-user" by
// default) reaches the folder pelvorix.pcs.root names, the same one pcs:// shows; any other
// account is refused. Its sign-in is PcsLoginHelper's, so it has no sign-in page of its own.

import com.pelvorix.android.pop.netfs.INetFileSystem;
import com.pelvorix.android.pop.netfs.INetRefreshCallback;
import com.pelvorix.android.pop.netfs.NetFileInfo;
import com.pelvorix.android.pop.netfs.NetFsException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class PcsNetDrive implements INetFileSystem {

    private static String account() {
        return System.getProperty("pelvorix.pcs.account", "pcs-user");
    }

    /** The account's file at path, null for an account the cloud disk doesn't know. */
    private static File fileOf(String usr, String path) {
        String root = System.getProperty("pelvorix.pcs.root");
        if (root == null || !account().equals(usr)) {
            return null;
        }
        return new File(root, path == null ? "" : path);
    }

    private static NetFileInfo infoOf(File file, String path) {
        NetFileInfo info = new NetFileInfo();
        info.path = path;
        info.name = file.getName();
        info.lastModifiedTime = file.lastModified();
        info.size = file.length();
        info.isDirectory = file.isDirectory();
        info.readable = true;
        info.writable = true;
        return info;
    }

    @Override
    public Map<String, NetFileInfo> listFiles(String usr, String pass, String path, boolean force_refresh,
            INetRefreshCallback refresh_callback, HashMap<String, Object> retInfo) throws NetFsException {
        File dir = fileOf(usr, path);
        if (dir == null) {
            throw new NetFsException("The cloud disk doesn't know the account " + usr, NetFsException.ERROR_CODE.NETFS_ERROR_AUTH_FAILED);
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        String parent = path.endsWith("/") ? path : path + "/";
        Map<String, NetFileInfo> infos = new HashMap<String, NetFileInfo>();
        for (File file : files) {
            infos.put(parent + file.getName(), infoOf(file, parent + file.getName()));
        }
        return infos;
    }

    @Override
    public NetFileInfo getFileInfo(String usr, String pass, String path) {
        File file = fileOf(usr, path);
        return file == null || !file.exists() ? null : infoOf(file, path);
    }

    @Override
    public boolean exists(String usr, String pass, String path) {
        File file = fileOf(usr, path);
        return file != null && file.exists();
    }

    @Override
    public boolean mkDirs(String usr, String pass, String path) {
        File dir = fileOf(usr, path);
        return dir != null && dir.mkdirs();
    }

    @Override
    public boolean createFile(String usr, String pass, String path, boolean isDirectory) {
        File file = fileOf(usr, path);
        if (file == null) {
            return false;
        }
        if (isDirectory) {
            return file.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean deleteFile(String usr, String pass, String path) {
        File file = fileOf(usr, path);
        return file != null && delete(file);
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
    public boolean renameFile(String usr, String pass, String oldpath, String newpath) {
        File from = fileOf(usr, oldpath);
        return from != null && from.renameTo(fileOf(usr, newpath));
    }

    @Override
    public InputStream getFileInputStream(String usr, String pass, String path, long offset) {
        File file = fileOf(usr, path);
        try {
            InputStream in = new FileInputStream(file);
            in.skip(offset);
            return in;
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public OutputStream getFileOutputStream(String usr, String pass, String path, long length) {
        File file = fileOf(usr, path);
        if (file == null) {
            return null;
        }
        file.getParentFile().mkdirs();
        try {
            return new FileOutputStream(file);
        } catch (IOException e) {
            return null;
        }
    }

    /** None: the cloud disk signs in through PcsLoginHelper. */
    @Override
    public String getOAuthLoginUrl() {
        return null;
    }

    /** The account that signed in (what PcsLoginHelper returned), when the cloud disk knows it. */
    @Override
    public String getUserLoginName(String requestToken) {
        return account().equals(requestToken) ? requestToken : null;
    }

    @Override
    public boolean getRegisterPrepareInfo(Object[] ret_prepare_info) {
        return false;
    }

    @Override
    public String createShare(String usr, String pass, String path, HashMap<String, Object> retInfo)
            throws NetFsException {
        throw new NetFsException("The cloud disk's shared links can't be had", null);
    }

    @Override
    public boolean removeShare(String usr, String pass, String path, HashMap<String, Object> retInfo)
            throws NetFsException {
        throw new NetFsException("The cloud disk's shared links can't be had", null);
    }
}
