/*
 * Web-search action for the selection action mode; it reaches the activity through the callback's
 * controller and returns true so the menu click counts as handled.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class WebSearchMenuListener implements MenuItem.OnMenuItemClickListener {
   final SelectionActionModeCallback owner;

   WebSearchMenuListener(SelectionActionModeCallback selectionActionModeCallback) {
      owner = selectionActionModeCallback;
   }

   @Override
   public boolean onMenuItemClick(MenuItem menuItem) {
      owner.owner.activity.searchWeb();
      return true;
   }
}
