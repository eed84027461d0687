/*
 * Menu-item click handler that asks the owning toolbar controller to search by the apk file type
 * and reports the click as handled.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class ApkFilterMenuListener implements MenuItem.OnMenuItemClickListener {
   final ToolbarMenuController owner;

   ApkFilterMenuListener(ToolbarMenuController controller) {
      owner = controller;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      owner.searchByFileType("apk");
      return true;
   }
}
