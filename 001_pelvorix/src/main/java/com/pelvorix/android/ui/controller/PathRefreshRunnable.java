/*
 * Posted task that refreshes the toolbar controller for the explorer view's current path. It skips
 * both a null view and a view whose path is null, so refreshPath only ever receives non-null
 * paths.
 */
package com.pelvorix.android.ui.controller;

import com.pelvorix.android.view.BaseExplorerView;

class PathRefreshRunnable implements Runnable {
   final ToolbarMenuController owner;

   final BaseExplorerView explorerView;

   PathRefreshRunnable(ToolbarMenuController controller, BaseExplorerView baseExplorerView) {
      owner = controller;
      explorerView = baseExplorerView;
   }

   @Override
   public void run() {
      if (explorerView != null) {
         if (explorerView.getPath() != null) {
            owner.refreshPath(explorerView.getPath());
         }

      }
   }
}
