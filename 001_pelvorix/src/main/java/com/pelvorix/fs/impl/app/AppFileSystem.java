package com.pelvorix.fs.impl.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;
import com.pelvorix.task.listener.ProgressListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app manager's list "app://user": the apps the user installed (and updated system apps),
 * each an AppFile at its APK. Opening or copying an app's APK goes to the local file system.
 */
public class AppFileSystem extends FileSystem {
    private static final String USER_APPS = "app://user";

    private static boolean isUserApps(String path) {
        return path != null && (path.equals(USER_APPS) || path.equals(USER_APPS + "/"));
    }

    @Override
    public FileItem getFileItem(String path) {
        return isUserApps(path) ? toFileItem(path) : null;
    }

    @Override
    public FileItem toFileItem(String path) {
        return new BaseFileItem(path, FileType.FOLDER, FexApplication.getInstance().getString(R.string.app_manager_category_user));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        return listFiles(dir, filter, null);
    }

    /**
     * The user's apps that the filter accepts; the listener hears each app's label and can stop
     * the listing.
     */
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter, ProgressListener<String> listener) throws FileSystemException {
        if (dir == null || !isUserApps(dir.getPath())) {
            throw new FileSystemException("No such app list: " + (dir == null ? null : dir.getPath()));
        }
        PackageManager pm = FexApplication.getInstance().getPackageManager();
        AppTypeFilter userApps = new AppTypeFilter();
        List<FileItem> apps = new ArrayList<FileItem>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (listener != null && listener.isCancelled()) {
                break;
            }
            String label = String.valueOf(info.loadLabel(pm));
            AppFile app = new AppFile(info.sourceDir, FileType.FILE, label, info);
            if (userApps.accept(app) && (filter == null || filter.accept(app))) {
                apps.add(app);
                if (listener != null) {
                    listener.onProgress(label);
                }
            }
        }
        return apps;
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        throw new FileSystemException("An app list holds no folders: " + path);
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        throw new FileSystemException("An app list holds no files of its own: " + path);
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        throw new FileSystemException("An app list can't be deleted: " + item.getPath());
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        throw new FileSystemException("An app list can't be renamed: " + item.getPath());
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        throw new FileSystemException("Not a file: " + path);
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        throw new FileSystemException("Not a file: " + path);
    }
}
