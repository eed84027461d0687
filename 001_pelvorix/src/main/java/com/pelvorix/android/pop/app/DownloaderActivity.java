package com.pelvorix.android.pop.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;

import java.io.File;

/**
 * Downloads the intent's address into the download folder, saying where it went or why it failed.
 */
public class DownloaderActivity extends Activity {
    TextView status;
    /** The file written, once done. */
    File target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_download);
        status = new TextView(this);
        setContentView(status);
        Uri uri = getIntent().getData();
        String name = uri.getLastPathSegment() == null ? "download" : new File(uri.getLastPathSegment()).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = "download";
        }
        status.setText(name);
        File folder = new File(AppContext.getInstance(this).getDownloadPath());
        folder.mkdirs();
        new DownloadThread(this, uri.toString(), new File(folder, name)).start();
    }

    /** From the UI thread: error is null when the file was saved. */
    void onDownloadFinished(File file, String error) {
        if (error == null) {
            target = file;
            status.setText(getString(R.string.download_saved, file.getAbsolutePath()));
        } else {
            status.setText(getString(R.string.download_failed, error));
        }
    }
}
