/*
 * Menu handler that reruns the search through the activity with the controller's stored keyword,
 * which collapsing the search sets to null.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class ReloadMenuListener implements MenuItem.OnMenuItemClickListener {
   final ToolbarMenuController owner;

   ReloadMenuListener(ToolbarMenuController controller) {
      owner = controller;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      owner.activity.searchAgain(owner.searchKeyword);
      return true;
   }
}
