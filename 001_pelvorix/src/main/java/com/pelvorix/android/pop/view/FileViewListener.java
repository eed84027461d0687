/*
 * Reacts to explorer views starting and finishing a load. It refreshes the toolbar each time;
 * after a load it may show a category guide, and it schedules queued pending items to be drained
 * one second later.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.ui.menu.CategoryMenu;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.ViewLoadListener;

class FileViewListener implements ViewLoadListener {
  final FileExplorerActivity activity;

  FileViewListener(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadStarted() {
    activity.updateToolbar();
  }

  @Override
  public void onLoadFinished(BaseExplorerView view, boolean isSearch) {
    activity.updateToolbar();
    // A window on the cloud disk is browsed again there once a lost sign-in is renewed.
    if (view != null && PathUtils.isPcsPath(view.getPath())) {
      activity.errorListener.setTarget(view, view.getPath());
    }

    // For the listed view modes, an empty file list in the current view shows the guide for that
    // mode's category on the current page.
    if (activity.viewMode == 4 || activity.viewMode == 2 || activity.viewMode == 1 || activity.viewMode == 3 || activity.viewMode == 28) {
      BaseExplorerView currentView = activity.getCurrentView();
      if (currentView != null && currentView.getFileList() != null && currentView.getFileList().isEmpty()) {
        int pageIndex = activity.getPageManager().getCurrentIndex();
        activity.showCategoryGuide(CategoryMenu.getCategory(activity.viewMode), pageIndex);
      }
    }

    // DrainPendingRunnable runs after 1000 ms on the UI handler, whether or not the load was a
    // search.
    activity.uiHandler.postDelayed(new DrainPendingRunnable(this), 1000);
    if (isSearch) {
      if (view != null) {
        activity.focusView(view);
      }
    }
  }
}
