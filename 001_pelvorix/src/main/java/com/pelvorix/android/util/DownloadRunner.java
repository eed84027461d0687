package com.pelvorix.android.util;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The transfer of one DownloadTask; a file already partly there is continued with a range request.
 */
class DownloadRunner extends AsyncTask<Void, Long, Throwable> {
    final DownloadTask task;

    DownloadRunner(DownloadTask task) {
        this.task = task;
    }

    @Override
    protected void onPreExecute() {
        task.listener.downloadStarted(task);
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        File file = new File(task.filePath);
        file.getParentFile().mkdirs();
        long have = file.length();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int status = connection.getResponseCode();
            if (have > 0 && status == 416) {
                task.downloadedSize = have;
                task.totalSize = have;
                return null;
            }
            if (status != 200 && status != 206) {
                throw new java.io.IOException("HTTP " + status + " for " + task.url);
            }
            boolean append = status == 206;
            task.downloadedSize = append ? have : 0;
            long length = connection.getContentLengthLong();
            task.totalSize = length < 0 ? -1 : length + task.downloadedSize;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while (task.runner == this && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    task.downloadedSize += n;
                    publishProgress(task.downloadedSize);
                }
            }
            return null;
        } catch (Exception e) {
            return e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        task.listener.downloadProgress(task, values[0], task.totalSize);
    }

    @Override
    protected void onPostExecute(Throwable error) {
        if (task.runner != this) {
            return;
        }
        if (error == null) {
            task.listener.downloadCompleted(task);
        } else {
            task.listener.downloadError(task, error);
        }
    }
}
