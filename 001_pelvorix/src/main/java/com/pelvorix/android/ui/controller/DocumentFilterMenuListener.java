/*
 * Menu-item click handler that asks the owning toolbar controller to search by the document file
 * type, returning true so the click counts as handled.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class DocumentFilterMenuListener implements MenuItem.OnMenuItemClickListener {
   final ToolbarMenuController owner;

   DocumentFilterMenuListener(ToolbarMenuController controller) {
      owner = controller;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      owner.searchByFileType("document");
      return true;
   }
}
