package com.pelvorix.fs.impl.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps, from the package manager: "app://user" the apps the user installed (and
 * updated system apps), "app://system" the system apps. Each app is an AppFile at its package file.
 */
public class AppFileSystem extends FileSystem {
    private final Context context;

    public AppFileSystem(Context context) {
        this.context = context;
    }

    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter, TypedMap params) {
        AppTypeFilter typeFilter = new UserAppFilter();
        typeFilter.filterMode = PathUtils.isSystemAppPath(dir.getPath()) ? 1 : 2;
        PackageManager pm = context.getPackageManager();
        List<FileItem> list = new ArrayList<FileItem>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = info.applicationInfo;
            if (ai == null || ai.sourceDir == null) {
                continue;
            }
            String label = pm.getApplicationLabel(ai).toString();
            AppFile app = new AppFile(ai.sourceDir, FileType.FILE, label, ai);
            app.setLabel(label);
            app.setVersionName(info.versionName);
            if (typeFilter.accept(app) && (filter == null || filter.accept(app))) {
                list.add(app);
            }
        }
        return list;
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        return listFiles(dir, filter, null);
    }

    @Override
    public FileItem getFileItem(String path) throws FileSystemException {
        return toFileItem(path);
    }

    @Override
    public FileItem toFileItem(String path) {
        return new BaseFileItem(path, FileType.FOLDER, FileItem.nameOf(path));
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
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
