/*
 * Finishes the pre-API-14 header slide once the view animation ends: the header is set GONE so it
 * no longer takes layout space, the content's top margin becomes the support action bar's height,
 * and then the end action runs. The start and repeat callbacks do nothing.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

final class HeaderAnimationListener implements Animation.AnimationListener {
    final Runnable endAction;

    final DiskCleanerActivity activity;

    final View contentView;

    final View headerView;

    HeaderAnimationListener(View param1View1, DiskCleanerActivity param1DiskCleanerActivity, View param1View2, Runnable param1Runnable) {
        this.contentView = param1View1;
        this.activity = param1DiskCleanerActivity;
        this.headerView = param1View2;
        this.endAction = param1Runnable;
    }

    public void onAnimationEnd(Animation param1Animation) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.contentView.getLayoutParams();
        layoutParams.topMargin = this.activity.getSupportActionBar().getHeight();
        this.contentView.setLayoutParams(layoutParams);
        this.headerView.setVisibility(View.GONE);
        this.endAction.run();
    }

    public void onAnimationRepeat(Animation param1Animation) {
    }

    public void onAnimationStart(Animation param1Animation) {
    }
}
