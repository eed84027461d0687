package com.pelvorix.android.pop.netfs;

import java.util.HashMap;

/**
 * A net drive (Dropbox and the like): sign-in through the drive's web page, and the shares of
 * its files. Accounts are named by the user name the sign-in returns.
 */
public interface INetFileSystem {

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
