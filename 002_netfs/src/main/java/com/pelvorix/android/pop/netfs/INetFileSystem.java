package com.pelvorix.android.pop.netfs;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A net drive (Dropbox and the like): sign-in through the drive's web page, the files of each
 * account, and their shares. Accounts are named by the user name the sign-in returns; paths are
 * the drive's own ("/" is its root).
 */
public interface INetFileSystem {

    /**
     * The items in a folder keyed by their paths, or null when it can't be listed;
     * NetFsException when the drive refuses the account.
     */
    Map<String, NetFileInfo> listFiles(String usr, String pass, String path, boolean force_refresh,
            INetRefreshCallback refresh_callback, HashMap<String, Object> retInfo) throws NetFsException;

    /**
     * The item at path, or null when there is none.
     */
    NetFileInfo getFileInfo(String usr, String pass, String path);

    boolean exists(String usr, String pass, String path);

    boolean mkDirs(String usr, String pass, String path);

    boolean createFile(String usr, String pass, String path, boolean isDirectory);

    boolean deleteFile(String usr, String pass, String path);

    boolean renameFile(String usr, String pass, String oldpath, String newpath);

    /**
     * The file's data from offset on, or null.
     */
    InputStream getFileInputStream(String usr, String pass, String path, long offset);

    /**
     * Writes the file (length bytes, 0 when not known beforehand); the upload is done when the
     * stream closes without an error. Null when it can't be started.
     */
    OutputStream getFileOutputStream(String usr, String pass, String path, long length);

    /**
     * The web page where the user signs in, or null when it can't be had.
     */
    String getOAuthLoginUrl();

    /**
     * Finishes a sign-in with the code the web page returned; the account's user name, or null.
     */
    String getUserLoginName(String requestToken);

    /**
     * Fills what a registration form needs; false when the drive registers on its web page only.
     */
    boolean getRegisterPrepareInfo(Object[] ret_prepare_info);

    /**
     * A link others can open to reach path, or null.
     */
    String createShare(String usr, String pass, String path, HashMap<String, Object> retInfo)
            throws NetFsException;

    boolean removeShare(String usr, String pass, String path, HashMap<String, Object> retInfo)
            throws NetFsException;
}
