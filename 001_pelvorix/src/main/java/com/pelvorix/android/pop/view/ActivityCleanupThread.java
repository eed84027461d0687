/*
 * Tears down the explorer's session on its own thread. It saves and clears the pages, then stores
 * or wipes the history, flushes preferences, closes the cache and stops remote sync. It frees the
 * activity's resources only once no background task is running, and it does nothing at all when
 * the activity's skipCleanup flag is set.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.view.utils.RemoteSynchronizer;
import com.pelvorix.android.util.PreferenceHelper;
import com.pelvorix.fs.impl.cache.CacheManager;
import com.pelvorix.task.BackgroundTask;

class ActivityCleanupThread extends Thread {
  final FileExplorerActivity activity;
  final boolean refresh;

  ActivityCleanupThread(FileExplorerActivity activity, boolean refresh) {
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public void run() {
    if (!activity.skipCleanup) {
      // State is saved before the pages are cleared, so the open pages can be restored later.
      activity.getPageManager().saveState(activity);
      activity.getPageManager().clear();

      if (activity.contentSwitcher != null) {
        activity.contentSwitcher.destroy();
      }

      if (!refresh) {
        PreferenceHelper.getInstance().saveHistory();
      } else {
        PreferenceHelper.getInstance().clearRecentFiles();
        PreferenceHelper.getInstance().clearHistory();
      }

      PreferenceHelper.getInstance().flush();

      // A failure while closing the cache is swallowed so that stopping sync and releasing
      // resources still run.
      try {
        if (CacheManager.isOpen()) CacheManager.close();
      } catch (Throwable e) {
      }

      RemoteSynchronizer.stopAll();

      if (BackgroundTask.isAllTaskFinished()) {
        activity.releaseResources();
      }
    }
  }
}
