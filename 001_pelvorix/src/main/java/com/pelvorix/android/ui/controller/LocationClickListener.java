/*
 * Click handler that sends the activity back to its home view, using the location bar controller's
 * activity reference.
 */
package com.pelvorix.android.ui.controller;

import android.view.View;

class LocationClickListener implements View.OnClickListener {
   final LocationBarController owner;

   LocationClickListener(LocationBarController controller) {
      owner = controller;
   }

   @Override
   public void onClick(View v) {
      owner.activity.showHome();
   }
}
