package com.pelvorix.fs.impl.server;

import android.content.Context;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileType;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The saved servers and net drives, as AppContext.addServerPath keeps them.
 */
public class ServerListStore {

    /**
     * The saved servers whose paths start with prefix ("smb://"), as folders under their shown
     * names.
     */
    public static List<FileItem> getServers(Context context, String prefix) {
        List<FileItem> servers = new ArrayList<FileItem>();
        JSONObject entries = AppContext.getInstance(context).getServerPaths();
        Iterator<String> paths = entries.keys();
        while (paths.hasNext()) {
            String path = paths.next();
            if (path.startsWith(prefix)) {
                servers.add(new BaseFileItem(path, FileType.FOLDER, entries.optString(path)));
            }
        }
        return servers;
    }
}
