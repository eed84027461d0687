/*
 * Path-action listener whose callback has an empty body, so any path action it receives has no
 * effect, whatever the click and index values.
 */
package com.pelvorix.android.ui.controller;

import android.view.View;

import com.pelvorix.android.ui.addressbar.OnPathActionListener;

class EmptyPathListener implements OnPathActionListener {
   final ToolbarMenuController owner;

   EmptyPathListener(ToolbarMenuController controller) {
      owner = controller;
   }

   @Override
   public void onPathAction(View view, int lastClick, int index) {
   }
}
