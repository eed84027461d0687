package com.pelvorix.android.view;

/**
 * Posted with a delay to hide the overlay popup; 8 is View.GONE.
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
      this.overlay.popupView.setVisibility(8);
      this.overlay.popupView.postInvalidate();
    }
  }
}
