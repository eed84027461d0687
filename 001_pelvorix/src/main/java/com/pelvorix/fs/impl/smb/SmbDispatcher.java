/*
 * Records, per SMB server, whether it speaks SMB1 or SMB2, and sends each file operation to
 * SmbFileOps or SmbV2FileSystem to match. Every public operation first calls
 * ensureSmbVersionKnown. For a server in neither set, that method runs checkSmbVersion, whose
 * probes fill smb1Hosts or smb2Hosts through addSmb1Host and addSmb2Host, which also save the
 * version in AppContext. loadSmbHosts rebuilds the sets from the saved server list and stored
 * versions; if it has not run, the first operation on each server probes the network. The sets are
 * static and shared by all calling threads.
 */
package com.pelvorix.fs.impl.smb;

import android.content.Context;
import android.text.TextUtils;

import com.pelvorix.task.listener.ProgressListener;
import com.pelvorix.task.listener.ResultCallback;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.usage.UsageRecorder;
import com.pelvorix.android.util.Logger;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileDetails;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.server.ServerListStore;
import com.hierynomus.ntlm.NtlmException;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jcifs.smb.SmbAuthException;
import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;

/**
 * Routes each SMB file operation to the SMB2 or the SMB1 implementation, depending on which set
 * holds the path's host. A host in neither set is probed once with checkSmbVersion before its
 * first operation. The key is PathUtils.getServerAddress, so all paths on one server (host and
 * port) share one decision.
 */
public class SmbDispatcher {

    /**
     * Read once from AppContext when the class initializes; volatile so a value written on one
     * thread is seen by others.
     */
    public static volatile boolean smb2Preferred = false;
    public static volatile boolean initialized = false;

    /**
     * Keys are PathUtils.getServerAddress results. Synchronized sets let the unsynchronized
     * dispatch methods call contains while the synchronized add methods write.
     */
    private static Set<String> smb1Hosts = Collections.synchronizedSet(new HashSet<String>());
    private static Set<String> smb2Hosts = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Plain HashMap, written only inside synchronized methods: 1 when addSmb2Host gets
     * isRandomSecurity true, 2 when false, or the stored level on reload.
     */
    private static HashMap<String, Integer> hostSecurityLevels = new HashMap<>();

    static {
        // Runs at class load, so FexApplication.getInstance must already return the application by
        // the first use of this class.
        smb2Preferred = AppContext.getInstance(FexApplication.getInstance()).isSmb2Preferred();
    }

