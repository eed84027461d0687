/*
 * Empties two cache folders under the app directory, releases the activity's resources, then posts
 * the callback to the activity's UI handler.
 */
package com.pelvorix.android.pop.view;

import android.os.Handler;

import com.pelvorix.android.pop.AppConstants;

import java.io.File;

class CacheCleanRunnable implements Runnable {
  final FileExplorerActivity activity;
  final Handler handler;
  final Runnable callback;

  CacheCleanRunnable(FileExplorerActivity activity, Handler handler, Runnable callback) {
    this.activity = activity;
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public void run() {
    String path = AppConstants.APP_DIR + "/cache";

    File file = new File(path, ".thumbnails");
    // listFiles gives null when the folder is missing, so the loop is skipped; File.delete removes
    // only files and empty folders.
    File[] childs = file.listFiles();
    if (childs != null) {
      for (int i = 0; i < childs.length; i++) {
        childs[i].delete();
      }
    }
    file = new File(path, ".apps");
    childs = file.listFiles();
    if (childs != null) {
      for (int i = 0; i < childs.length; i++) {
        childs[i].delete();
      }
    }
    activity.releaseResources();

    // The callback is posted only when both a handler and a callback were given.
    if (handler != null && callback != null) {
      activity.uiHandler.post(callback);
    }
  }
}
