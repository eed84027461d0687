/*
 * Paths are the cache name's scheme followed by a local path, and toLocalPath strips the scheme,
 * leaving "" for the library root. Listing walks the storage roots, or just the named folder,
 * recursively. It collects files whose lower-cased names end in "." plus the cache name, and wraps
 * each as a LocalFileObject, labelled when the package manager can parse it. Only a whole-library
 * listing rewrites the cache file. Item lookups, delete, rename and the streams act on
 * java.io.File through the local path, and mkdir and createFile create nothing.
 */
package com.pelvorix.fs.impl.cached;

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
import com.pelvorix.fs.impl.local.LocalFileObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A library of the files of one type (the cache name is their extension) found under the
 * storage roots, or under the folder after the scheme ("apk:///sdcard/Download"). The paths of
 * the last whole-library scan are written to the cache file.
 */
public abstract class CachedFileSystem extends FileSystem {

    protected abstract String getCachePath();

    protected abstract String getCacheName();

    protected abstract void setEnabled(boolean enable);

    protected abstract boolean isEnabled();

    private String root() {
        return getCacheName() + "://";
    }

    private String toLocalPath(String path) {
        return path.length() > root().length() ? path.substring(root().length()) : "";
    }

    /**
     * The package files of the library. One the package manager can read is named "label
     * (version)" and has extras "label", "version" and "package"; others keep their file name.
     */
    public List<FileItem> listApkFiles(FileItem dir, FileFilter2 filter, TypedMap params) {
        List<FileItem> list = new ArrayList<FileItem>();
        // A disabled library lists nothing, scans nothing and leaves the cache file as it was.
        if (!isEnabled()) {
            return list;
        }
        String local = toLocalPath(dir.getPath());
        // An empty local part scans every storage root; otherwise only that one folder is scanned.
        List<String> roots = local.isEmpty() ? PathUtils.getStoragePaths() : java.util.Collections.singletonList(local);
        List<File> found = new ArrayList<File>();
        for (String r : roots) {
            scan(new File(r), found);
        }
        Context context = FexApplication.getInstance();
        // Without an application context, no item gets a label and each keeps its file name.
        PackageManager pm = context == null ? null : context.getPackageManager();
        for (File f : found) {
            LocalFileObject item = new LocalFileObject(f);
            if (pm != null) {
                // Returns null for a file that is not a readable package, and such a file is still
                // listed under its file name.
                PackageInfo info = pm.getPackageArchiveInfo(f.getAbsolutePath(), 0);
                if (info != null && info.applicationInfo != null) {
                    ApplicationInfo ai = info.applicationInfo;
                    // Points the app info at this archive so the label is loaded from the file
                    // itself rather than from an installed copy.
                    ai.sourceDir = f.getAbsolutePath();
                    ai.publicSourceDir = f.getAbsolutePath();
                    String label = pm.getApplicationLabel(ai).toString();
                    item.putExtra("label", label);
                    item.putExtra("version", info.versionName);
                    item.putExtra("package", info.packageName);
                    // shown as its app, "label (version)"; the file name stays in the path
                    item.setName(info.versionName == null ? label : label + " (" + info.versionName + ")");
                }
            }
            // The filter runs after naming, so it sees the "label (version)" name and the extras.
            if (filter == null || filter.accept(item)) {
                list.add(item);
            }
        }
        // A folder-limited listing would leave out the other roots, so only a full scan may
        // replace the cache.
        if (local.isEmpty()) {
            writeCache(found);
        }
        return list;
    }

    private void scan(File folder, List<File> found) {
        // Null for an unreadable folder or a non-folder; such a folder adds nothing.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // For "apk" the suffix is ".apk", and since only the file name is lower-cased, "Game.APK"
        // matches too.
        String suffix = "." + getCacheName();
        for (File f : files) {
            // Dot-named folders are skipped as well, so nothing inside them is scanned.
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                scan(f, found);
            } else if (f.getName().toLowerCase().endsWith(suffix)) {
                found.add(f);
            }
        }
    }

    private void writeCache(List<File> found) {
        File cache = new File(getCachePath());
        cache.getParentFile().mkdirs();
        try {
            // Overwrites the file each time with one absolute path per line, in scan order.
            PrintWriter out = new PrintWriter(cache, "UTF-8");
            for (File f : found) {
                out.println(f.getAbsolutePath());
            }
            out.close();
        } catch (IOException e) {
            // the cache is only a record; the listing stands without it
        }
    }

    @Override
    public FileItem getFileItem(String path) throws FileSystemException {
        String local = toLocalPath(path);
        if (local.isEmpty() || new File(local).isDirectory()) {
            return new BaseFileItem(path, FileType.FOLDER, FileItem.nameOf(path));
        }
        File f = new File(local);
        // A missing file gives null, which FileManager.exists reads as absent.
        return f.exists() ? new LocalFileObject(f) : null;
    }

    @Override
    public FileItem toFileItem(String path) {
        String local = toLocalPath(path);
        // Same choice as getFileItem without the existence check, so a missing path becomes a file
        // item.
        return local.isEmpty() || new File(local).isDirectory() ? new BaseFileItem(path, FileType.FOLDER, FileItem.nameOf(path))
                : new LocalFileObject(new File(local));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        // A null params means the whole folder is listed at once.
        return listApkFiles(dir, filter, null);
    }

    @Override
    public boolean mkdir(String path) throws FileSystemException {
        // Folders are never made here, so callers always get false.
        return false;
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        return false;
    }

    @Override
    public boolean delete(FileItem item) throws FileSystemException {
        // Deletes at the item's absolutePath, not at its scheme path.
        return new File(item.getAbsolutePath()).delete();
    }

    @Override
    public boolean rename(FileItem item, String newName) throws FileSystemException {
        File f = new File(item.getAbsolutePath());
        // The new name stays in the file's current folder.
        return f.renameTo(new File(f.getParentFile(), newName));
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        try {
            InputStream in = new FileInputStream(toLocalPath(path));
            in.skip(offset);
            return in;
        } catch (IOException e) {
            // A missing file surfaces here too, since FileNotFoundException is an IOException.
            throw new FileSystemException(e);
        }
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        try {
            // append true writes after the existing bytes; false truncates the file first.
            return new FileOutputStream(toLocalPath(path), append);
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }
}
