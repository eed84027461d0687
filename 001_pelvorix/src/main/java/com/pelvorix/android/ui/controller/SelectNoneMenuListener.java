/*
 * Select-none action for the selection action mode; it reaches the activity through the callback's
 * controller and asks it to clear the selection.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class SelectNoneMenuListener implements MenuItem.OnMenuItemClickListener {
   final SelectionActionModeCallback owner;

   SelectNoneMenuListener(SelectionActionModeCallback selectionActionModeCallback) {
      owner = selectionActionModeCallback;
   }

   @Override
   public boolean onMenuItemClick(MenuItem menuItem) {
      owner.owner.activity.selectNone();
      return true;
   }
}
