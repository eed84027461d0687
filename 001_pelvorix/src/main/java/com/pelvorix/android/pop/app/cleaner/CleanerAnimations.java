/*
 * Plays the transitions around a disk scan on a DiskCleanerActivity: the flip from the scan
 * progress to the end image when scanning completes, and the header sliding up out of view. Each
 * method takes a Runnable that runs once its animation ends, through FlipEndListener,
 * SwapAnimationListener, SlideEndListener or HeaderAnimationListener. Below API 14 both use view
 * Animation objects; from 14 on they use ViewCompat property animation. The Activity passed in
 * must be a DiskCleanerActivity, since both methods cast to it.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.app.Activity;
import android.os.Build;
import android.support.v4.animation.AnimatorCompatHelper;
import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.view.ViewPropertyAnimatorCompatSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.AndroidVersion;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.animation.Rotate3dAnimation;
import com.pelvorix.android.ui.animation.SmoothInterpolator;
import com.pelvorix.android.ui.view.ScanProgressView;

public class CleanerAnimations {
  public static void showScanComplete(Activity paramActivity, Runnable paramRunnable) {
    if (paramActivity != null) {
      DiskCleanerActivity diskCleanerActivity = (DiskCleanerActivity)paramActivity;
      ScanProgressView scanProgressView = diskCleanerActivity.getScanProgressView();
      if (scanProgressView != null) {
        scanProgressView.finishScanning();
        View view1 = paramActivity.findViewById(R.id.ll_progress_txt);
        View view2 = diskCleanerActivity.findViewById(R.id.end_img);
        // The end image is made visible here, but alpha 0 or the swap listener keeps it hidden
        // until the animation ends.
        view2.setVisibility(View.VISIBLE);
        if (AndroidVersion.getSdkInt() < 14) {
          animateResult(scanProgressView,view1, view2, paramRunnable);
        } else {
          // Property path: the text starts turned 90 degrees and the progress view 180, and one
          // 500 ms value animator drives both back to 0 while FlipUpdateListener shrinks them; the
          // end image stays at alpha 0 until FlipEndListener shows it.
          scanProgressView.stopScanning();
          ViewCompat.setAlpha(view1, 1.0F);
          ViewCompat.setAlpha(view2, 0.0F);
          ViewCompat.setRotationY(view1, 90.0F);
          ViewCompat.setRotationY(scanProgressView, 180.0F);
          ValueAnimatorCompat valueAnimatorCompat = AnimatorCompatHelper.emptyValueAnimator();
          valueAnimatorCompat.addUpdateListener(new FlipUpdateListener(view1, scanProgressView));
          valueAnimatorCompat.addListener(new FlipEndListener(view2, paramRunnable));
          valueAnimatorCompat.setDuration(500L);
          valueAnimatorCompat.start();
        }
      }
    }
  }
  
  /**
   * Pre-API-14 flip: the progress view gets a Rotate3dAnimation given 180 and 0 plus a shrink to
   * 70%, and the text one given 90 and 0 plus a fade and the same shrink, all over 500 ms, with
   * fillAfter keeping the end state. Only the progress view's set carries SwapAnimationListener,
   * which hides the text and shows the end image when it ends.
   */
  private static void animateResult(ScanProgressView paramScanProgressView, View paramView1, View paramView2, Runnable paramRunnable) {
    Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(180.0F, 0.0F, paramScanProgressView.getWidth() / 2, paramScanProgressView.getHeight() / 2, 0.0F, false, false);
    // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5 and 0.5 scale about the view's centre.
    ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0F, 0.7F, 1.0F, 0.7F, 1, 0.5F, 1, 0.5F);
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(rotate3dAnimation);
    animationSet.addAnimation(scaleAnimation1);
    animationSet.setDuration(500L);
    animationSet.setFillAfter(true);
    animationSet.setAnimationListener(new SwapAnimationListener(paramView2, paramView1, paramRunnable));
    paramScanProgressView.startAnimation(animationSet);
    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    rotate3dAnimation = new Rotate3dAnimation(90.0F, 0.0F, paramView1.getWidth() / 2, paramView1.getHeight() / 2, 0.0F, false, false);
    ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0F, 0.7F, 1.0F, 0.7F, 1, 0.5F, 1, 0.5F);
    animationSet = new AnimationSet(true);
    animationSet.addAnimation(rotate3dAnimation);
    animationSet.addAnimation(alphaAnimation);
    animationSet.addAnimation(scaleAnimation2);
    animationSet.setDuration(500L);
    animationSet.setFillAfter(true);
    paramView1.startAnimation(animationSet);
  }
  
  /**
   * Nothing happens if the activity is null or finishing, or if either the header or the content
   * view is missing.
   */
  public static void slideHeaderAway(Activity paramActivity, Runnable paramRunnable) {
    boolean bool;
    if (paramActivity != null) {
      bool = true;
    } else {
      bool = false;
    } 
    if (bool) {
      DiskCleanerActivity diskCleanerActivity = (DiskCleanerActivity)paramActivity;
      if (diskCleanerActivity != null && !diskCleanerActivity.isFinishing()) {
        ViewPropertyAnimatorCompatSet viewPropertyAnimatorCompatSet = new ViewPropertyAnimatorCompatSet();
        View view2 = diskCleanerActivity.getHeaderView();
        View view3 = diskCleanerActivity.getContentView();
        if (view2 != null && view3 != null) {
          int j = FexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
          // The header moves up by its height minus the action bar height, leaving an
          // action-bar-high strip; e.g. a 400 px header and a 112 px bar give f = -288, and the
          // content is made 288 px taller.
          float f = -view2.getHeight() + j;
          // The content grows before it moves so that, once shifted up by the same amount, it
          // still reaches the bottom instead of leaving the freed space empty.
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view3.getLayoutParams();
          layoutParams.height = view3.getHeight() + view2.getHeight() - j;
          view3.setLayoutParams(layoutParams);
          if (Build.VERSION.SDK_INT >= 14) {
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat1 = ViewCompat.animate(view2);
            ViewCompat.setAlpha(view2, 1.0F);
            viewPropertyAnimatorCompat1.alpha(0.0F);
            viewPropertyAnimatorCompat1.translationY(f);
            // Only the header's animator carries the end listener; both run together with the
            // set's 500 ms duration and interpolator, so its end marks the slide's end.
            viewPropertyAnimatorCompat1.setListener(new SlideEndListener(viewPropertyAnimatorCompat1, paramRunnable));
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat3 = ViewCompat.animate(view3);
            viewPropertyAnimatorCompat3.translationY(f);
            viewPropertyAnimatorCompatSet.setInterpolator(new SmoothInterpolator());
            viewPropertyAnimatorCompatSet.setDuration(500L);
            viewPropertyAnimatorCompatSet.play(viewPropertyAnimatorCompat1).play(viewPropertyAnimatorCompat3).start();
          } else {
            // Fallback for API levels below 14
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, f);
            translateAnimation.setDuration(500L);
            translateAnimation.setInterpolator(new SmoothInterpolator());
            // A TranslateAnimation does not keep its end position by default, so
            // HeaderAnimationListener then removes the header from the layout and sets the
            // content's top margin to match.
            translateAnimation.setAnimationListener(new HeaderAnimationListener(view3, diskCleanerActivity, view2, paramRunnable));
            view2.startAnimation(translateAnimation);
            view3.startAnimation(translateAnimation);
          }
        }
      }
    }
  }
}
