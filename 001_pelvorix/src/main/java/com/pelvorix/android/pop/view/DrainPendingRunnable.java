/*
 * Works through the activity's pending items oldest first, removing each before processing it,
 * until the list is empty, then shows the guide if none is active.
 */
package com.pelvorix.android.pop.view;

class DrainPendingRunnable implements Runnable {
  final FileViewListener owner;

  DrainPendingRunnable(FileViewListener fileViewListener) {
    owner = fileViewListener;
  }

  @Override
  public void run() {
    while (owner.activity.pendingItems.size() > 0) {
      owner.activity.processPendingItem(owner.activity.pendingItems.remove(0), false);
    }

    if (owner.activity.activeGuide == null) {
      owner.activity.showGuide();
    }
  }
}
