/*
 * Menu handler that asks the activity to start a search and returns true so the item click counts
 * as handled.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class SearchMenuListener implements MenuItem.OnMenuItemClickListener {
   final ToolbarMenuController owner;

   SearchMenuListener(ToolbarMenuController controller) {
      owner = controller;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      owner.activity.startSearch();
      return true;
   }
}
