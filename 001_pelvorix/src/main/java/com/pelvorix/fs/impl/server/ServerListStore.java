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
import java.util.Map;

/**
 * The saved servers and net drives, as AppContext.addServerPath keeps them, and the servers a LAN
 * scan found (their extra "item_is_scanned_server" is true).
 */
public class ServerListStore {

    /**
     * The saved and the scanned servers whose paths start with prefix ("smb://"), as folders
     * under their shown names; a saved server is not listed again as scanned.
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
        for (Map.Entry<String, String> scanned : ScannedServers.getInstance().getServers().entrySet()) {
            if (scanned.getKey().startsWith(prefix) && !entries.has(scanned.getKey())) {
                FileItem server = new BaseFileItem(scanned.getKey(), FileType.FOLDER, scanned.getValue());
                server.putExtra("item_is_scanned_server", true);
                servers.add(server);
            }
        }
        return servers;
    }
}
