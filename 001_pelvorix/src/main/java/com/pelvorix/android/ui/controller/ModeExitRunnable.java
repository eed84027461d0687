/*
 * Task posted after the selection action mode ends. It refreshes the toolbar controller for the
 * path of the view captured at that time, and does nothing if that view was null.
 */
package com.pelvorix.android.ui.controller;

import com.pelvorix.android.view.BaseExplorerView;

class ModeExitRunnable implements Runnable {
   final SelectionActionModeCallback owner;

   final BaseExplorerView view;

   ModeExitRunnable(SelectionActionModeCallback selectionActionModeCallback, BaseExplorerView baseExplorerView) {
      owner = selectionActionModeCallback;
      this.view = baseExplorerView;
   }

   @Override
   public void run() {
      if (view != null) {
         owner.owner.refreshPath(view.getPath());
      }
   }
}
