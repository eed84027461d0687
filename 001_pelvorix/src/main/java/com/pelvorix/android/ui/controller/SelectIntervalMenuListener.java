/*
 * Interval-selection action for the selection action mode, reaching the activity through the
 * callback's owning controller and returning true to mark the click handled.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class SelectIntervalMenuListener implements MenuItem.OnMenuItemClickListener {
   final SelectionActionModeCallback owner;

   SelectIntervalMenuListener(SelectionActionModeCallback selectionActionModeCallback) {
      owner = selectionActionModeCallback;
   }

   @Override
   public boolean onMenuItemClick(MenuItem menuItem) {
      owner.owner.activity.selectInterval();
      return true;
   }
}
