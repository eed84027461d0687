/*
 * Long-click handler that shows a short toast with the fast-access location label on the
 * controller's activity, returning true so the long press is consumed and no regular click
 * follows.
 */
package com.pelvorix.android.ui.controller;

import android.view.View;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class FastAccessLongClickListener implements View.OnLongClickListener {
   final LocationBarController owner;

   FastAccessLongClickListener(LocationBarController controller) {
      owner = controller;
   }

   @Override
   public boolean onLongClick(View v) {
      ToastHelper.showResText(owner.activity, R.string.location_fast_access, Toast.LENGTH_SHORT);
      return true;
   }
}
