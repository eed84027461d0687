/*
 * Animation listener that sets the activity's floating bar to GONE once the animation ends, so the
 * bar stops taking layout space; start and repeat events do nothing.
 */
package com.pelvorix.android.pop.view;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
  final FileExplorerActivity activity;

  HideOnAnimationEndListener(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    if (activity.floatingBar != null) activity.floatingBar.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
