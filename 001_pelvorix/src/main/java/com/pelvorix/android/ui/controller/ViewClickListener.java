/*
 * Click handler that asks the activity to show its popup menu anchored to the clicked view.
 */
package com.pelvorix.android.ui.controller;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
   final ToolbarMenuController owner;

   ViewClickListener(ToolbarMenuController controller) {
      owner = controller;
   }

   @Override
   public void onClick(View v) {
      owner.activity.showPopupMenu(v, false);
   }
}
