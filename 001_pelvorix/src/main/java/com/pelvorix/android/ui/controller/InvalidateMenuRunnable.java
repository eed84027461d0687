/*
 * Deferred task posted when search collapses. If the options menu is known, it re-runs the toolbar
 * controller's menu preparation directly; otherwise it asks the activity to invalidate and rebuild
 * its options menu.
 */
package com.pelvorix.android.ui.controller;

import android.annotation.SuppressLint;

class InvalidateMenuRunnable implements Runnable {
   final SearchExpandListener owner;

   InvalidateMenuRunnable(SearchExpandListener searchExpandListener) {
      owner = searchExpandListener;
   }

   @Override
   @SuppressLint("NewApi")
   public void run() {
      if (owner.owner.optionsMenu != null) {
         owner.owner.onPrepareMenu(owner.owner.optionsMenu);
      } else {
         owner.owner.activity.invalidateOptionsMenu();
      }

   }
}
