/*
 * Opens the picture named by the intent's data and steps through the other pictures of its folder.
 * A file URI gives its bare path and any other URI is kept whole as a string. Reading the folder
 * list and loading each picture happen on background threads behind a loading dialog. updateView
 * decodes the picture on that thread and posts the result back to the UI thread. Once the list
 * loader has filled imagePaths, currentIndex picks the current picture; until then currentPath
 * stands.
 */
package com.pelvorix.android.pop.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.util.IoUtils;

import java.io.InputStream;

/**
 * Pictures on a server or drive, one at a time, read through the file layer: previous and next
 * step through the pictures of the folder, wrapping at both ends.
 */
public class PopRemoteImageBrowser extends ESActivity {
    FileManager fileSystem;
    String folderPath;
    String currentPath;
    String[] imagePaths;
    int currentIndex;
    ImageView imageView;
    View prevButton;
    BitmapDrawable currentDrawable;
    BitmapDrawable oldDrawable;
    int viewWidth;
    int viewHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // With no data there is nothing to show, so the activity closes before setting any layout.
        if (data == null) {
            finish();
            return;
        }
        setContentView(R.layout.remote_image_browser);
        fileSystem = FileManager.getInstance();
        currentPath = "file".equals(data.getScheme()) ? data.getPath() : data.toString();
        folderPath = PathUtils.getParentPath(currentPath);
        setTitle(PathUtils.getFileName(currentPath));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The screen size in pixels is what decode scales pictures down to.
        viewWidth = metrics.widthPixels;
        viewHeight = metrics.heightPixels;
        imageView = (ImageView) findViewById(R.id.image);
        prevButton = findViewById(R.id.browser_prev);
        prevButton.setOnClickListener(new ImageNavClickListener(this));
        findViewById(R.id.browser_next).setOnClickListener(new ImageNavClickListener(this));
        LoadingDialog.showLoading(this);
        // The folder is listed off the UI thread; the loading dialog covers the wait.
        new Thread(new ImageListLoader(this), "image-browser-list").start();
    }

    void showCurrentImage() {
        LoadingDialog.showLoading(this);
        new Thread(new BrowserRefreshRunnable(this), "image-browser-load").start();
    }

    /**
     * Reads the current picture, scaled down to the screen, and shows it. Runs off the UI thread.
     */
    void updateView() {
        // Until the list has loaded, or while it is empty, the picture from the intent stays
        // current.
        if (imagePaths != null && imagePaths.length > 0) {
            currentPath = imagePaths[currentIndex];
        }
        Bitmap bitmap = decode(currentPath);
        // The drawable shown so far is kept aside before it is replaced.
        oldDrawable = currentDrawable;
        currentDrawable = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        runOnUiThread(new ImageDisplayUpdater(this));
        runOnUiThread(new BrowserTitleRunnable(this, PathUtils.getFileName(currentPath)));
    }

    private Bitmap decode(String path) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, and that uses up the stream, so the file is
            // opened a second time for the real decode.
            options.inJustDecodeBounds = true;
            in = fileSystem.openInputStream(path, 0);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // The sample size is the larger whole-number ratio of picture to screen, never below
            // 1: a 4000x3000 picture on a 1080x1920 screen gives max(3, 1) = 3.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth / viewWidth,
                    options.outHeight / viewHeight));
            options.inJustDecodeBounds = false;
            in = fileSystem.openInputStream(path, 0);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // Any exception gives null instead of an error, and updateView then sets no drawable.
            return null;
        } finally {
            // After a normal return this closes the second stream; if an exception cut the try
            // short, it closes whichever stream was left open.
            IoUtils.closeQuietly(in);
        }
    }
}