    /**
     * The offset goes unchanged to the backend, which starts reading at that byte position.
     */
    public static InputStream getFileInputStream(String path, long offset) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        // SMB2 is checked before SMB1, so a host that is in both sets is always served by
        // SmbV2FileSystem.
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.getFileInputStream(path, offset);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.openInputStreamAt(path, offset);
        }
        // Reached when the probe reported success but recorded no host, for example an empty
        // server address, which addSmb1Host and addSmb2Host ignore.
        throw new FileSystemException("getFileInputStream:No such FileSystem to handle:" + host);
    }

    public static OutputStream getFileOutputStream(String path, long offset) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.getFileOutputStream(path, offset);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.openOutputStreamAt(path, offset);
        }
        throw new FileSystemException("getFileOutputStream:No such FileSystem to handle:" + host);
    }

    public static boolean deleteFile(Context context, String path, ResultCallback progressListener) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.deleteFile(context, path, progressListener);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.deleteFile(context, path, progressListener);
        }
        throw new FileSystemException("deleteFile:No such FileSystem to handle:" + host);
    }

    public static boolean renameFile(String path, String dest) throws FileSystemException {
        Logger.e("rename", "src:" + path + "|dest:" + dest);
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.renameFile(path, dest);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.renameFile(path, dest);
        }
        throw new FileSystemException("renameFile:No such FileSystem to handle:" + host);
    }

    /**
     * Only the source path's host picks the backend; dest is passed through unchanged. On SMB2 a
     * move is the same renameFile call, while SMB1 uses replaceDirectory.
     */
    public static boolean moveFile(String src, String dest) throws FileSystemException {
        ensureSmbVersionKnown(src);
        String host = PathUtils.getServerAddress(src);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.renameFile(src, dest);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.replaceDirectory(src, dest);
        }
        throw new FileSystemException("moveFile:No such FileSystem to handle:" + host);
    }

    public static List<FileItem> listFiles(String path, FileFilter2 filter, ProgressListener<String> progressListener) throws FileSystemException {
        // Counted before the probe, so a listing that fails to connect is still recorded.
        UsageRecorder.recordSmbOpen();
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        List<FileItem> fileItems;
        if (smb2Hosts.contains(host)) {
            fileItems = SmbV2FileSystem.listFiles(path, filter, progressListener);
        } else if (smb1Hosts.contains(host)) {
            fileItems = SmbFileOps.listFiles(path, filter, progressListener);
        } else {
            throw new FileSystemException("listFiles:No such FileSystem to handle:" + host);
        }
        return fileItems;
    }

    public static boolean createFile(String path, boolean dir) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.createFile(path, dir);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.createEntry(path, dir);
        }
        throw new FileSystemException("createFile:No such FileSystem to handle:" + host);
    }

    /**
     * Copies details from srcFileInfo onto the file at path. The SMB1 branch goes through
     * setLastModified2.
     */
    public static void adjustDestFileProperties(String path, FileItem srcFileInfo) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            SmbV2FileSystem.adjustDestFileProperties(path, srcFileInfo);
        } else if (smb1Hosts.contains(host)) {
            SmbFileOps.setLastModified2(path, srcFileInfo);
        } else {
            throw new FileSystemException("adjustDestFileProperites:No such FileSystem to handle:" + host);
        }
    }

    public static boolean exists(String path) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.exists(path);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.exists2(path);
        }
        throw new FileSystemException("exists:No such FileSystem to handle:" + host);
    }

    public static boolean mkDirs(String path) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.mkDirs(path);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.mkdirs(path);
        }
        throw new FileSystemException("mkDirs:No such FileSystem to handle:" + host);
    }

    public static long getFileLength(String path) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.getFileLength(path);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.getFileSize(path);
        }
        throw new FileSystemException("getFileLength:No such FileSystem to handle:" + host);
    }

    public static boolean isDir(String path) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.isDir(path);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.isDirectory(path);
        }
        throw new FileSystemException("isDir:No such FileSystem to handle:" + host);
    }

    public static FileDetails getFileInfo(String path) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.getFileInfo(path);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.getFileDetails(path);
        }
        throw new FileSystemException("getFileInfo:No such FileSystem to handle:" + host);
    }

    /**
     * Without an offset this uses getOutputStream and openOutputStream rather than the offset
     * variants above.
     */
    public static OutputStream getFileOutputStream(String path) throws FileSystemException {
        ensureSmbVersionKnown(path);
        String host = PathUtils.getServerAddress(path);
        if (smb2Hosts.contains(host)) {
            return SmbV2FileSystem.getOutputStream(path);
        } else if (smb1Hosts.contains(host)) {
            return SmbFileOps.openOutputStream(path);
        }
        throw new FileSystemException("getFileOutputStream:No such FileSystem to handle:" + host);
    }

    /**
     * Unlike the other operations this never throws on a probe failure. It returns null then, and
     * also when the host ends up in neither set.
     */
    public static FileItem getFile(String path) {
        try {
            ensureSmbVersionKnown(path);
        } catch (FileSystemException e) {
            return null;
        }
        String host = PathUtils.getServerAddress(path);
        FileItem fileItem = null;
        if (smb2Hosts.contains(host)) {
            fileItem = SmbV2FileSystem.getFileObject(path);
        } else if (smb1Hosts.contains(host)) {
            fileItem = SmbFileOps.getFileEntry(path);
        }
        return fileItem;
    }


    /**
     * Probes only when the host is in neither set. The result is cached in the sets, so later
     * calls skip the network. An auth failure surfaces as a "Logon failure" NtlmException inside a
     * FileSystemException; any other nonzero result (an unreachable host, a root or non-SMB path)
     * as a FileSystemException naming the host.
     */
    private static void ensureSmbVersionKnown(String path) throws FileSystemException {
        // The membership check and the probe are not under one lock, so concurrent first calls on
        // a new host may each run checkSmbVersion; the add methods only re-add the same host.
        String host = PathUtils.getServerAddress(path);
        if (!smb2Hosts.contains(host) && !smb1Hosts.contains(host)) {
            Logger.e("SMB", "first check smb version:" + path);
            int ret = checkSmbVersion(path);
            // -2 is the authentication result from checkSmbVersion. It is wrapped so callers can
            // find an NtlmException as the cause.
            if (ret == -2) {
                Logger.e("SMB", "can not auth the smb server!");
                throw new FileSystemException(new NtlmException("Logon failure"));
            } else if (ret != 0) {
                throw new FileSystemException("Can't connect to the SMB server " + host);
            }
        }

    }

    /**
     * Adds to the sets from saved servers but never removes entries. An exception part-way leaves
     * the hosts read so far in place and is only printed.
     */
    public synchronized static void loadSmbHosts() {
        try {
            List<FileItem> smbDirs = ServerListStore.getServers(FexApplication.getInstance(), "smb://");
            for (FileItem fileItem : smbDirs) {
                if (fileItem != null) {
                    String path = fileItem.getAbsolutePath();
                    String host = PathUtils.getServerAddress(path);
                    Logger.e("SMB", "get smb info from preferences:" + path);
                    Logger.e("SMB", "host info:" + host);
                    if (TextUtils.isEmpty(host)) {
                        continue;
                    }
                    int ret = AppContext.getInstance(FexApplication.getInstance()).getSmbVersion(host);
                    // Any stored value other than 2 puts the host in smb1Hosts. Only SMB2 hosts
                    // get their security level restored.
                    if (ret == 2) {
                        smb2Hosts.add(host);
                        Logger.e("SMB", "SMB2服务器：" + smb2Hosts);
                        int securityLevel = AppContext.getInstance(FexApplication.getInstance()).getSmbSecurityLevel(host);
                        hostSecurityLevels.put(host, securityLevel);
                    } else {
                        smb1Hosts.add(host);
                        Logger.e("SMB", "SMB1服务器：" + smb1Hosts);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not remove the host from smb2Hosts. A host already there keeps going to SMB2, because
     * dispatch checks smb2Hosts first.
     */
    public synchronized static void addSmb1Host(String host) {
        if (!TextUtils.isEmpty(host)) {
            Logger.e("SMB", "是SMB1服务器：" + host);
            AppContext.getInstance(FexApplication.getInstance()).setSmbVersion(host, 1);
            smb1Hosts.add(host);
        }
    }

    /**
     * Removing the host from smb1Hosts makes SMB2 the only route for it. The security level is
     * kept in memory and also saved in AppContext.
     */
    public synchronized static void addSmb2Host(String host, boolean isRandomSecurity) {
        if (!TextUtils.isEmpty(host)) {
            Logger.e("SMB", "是SMB2服务器：" + host);
            AppContext appContext = AppContext.getInstance(FexApplication.getInstance());
            appContext.setSmbVersion(host, 2);
            smb2Hosts.add(host);
            smb1Hosts.remove(host);
            if (isRandomSecurity) {
                hostSecurityLevels.put(host, 1);
                appContext.setSmbSecurityLevel(host, 1);
            } else {
                hostSecurityLevels.put(host, 2);
                appContext.setSmbSecurityLevel(host, 2);
            }
        }
    }

    /**
     * Takes a full path, not a host, and reduces it with getServerAddress like the dispatch
     * methods.
     */
    public synchronized static boolean isSmb1Host(String path) {
        String host = PathUtils.getServerAddress(path);
        return smb1Hosts.contains(host);
    }

    public synchronized static boolean isSmb2Host(String path) {
        String host = PathUtils.getServerAddress(path);
        return smb2Hosts.contains(host);
    }

    /**
     * Probes the server with SMB1 first, then SMB2, and records the version that works.
     * Returns 0 on success, -1 on a general failure, -2 on an authentication failure
     * and -3 for paths that cannot be checked.
     */
    public static int checkSmbVersion(String path) {
        // Returns early, before any network access and before either set is changed.
        if (PathUtils.isSmbRootPath(path) || !PathUtils.isSmbPath(path)) {
            return -3;
        }
        // Every branch of the try below overwrites this value, so -3 comes back only from the
        // early return.
        int deviceType = -3;
        String host = PathUtils.getServerAddress(path);
        try {
            String smb1Path = SmbFileOps.toSmbUrl(path);
            SmbFile smbFile = new SmbFile(smb1Path);
            // A non-null listing means the SMB1 client can talk to the server; null counts as a
            // general failure.
            if (smbFile.list() != null) {
                deviceType = 0;
            } else {
                deviceType = -1;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Logger.e("SMB", "MalformedURLException:" + e);
            deviceType = -1;
        } catch (SmbAuthException e) {
            e.printStackTrace();
            Logger.e("SMB", "SmbAuthException:" + e);
            deviceType = -2;
        } catch (SmbException e) {
            e.printStackTrace();
            Logger.e("SMB", "SmbException:" + e);
            deviceType = -1;
        } catch (RuntimeException e) {
            e.printStackTrace();
            Logger.e("SMB", "RuntimeException:" + e);
            e.printStackTrace();
            deviceType = -2;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("SMB", "Exception:" + e);
            deviceType = -1;
        }
        // Any SMB1 failure, including -2, falls through to the SMB2 probe. Example: SMB1 gives -2
        // and isSmb2 returns true, so the result becomes 0 and the host is saved as SMB2. If
        // isSmb2 returns false without throwing, the SMB1 code is returned.
        if (deviceType == 0) {
            addSmb1Host(host);
        } else {
            try {
                if (SmbV2FileSystem.isSmb2(path)) {
                    deviceType = 0;
                    addSmb2Host(host, true);
                }
            } catch (NtlmException e) {
                e.printStackTrace();
                Logger.e("SMB", "NtlmException:" + e);
                deviceType = -2;
            } catch (RuntimeException e) {
                e.printStackTrace();
                Logger.e("SMB", "RuntimeException:" + e);
                e.printStackTrace();
                deviceType = -2;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e("SMB", "Exception:" + e);
                deviceType = -1;
            }
        }
        return deviceType;
    }
}
