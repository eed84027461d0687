package com.pelvorix.android.ui.controller;

import android.view.View;
import com.pelvorix.android.ui.fastscroller.VisibilityListener;

/**
 * Hides the floating action while the fast scroller is visible and shows it otherwise. The button
 * uses hide and show, while the other floating view toggles between GONE and VISIBLE.
 */
class FastScrollerListener implements VisibilityListener {
   final ToolbarMenuController owner;

   FastScrollerListener(ToolbarMenuController controller) {
      owner = controller;
   }

   @Override
   public void onVisibilityChanged(int visibility) {
      if (owner.currentFloatingView != null) {
         if (visibility == View.VISIBLE) {
            if (owner.currentFloatingView == owner.floatingActionButton) {
               owner.floatingActionButton.hide();
            } else {
               owner.floatingActionView.setVisibility(View.GONE);
            }
         } else if (owner.currentFloatingView == owner.floatingActionButton) {
            owner.floatingActionButton.show();
         } else {
            owner.floatingActionView.setVisibility(View.VISIBLE);
         }
      }
   }
}
