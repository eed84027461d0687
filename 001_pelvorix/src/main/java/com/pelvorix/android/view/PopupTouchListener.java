/*
 * Toggles the overlay popup on a first-finger press while popups are enabled, and always returns
 * false so the touch still reaches other handlers. A press outside the popup hides it if it is
 * shown, or shows it and schedules hideRunnable to run after 3000 ms. A press on the popup with a
 * non-empty linkUrl opens the link actions.
 */
package com.pelvorix.android.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.pelvorix.android.pop.AndroidVersion;
import com.pelvorix.android.util.DeviceUtil;

class PopupTouchListener
  implements View.OnTouchListener
{
  final ExplorerOverlayView overlay;

  PopupTouchListener(ExplorerOverlayView paramExplorerOverlayView)
  {
    this.overlay = paramExplorerOverlayView;
  }

  @Override
  @SuppressLint({"NewApi"})
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    try
    {
      if (this.overlay.popupEnabled)
      {
        int i;
        // getActionIndex is read only on SDK 8 or later. On older versions, or if the read throws,
        // the index counts as 0.
        if (AndroidVersion.getSdkInt() >= 8)
        {
          try
          {
            i = paramMotionEvent.getActionIndex();
          }
          catch (Exception localException1)
          {
            i = 0;
          }
        }
        else
        {
          i = 0;
        }
        // Action 0 is MotionEvent.ACTION_DOWN, so only the initial press of the first pointer
        // counts.
        if ((i == 0) && (paramMotionEvent.getAction() == 0))
        {
          Rect localRect = this.overlay.hitRect;
          this.overlay.popupView.getHitRect(localRect);
          if ((paramView == this.overlay.popupView) || (!localRect.contains((int)paramMotionEvent.getX(), (int)paramMotionEvent.getY())))
          {
            // Any pending hide is cancelled first, so a new toggle is not undone by an older
            // timer.
            this.overlay.handler.removeCallbacks(this.overlay.hideRunnable);
            if (paramView == this.overlay.popupView)
            {
              if (DeviceUtil.isNotEmpty((CharSequence)this.overlay.linkUrl))
                ExplorerOverlayView.showLinkActions(this.overlay.contentView.getContext(), this.overlay.linkUrl);
            }
            else if (this.overlay.popupView.getVisibility() == View.VISIBLE)
            {
              this.overlay.popupView.setVisibility(View.GONE);
            }
            else
            {
              this.overlay.popupView.setVisibility(View.VISIBLE);
              this.overlay.handler.postDelayed(this.overlay.hideRunnable, 3000L);
            }
          }
        }
      }
    }
    catch (Exception localException2)
    {
      // Touch handling errors are ignored.
    }
    return false;
  }
}
