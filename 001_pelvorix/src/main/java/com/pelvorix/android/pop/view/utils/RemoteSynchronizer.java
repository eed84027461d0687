package com.pelvorix.android.pop.view.utils;

import android.content.Context;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.fs.util.IoUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Remote files worked on through a local cached copy: remoteFiles by path key, the copies still
 * to be written back (pendingFiles, by path) and the write-backs under way (syncEntries, by
 * path). The first two are kept in the app's data folder across restarts. Callers hold the map's
 * lock while they use it.
 */
public final class RemoteSynchronizer {
    public static final Map<String, RemoteFile> remoteFiles = load("remote_files.json");
    public static final Map<String, RemoteFile> pendingFiles = load("pending_files.json");
    public static final Map<String, SyncEntry> syncEntries = new HashMap<>();

    /**
     * A remote file, its cached copy, the remote time and size the copy was taken at, and the
     * temporary file of a write-back under way.
     */
    public static class RemoteFile {
        public String path;
        public String cachePath;
        public String tmpPath;
        public long lastModified;
        public long size;
        public long localFileLastModified;
    }

    private RemoteSynchronizer() {
    }

    private static Thread worker;

    /**
     * Queues the write-back of every remote file whose cached copy was edited since it was last
     * written back, and wakes the worker that runs them.
     */
    public static void checkUpdates() {
        if (!AppContext.getInstance(FexApplication.getInstance()).isRemoteSyncEnabled()) {
            return;
        }
        boolean queued = false;
        synchronized (syncEntries) {
            synchronized (remoteFiles) {
                for (RemoteFile file : remoteFiles.values()) {
                    if (file.cachePath == null || new File(file.cachePath).lastModified() <= file.localFileLastModified) {
                        continue;
                    }
                    SyncEntry entry = syncEntries.get(file.path);
                    if (entry == null) {
                        syncEntries.put(file.path, new SyncEntry());
                        pendingFiles.put(file.path, file);
                    } else {
                        // The copy changed again while it was being written back.
                        entry.restartRequested = true;
                    }
                    queued = true;
                }
            }
            if (queued) {
                savePendingFiles();
                if (worker == null) {
                    worker = new Thread(new SyncWorker(), "remote-sync");
                    worker.setDaemon(true);
                    worker.start();
                }
                syncEntries.notifyAll();
            }
        }
    }

    /**
     * Where the copy of a remote file is kept: a cache folder named by the digest of the path (so
     * no user or password shows in it), holding the file under its own name.
     */
    static String getCachePath(Context context, String path) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
            StringBuilder folder = new StringBuilder();
            for (byte b : digest) {
                folder.append(String.format("%02x", b));
            }
            return new File(new File(context.getCacheDir(), "remote/" + folder), PathUtils.getFileName(path)).getPath();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Downloads the remote file to its cached copy, showing the progress, records the copy so that
     * its edits are written back, and then opens the copy.
     */
    public static void openRemoteFile(FileExplorerActivity activity, String type, String path) {
        String cachePath = getCachePath(activity, path);
        new File(cachePath).getParentFile().mkdirs();
        FileManager files = FileManager.getInstance();
        FileCopyTask copy = new FileCopyTask(files, files.toFileItem(path),
                files.toFileItem(PathUtils.getParentPath(cachePath)), PathUtils.getFileName(cachePath));
        copy.setOverwrite(true);
        copy.addPostListener(new CacheRecordListener(path, cachePath));
        copy.addPostListener(new RunAfterCopyListener(activity, new OpenCacheRunnable(activity, type, cachePath)));
        new TaskProgressDialog(activity, PathUtils.getFileName(path), copy).show();
        copy.execute();
    }

    /** The task writing file's cached copy back for entry. */
    static CacheDownloadTask createSyncTask(RemoteFile file, SyncEntry entry) {
        CacheDownloadTask task = new CacheDownloadTask(file, entry);
        task.addPostListener(new SyncTaskListener());
        return task;
    }

    /** Stops every write-back under way; the copies stay pending for the next run. */
    public static void stopAll() {
        synchronized (syncEntries) {
            for (SyncEntry entry : syncEntries.values()) {
                if (entry.task != null) {
                    entry.task.requestStop();
                }
            }
        }
    }

    public static void saveRemoteFiles() {
        save(remoteFiles, "remote_files.json");
    }

    public static void savePendingFiles() {
        save(pendingFiles, "pending_files.json");
    }

    private static void save(Map<String, RemoteFile> files, String name) {
        OutputStream out = null;
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, RemoteFile> entry : files.entrySet()) {
                RemoteFile file = entry.getValue();
                json.put(entry.getKey(), new JSONObject()
                        .put("path", file.path).put("cachePath", file.cachePath).put("tmpPath", file.tmpPath)
                        .put("lastModified", file.lastModified).put("size", file.size)
                        .put("localFileLastModified", file.localFileLastModified));
            }
            out = new FileOutputStream(new File(AppConstants.DATA_DIR, name));
            out.write(json.toString().getBytes("UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    private static Map<String, RemoteFile> load(String name) {
        Map<String, RemoteFile> files = new HashMap<>();
        File source = new File(AppConstants.DATA_DIR, name);
        if (!source.exists()) {
            return files;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(source);
            byte[] data = new byte[(int) source.length()];
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject item = json.getJSONObject(key);
                RemoteFile file = new RemoteFile();
                file.path = item.optString("path", null);
                file.cachePath = item.optString("cachePath", null);
                file.tmpPath = item.optString("tmpPath", null);
                file.lastModified = item.optLong("lastModified");
                file.size = item.optLong("size");
                file.localFileLastModified = item.optLong("localFileLastModified");
                files.put(key, file);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(in);
        }
        return files;
    }
}
