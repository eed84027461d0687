/*
 * Posted task wrapping a single horizontal scroll view. When run, it scrolls that view to its far
 * right edge and, through fullScroll, moves focus to the child showing there.
 */
package com.pelvorix.android.ui.controller;

import android.view.View;

import com.pelvorix.android.pop.esclasses.ESHorizontalScrollView;

class ScrollToEndRunnable implements Runnable {
   final ESHorizontalScrollView scrollView;
   final ToolbarMenuController owner;

   ScrollToEndRunnable(ToolbarMenuController controller, ESHorizontalScrollView eSHorizontalScrollView) {
      owner = controller;
      scrollView = eSHorizontalScrollView;
   }

   @Override
   public void run() {
      // Jumps to the right end of the scroll content.
      scrollView.fullScroll(View.FOCUS_RIGHT);
   }
}
