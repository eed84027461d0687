/*
 * Reacts to a sign-in result. Only a successful sign-in that brings a non-empty new path records
 * the current time in milliseconds as the last login time; a failure does nothing.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.ui.pcs.PcsLoginListener;
import com.pelvorix.android.util.DeviceUtil;

class RemoteChangeListener implements PcsLoginListener {
  final FileExplorerActivity activity;

  RemoteChangeListener(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoginResult(boolean success, String path, String newPath) {
    if (success) {
      if (DeviceUtil.isNotEmpty((CharSequence) newPath)) {
        AppContext.getInstance(activity).setLastLoginTime(System.currentTimeMillis());
        activity.getCurrentView();
      }

    }
  }
}
