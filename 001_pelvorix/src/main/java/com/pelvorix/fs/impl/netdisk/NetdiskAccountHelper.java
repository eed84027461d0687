package com.pelvorix.fs.impl.netdisk;

import com.pelvorix.android.pop.netfs.INetFileSystem;
import com.pelvorix.fs.impl.netfs.NetFsConnector;

/**
 * Accounts of the net drives ("net://user:password@type/").
 */
public class NetdiskAccountHelper {

    /**
     * Finishes a drive's sign-in with what its sign-in page returned (account): the account's
     * user name, or null when the drive refuses it or type is not served. Reaches the drive's
     * server: not on the UI thread.
     */
    public static String findUserName(String type, String account) {
        INetFileSystem drive = NetFsConnector.getDrive(type);
        return drive == null ? null : drive.getUserLoginName(account);
    }
}
