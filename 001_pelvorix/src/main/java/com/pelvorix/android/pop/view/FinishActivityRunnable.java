/*
 * Runnable whose only action is to finish the explorer activity.
 */
package com.pelvorix.android.pop.view;

class FinishActivityRunnable implements Runnable {
  final FileExplorerActivity activity;

  FinishActivityRunnable(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    /* 关闭Activity */
    activity.finish();
  }
}
