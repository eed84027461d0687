/*
 * Builds its listings from PackageManager and, for the update folder, from the update server.
 * Every path it is asked about is treated as a folder, and the operations that would change files
 * return false or throw. listFiles without params forwards to the paged variant with none, which
 * either scans the installed packages through a type filter chosen by the folder path or hands off
 * to listUpdates. listUpdates sends the installed package list to the server, keeps the returned
 * entries that match a package it sent, and sets "more" in params for the caller's next page.
 */
package com.pelvorix.fs.impl.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.view.utils.RecommendServerConfig;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The installed apps, from the package manager: "app://user" the apps the user installed (and
 * updated system apps), "app://system" the system apps. Each app is an AppFile at its package file.
 * "app://update" lists, a page at a time, the installed apps the update server has a newer
 * version of, leaving out the packages on the update ignore list.
 */
public class AppFileSystem extends FileSystem {
    /**
     * Used for the package manager and for the update ignore list.
     */
    private final Context context;

    public AppFileSystem(Context context) {
        this.context = context;
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter, TypedMap params) throws FileSystemException {
        // The update folder is checked first, so paging params are used only there.
        if (PathUtils.isAppUpdatePath(dir.getPath())) {
            return listUpdates(filter, params);
        }
        AppTypeFilter typeFilter = new UserAppFilter();
        typeFilter.filterMode = PathUtils.isSystemAppPath(dir.getPath()) ? 1 : 2;
        PackageManager pm = context.getPackageManager();
        List<FileItem> list = new ArrayList<FileItem>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = info.applicationInfo;
            // Packages without application info or a package file are left out, since an AppFile's
            // path is that file.
            if (ai == null || ai.sourceDir == null) {
                continue;
            }
            String label = pm.getApplicationLabel(ai).toString();
            AppFile app = new AppFile(ai.sourceDir, FileType.FILE, label, ai);
            app.setLabel(label);
            app.setVersionName(info.versionName);
            // An app is listed only when both the type filter and the caller's filter, if one is
            // given, accept it.
            if (typeFilter.accept(app) && (filter == null || filter.accept(app))) {
                list.add(app);
            }
        }
        return list;
    }

    /**
     * The installed apps (package and version code) go to the update server, which answers with
     * the page asked for of those it has a newer version of; each is listed at its installed
     * package file, with the new version's name and download size.
     */
    private List<FileItem> listUpdates(FileFilter2 filter, TypedMap params) throws FileSystemException {
        // Without a resolvable update server address nothing can be listed, so the call fails.
        String url = RecommendServerConfig.resolve("/updates");
        if (url == null) {
            throw new FileSystemException("No update server");
        }
        PackageManager pm = context.getPackageManager();
        Map<String, PackageInfo> installed = new HashMap<String, PackageInfo>();
        StringBuilder apps = new StringBuilder();
        List<String> ignored = AppContext.getUpdateIgnoreList(context);
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // Ignored packages are kept out of both the request and the map, so any answer entry
            // naming one is dropped below.
            if (info.applicationInfo != null && info.applicationInfo.sourceDir != null && !ignored.contains(info.packageName)) {
                installed.put(info.packageName, info);
                // Entries are "package:versionCode" joined by commas, such as "com.a:12,com.b:3";
                // the comma goes before every entry but the first.
                apps.append(apps.length() > 0 ? "," : "").append(info.packageName).append(':').append(info.versionCode);
            }
        }
        // A missing page, or no params at all, asks for page 0; the value goes into the query in
        // its string form.
        Object page = params == null ? null : params.get("page");
        JSONObject answer;
        try {
            // The apps list is URL-encoded, since ':' and ',' would otherwise sit raw in the
            // query.
            answer = new JSONObject(RecommendServerConfig.fetch(url + "?page=" + (page == null ? 0 : page)
                    + "&apps=" + URLEncoder.encode(apps.toString(), "UTF-8")));
        } catch (Exception e) {
            // Any failure to fetch or parse the answer, whatever its type, becomes one
            // FileSystemException.
            throw new FileSystemException("The update list can't be had: " + e.getMessage());
        }
        if (params != null) {
            // A missing "more" reads as false, so the caller stops paging.
            params.put("more", answer.optBoolean("more"));
        }
        List<FileItem> list = new ArrayList<FileItem>();
        JSONArray items = answer.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Entries naming a package that was not sent are skipped, so only installed packages
            // that are not ignored are ever listed.
            PackageInfo info = installed.get(item.optString("packageName"));
            if (info == null) {
                continue;
            }
            ApplicationInfo ai = info.applicationInfo;
            String label = pm.getApplicationLabel(ai).toString();
            AppFile app = new AppFile(ai.sourceDir, FileType.FILE, label, ai);
            app.setLabel(label);
            app.setVersionName(info.versionName);
            // The server's entry for the app is kept, together with the label, as the linked
            // NewVersion.
            app.setLinked(new NewVersion(label, item));
            if (filter == null || filter.accept(app)) {
                list.add(app);
            }
        }
        return list;
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        // Without params, an update folder gives page 0 only and reports nothing about further
        // pages.
        return listFiles(dir, filter, null);
    }

    @Override
    public FileItem getFileItem(String path) throws FileSystemException {
        // No lookup is made: any path gives a folder item, whether or not it exists.
        return toFileItem(path);
    }

    @Override
    public FileItem toFileItem(String path) {
        return new BaseFileItem(path, FileType.FOLDER, FileItem.nameOf(path));
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        // The app lists can't be changed: making, creating, deleting and renaming all return false
        // without doing anything.
        return false;
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        return false;
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        return false;
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        return false;
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        throw new FileSystemException("An app list has no content: " + path);
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        throw new FileSystemException("An app list can't be written: " + path);
    }
}
