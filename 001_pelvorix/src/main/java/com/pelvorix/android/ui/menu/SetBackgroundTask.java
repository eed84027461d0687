/*
 * Copies the picture at sourcePath byte for byte to targetPath, creating the target's parent
 * folders first. Any I/O failure shows an "operation failed" toast through the owning listener's
 * activity.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stores a local picture as the theme's background file.
 */
class SetBackgroundTask implements Runnable {
    final SetWallpaperListener owner;
    final String sourcePath;
    final String targetPath;

    SetBackgroundTask(SetWallpaperListener owner, String sourcePath, String targetPath) {
        this.owner = owner;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public void run() {
        InputStream in = null;
        OutputStream out = null;
        try {
            File target = new File(targetPath);
            target.getParentFile().mkdirs();
            in = new FileInputStream(sourcePath);
            out = new FileOutputStream(target);
            // The copy uses 16 KiB chunks. A read of 0 or -1 ends the loop, and each chunk is
            // written only up to the count that was read.
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            ToastHelper.showResText(owner.owner.activity, R.string.operation_failed, 0);
        } finally {
            // Both streams are closed whether the copy succeeded or not, and either may still be
            // null if opening failed.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
}
