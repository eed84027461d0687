package com.pelvorix.fs.impl.netfs;

import com.pelvorix.android.pop.netfs.DropboxFileSystem;
import com.pelvorix.android.pop.netfs.INetFileSystem;
import com.pelvorix.android.pop.netfs.NetFsException;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.impl.pcs.PcsNetDrive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins the net drives to the file layer: "net://" paths go to them.
 */
public class NetFsConnector {
    private static NetFileSystem fileSystem;
    private static final Map<String, INetFileSystem> drives = new LinkedHashMap<String, INetFileSystem>();

    /**
     * Sets the drives up once; they keep their accounts and caches in configDir.
     */
    public static synchronized void init(String configDir) {
        if (fileSystem != null) {
            return;
        }
        DropboxFileSystem dropbox = new DropboxFileSystem();
        dropbox.setConfigDir(configDir, configDir);
        drives.put("dropbox", dropbox);
        drives.put("pcs", new PcsNetDrive());
        fileSystem = new NetFileSystem(drives);
        FileSystemManager.getInstance().register("net", fileSystem);
    }

    /** The drive types served ("dropbox"...). */
    public static synchronized List<String> getDriveTypes() {
        return new ArrayList<String>(drives.keySet());
    }

    /** The drive of a type, which also signs accounts in; null for a type not served. */
    public static synchronized INetFileSystem getDrive(String type) {
        return drives.get(type);
    }

    /**
     * Signs in the account a net path names by listing its drive's root; NetFsException when the
     * drive refuses the account. Paths of no known drive are left alone.
     */
    public static void connect(String path) throws NetFsException {
        INetFileSystem drive;
        try {
            drive = fileSystem == null ? null : fileSystem.driveOf(path);
        } catch (FileSystemException e) {
            return;
        }
        if (drive != null) {
            drive.listFiles(PathUtils.getUserName(path), PathUtils.getPassword(path), "/", true, null, null);
        }
    }
}
