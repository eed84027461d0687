package com.pelvorix.android.ui.controller;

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
      // 66 is View.FOCUS_RIGHT, so this jumps to the right end of the scroll content.
      scrollView.fullScroll(66);
   }
}
