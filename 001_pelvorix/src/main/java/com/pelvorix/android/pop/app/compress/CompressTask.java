/*
 * A BackgroundTask whose task() runs in one of two modes, chosen by check. Outcomes leave through
 * the boolean return plus setTaskResult, and zipPath is set before writing starts, so summary()
 * and post listeners can read it afterwards; it stays null in check mode. The recursive add walks
 * the tree depth-first and polls taskStopped before each entry, so a stop leaves a partial zip and
 * a false result.
 */
package com.pelvorix.android.pop.app.compress;

import android.app.Activity;

import com.pelvorix.fs.util.SizeFormatter;
import com.pelvorix.io.archive.ArchiveFactory;
import com.pelvorix.io.archive.ArchiveFile;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.listener.TaskPostListener;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * With check set, opens the archive at path to see that it reads and needs no password (result
 * code 2 when it does). Otherwise packs the file or folder at path into a new zip beside it,
 * "a" giving "a.zip" (or a free name like it), names in UTF-8.
 */
public class CompressTask extends BackgroundTask {
    /**
     * Paired with a false return when the archive is locked.
     */
    public static final int RESULT_NEEDS_PASSWORD = 2;

    final Activity activity;
    final boolean check;
    final String path;
    final String encoding;
    final String password;
    /**
     * Public so CompressDoneListener can read the written path after a successful run.
     */
    public String zipPath;

    public CompressTask(Activity activity, boolean check, String path, String encoding, String password,
                        TaskPostListener callback) {
        this.activity = activity;
        this.check = check;
        this.path = path;
        this.encoding = encoding;
        this.password = password;
        // A null callback simply adds no post listener.
        if (callback != null) {
            addPostListener(callback);
        }
    }

    @Override
    public JSONObject summary() {
        JSONObject summary = super.summary();
        try {
            summary.put("source", path);
            if (zipPath != null) {
                summary.put("target", zipPath);
            }
        } catch (JSONException e) {
            // Putting String values under literal keys is not expected to throw, so any
            // JSONException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return summary;
    }

    @Override
    protected boolean task() {
        try {
            if (check) {
                ArchiveFile archive = ArchiveFactory.open(path, encoding, true);
                archive.setPassword(password);
                boolean locked = archive.needsPassword();
                archive.close();
                if (locked) {
                    setTaskResult(RESULT_NEEDS_PASSWORD, null);
                }
                return !locked;
            }
            File source = new File(path);
            // zipPath is assigned before the stream opens, so it names the target even if writing
            // later fails.
            zipPath = SizeFormatter.getUniquePath(path + ".zip");
            ZipArchiveOutputStream out = new ZipArchiveOutputStream(new File(zipPath));
            try {
                // Entry names start with the source's own name: for /sdcard/a holding b.txt, the
                // entries are "a/" and "a/b.txt".
                add(out, source, source.getName());
            } finally {
                out.close();
            }
            // A stop makes add return early with entries missing, so the result is false although
            // the file exists.
            return !taskStopped();
        } catch (IOException e) {
            // Any IO failure in either mode is reported with the exception's message and the
            // exception itself.
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        }
    }

    private void add(ZipArchiveOutputStream out, File file, String name) throws IOException {
        if (taskStopped()) {
            return;
        }
        // Folder entries get a trailing slash and carry no data, so their entry is closed at once.
        out.putArchiveEntry(new ZipArchiveEntry(file, file.isDirectory() ? name + "/" : name));
        if (file.isDirectory()) {
            out.closeArchiveEntry();
            // listFiles returns null when a folder cannot be listed; the loop condition treats
            // that as empty.
            File[] children = file.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                add(out, children[i], name + "/" + children[i].getName());
            }
            return;
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read returns -1 at end of file.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        out.closeArchiveEntry();
    }
}
