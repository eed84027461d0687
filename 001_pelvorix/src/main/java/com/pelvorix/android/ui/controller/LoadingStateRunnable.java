/*
 * Posted task that pushes a loading flag onto the controller's address bar, skipping the update
 * while no address bar exists.
 */
package com.pelvorix.android.ui.controller;

class LoadingStateRunnable implements Runnable {
   final ToolbarMenuController owner;

   final boolean loading;

   LoadingStateRunnable(ToolbarMenuController controller, boolean z) {
      owner = controller;
      loading = z;
   }

   @Override
   public void run() {
      if (owner.addressBar != null) {
         owner.addressBar.setIsLoading(loading);
      }

   }
}
