package com.pelvorix.fs.impl.cloud;

import android.content.Context;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.server.ServerListStore;

import java.util.List;

/**
 * The cloud accounts signed in: the net drives ("net://user:password@type/") of the server list,
 * under the names they were saved with.
 */
public class CloudAccountList {

    public static List<FileItem> getAccounts(Context context) {
        return ServerListStore.getServers(context, "net://");
    }
}
