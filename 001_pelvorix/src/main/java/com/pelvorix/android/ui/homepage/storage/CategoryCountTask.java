/*
 * Counts items in six categories on a background thread and hands each count, one at a time, to
 * the owning CategoryBlock. doInBackground builds one CategoryInfo per category and publishes it
 * as soon as its count is known. onProgressUpdate then runs on the UI thread and passes the name
 * and count to updateCount, in the order picture, music, video, application, download, book. A
 * category whose step throws is not published. When the run ends, onPostExecute clears the owner's
 * loadingCounts flag.
 */
package com.pelvorix.android.ui.homepage.storage;

import android.os.AsyncTask;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.impl.app.AppFileSystem;
import com.pelvorix.fs.impl.book.BookMediaStore;
import com.pelvorix.fs.impl.music.MusicFileSystem;
import com.pelvorix.fs.impl.picture.PictureFileSystem;
import com.pelvorix.fs.impl.video.VideoFileSystem;

import java.io.File;

class CategoryCountTask extends AsyncTask<Void, CategoryInfo, Void> {
    /**
     * Supplies the activity used to reach AppContext and receives every published count.
     */
    CategoryBlock owner;

    CategoryCountTask(CategoryBlock owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        CategoryInfo picture = new CategoryInfo(this.owner);
        picture.name = "picture";
        picture.count = PictureFileSystem.getInstance().getCount();
        // Publishing right after each count lets the UI show this category before the later,
        // separate lookups finish.
        this.publishProgress(new CategoryInfo[]{picture});
        CategoryInfo music = new CategoryInfo(this.owner);
        music.name = "music";
        music.count = MusicFileSystem.getInstance().getCount();
        this.publishProgress(new CategoryInfo[]{music});
        CategoryInfo video = new CategoryInfo(this.owner);
        video.name = "video";
        video.count = VideoFileSystem.getInstance().getCount();
        this.publishProgress(new CategoryInfo[]{video});
        CategoryInfo application = new CategoryInfo(this.owner);
        application.name = "application";

        try {
            // The cast expects the file system registered under "app" to be an AppFileSystem; a
            // failed lookup or cast goes to the catch below.
            AppFileSystem appFileSystem = (AppFileSystem) FileSystemManager.getInstance().getFileSystem("app");
            application.count = appFileSystem.listFiles(FileManager.getInstance().getFileItem("app://user"), null, null).size();
            this.publishProgress(new CategoryInfo[]{application});
        } catch (Exception e) {
            e.printStackTrace();
            application.count = 0;
        }

        try {
            CategoryInfo download = new CategoryInfo(this.owner);
            download.name = "download";
            String downloadPath = AppContext.getInstance(this.owner.activity).getDownloadPath();
            File downloadDir = new File(downloadPath);
            boolean showHidden = AppContext.getInstance(this.owner.activity).isShowHiddenFiles();
            // -1 marks a download path that is missing, is not a directory, or cannot be listed
            // (listFiles returning null), which keeps it apart from an empty directory counting 0.
            if (downloadDir.exists() && downloadDir.isDirectory()) {
                File[] files = downloadDir.listFiles();
                if (files == null) {
                    download.count = -1;
                } else {
                    // hidden files are only counted when they are shown
                    int visible = 0;
                    for (File file : files) {
                        // For example, entries a.apk, .nomedia and b.zip count 2 with hidden files
                        // off and 3 with them on.
                        if (showHidden || !file.getName().startsWith(".")) {
                            visible++;
                        }
                    }

                    download.count = visible;
                }
            } else {
                download.count = -1;
            }

            this.publishProgress(new CategoryInfo[]{download});
        } catch (OutOfMemoryError e) {
            ;
        }

        try {
            CategoryInfo book = new CategoryInfo(this.owner);
            book.name = "book";
            book.count = BookMediaStore.getInstance().getCount();

            this.publishProgress(new CategoryInfo[]{book});
        } catch (OutOfMemoryError e) {
            ;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread after doInBackground returns and clears the flag the owner keeps
        // while counts are loading.
        this.owner.loadingCounts = false;
    }

    @Override
    protected void onProgressUpdate(CategoryInfo... values) {
        // Each publishProgress call passes exactly one CategoryInfo, so only the first element is
        // read.
        CategoryInfo info = values[0];
        String name = info.name;
        this.owner.updateCount(name, info.count);
    }
}
