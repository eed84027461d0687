package com.pelvorix.fs.impl.cloud;

import android.content.Context;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The cloud accounts signed in: the net drives ("net://user:password@type/") of the server list.
 */
public class CloudAccountList {

    public static List<FileItem> getAccounts(Context context) {
        List<FileItem> accounts = new ArrayList<FileItem>();
        Iterator<String> paths = AppContext.getInstance(context).getServerPaths().keys();
        while (paths.hasNext()) {
            String path = paths.next();
            if (PathUtils.isNetPath(path)) {
                FileItem item = FileManager.getInstance().toFileItem(path);
                if (item != null) {
                    accounts.add(item);
                }
            }
        }
        return accounts;
    }
}
