/*
 * Select-all action for the selection action mode; it reaches the activity through the callback's
 * controller and asks it to select all items.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class SelectAllMenuListener implements MenuItem.OnMenuItemClickListener {
   final SelectionActionModeCallback owner;

   SelectAllMenuListener(SelectionActionModeCallback selectionActionModeCallback) {
      owner = selectionActionModeCallback;
   }

   @Override
   public boolean onMenuItemClick(MenuItem menuItem) {
      owner.owner.activity.selectAll();
      return true;
   }
}
