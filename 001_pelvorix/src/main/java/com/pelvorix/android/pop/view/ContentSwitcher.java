/*
 * Screen switcher for the explorer's main content. It refuses to change screens while the activity
 * still has pending items queued, and it closes any open popups before each switch.
 */
package com.pelvorix.android.pop.view;

import android.content.Context;

import com.pelvorix.android.ui.view.MainContentView;
import com.pelvorix.android.widget.ThumbContentViewSwitcher;

class ContentSwitcher extends ThumbContentViewSwitcher implements MainContentView {
  final FileExplorerActivity activity;

  ContentSwitcher(FileExplorerActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected boolean canSwitchScreen() {
    return activity.pendingItems == null || activity.pendingItems.size() <= 0;
  }

  @Override
  public void setCurrentScreen(int index) {
    activity.dismissPopups();
    super.setCurrentScreen(index);
  }
}
