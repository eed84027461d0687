/*
 * Keeps the tab indicator, content switcher, address bar and visible explorer view in step as the
 * user pages between windows. onPageSelected records the chosen position and its view, and
 * onPageScrolled fades tabs in proportion to the drag. onScrollFinished snaps the content to the
 * recorded position, hides the old view and shows the new one, with the activity's lastView shared
 * across these callbacks.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.app.sync.SyncManager;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.widget.PageChangeListener;

class ExplorerPageChangeListener implements PageChangeListener {
  final FileExplorerActivity activity;
  /**
   * Set in onPageSelected and read in onScrollFinished to snap the content switcher.
   */
  int currentPosition = 0;

  ExplorerPageChangeListener(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    currentPosition = position;
    if (DeviceUtil.isValidIndex(activity.explorerViews, position)) {
      BaseExplorerView curView = activity.explorerViews.get(position);
      if (curView != null) {
        activity.lastView = curView;
      }
    }

    activity.tabIndicator.setIdle(false);
  }

  @Override
  public void onScrollStarted(int state) {
    activity.tabIndicator.setIdle(true);
    activity.tabIndicator.setCurrentTab(state);

    BaseExplorerView fView = activity.getCurrentView();
    if (fView != null) {
      fView.stopScrolling();
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset) {
    // Offsets within 0.0001 of zero count as zero, so the indicator goes idle at rest; the sign is
    // dropped because the value is used as an alpha.
    float offset = (Math.abs(positionOffset) < 0.0001f) ? 0 :
            Math.abs(positionOffset);

    if (offset < 0.0001f) {
      activity.tabIndicator.setIdle(true);
    }

    int count = activity.getPageManager().getCount();
    // An empty page set returns early, which also avoids a modulo by zero below.
    if (count == 0) {
      return;
    }

    int pos1, pos2;
    // pos1 is the neighbour being revealed and pos2 is the other neighbour, both wrapping around
    // the ends. With 3 pages at position 2 and offset 0.4, pos1 is 0 and pos2 is 1, so the tabs
    // get alpha 0.6, 0.4 and 0.
    if (positionOffset >= 0) {
      pos1 = (position + 1) % count;
    } else {
      pos1 = (position - 1 + count) % count;
    }

    if (positionOffset < 0) {
      pos2 = (position + 1) % count;
    } else {
      pos2 = (position - 1 + count) % count;
    }

    activity.tabIndicator.setTabAlpha(position, 1 - offset);
    activity.tabIndicator.setTabAlpha(pos1, offset);
    // With 2 pages both neighbours are the same tab; skipping the reset keeps pos1 at its faded
    // alpha instead of zero.
    if (pos1 != pos2) {
      activity.tabIndicator.setTabAlpha(pos2, 0);
    }

    activity.tabIndicator.onTabScrolled(position, pos1, positionOffset);
  }

  @Override
  public void onScrollFinished(int position) {
    int index = activity.getPageManager().getCurrentIndex();
    activity.tabIndicator.setCurrentTab(index);
    activity.contentSwitcher.snapToScreen(currentPosition);

    if (DeviceUtil.isEmpty((CharSequence) activity.getCurrentPath())) {
      if (position >= 0 && position < activity.getPageManager().getCount()) {
        activity.getPageManager().getPage(position).listCurrentDir(true);
      }
    }

    BaseExplorerView newView = activity.getCurrentView();
    // Only a real change of view hides the old one and takes it out of select mode; otherwise
    // lastView stays as it is.
    if (activity.lastView != null && activity.lastView != newView) {
      activity.lastView.onHidden();
      if (activity.lastView.isSelectMode()) {
        activity.lastView.setSelectMode(false);
      }
      activity.lastView = newView;
    }
    activity.addressBar.setCurrentPath(activity.getCurrentPath());

    if (newView != null) {
      if (!newView.isLoaded()) {
        activity.dismissPopups();
      }
      newView.onShown();
    } else {
      activity.dismissPopups();
    }

    if (PathUtils.isRemotePath(activity.getCurrentPath())) {
      SyncManager.getInstance().checkUpdate();
    }

    if (activity.isDragging) {
      activity.endDrag();
    }
  }

  @Override
  public void onScrollStateChanged(int position) {
  }
}
