/*
 * Runnable that clears the activity's backPressedOnce flag when run.
 */
package com.pelvorix.android.pop.view;

class ResetFlagRunnable implements Runnable {
  final FileExplorerActivity activity;

  ResetFlagRunnable(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.backPressedOnce = false;
  }
}
