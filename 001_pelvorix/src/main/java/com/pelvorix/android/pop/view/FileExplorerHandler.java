/*
 * Routes messages to the activity by their what code. Code 0 refreshes the current view, 1
 * switches to and 2 removes the window whose index is in arg1, 211 finishes the activity, and any
 * other code is ignored.
 */
package com.pelvorix.android.pop.view;

import android.os.Handler;
import android.os.Message;

class FileExplorerHandler extends Handler {
  final FileExplorerActivity activity;

  FileExplorerHandler(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        activity.refreshCurrentView();
        break;
      case 1:
        int index = msg.arg1;
        activity.switchToWindow(index);
        break;
      case 2:
        index = msg.arg1;
        activity.removeWindow(index);
        break;
      case 211:
        activity.finish();
        break;
      default:
        break;
    }
  }
}
