/*
 * Hides the overlay's popupView, when there is one, and requests a redraw through postInvalidate,
 * which may be called from any thread.
 */
package com.pelvorix.android.view;

import android.view.View;

/**
 * Posted with a delay to hide the overlay popup.
 */
class HideViewRunnable
  implements Runnable
{
  final ExplorerOverlayView overlay;

  HideViewRunnable(ExplorerOverlayView paramExplorerOverlayView)
  {
    this.overlay = paramExplorerOverlayView;
  }

  @Override
  public void run()
  {
    if (this.overlay.popupView != null)
    {
      this.overlay.popupView.setVisibility(View.GONE);
      this.overlay.popupView.postInvalidate();
    }
  }
}
