/*
 * Shows any content in a full-window overlay added to the WindowManager, either pinned top-right
 * under an anchor rectangle or centered. setContentView must run before show, because show
 * animates contentView. show adds the container and fades the content in; when the fade ends,
 * PopupAnimationListener sets shown and notifies the show listener. dismiss hides and removes the
 * container, resets shown and calls the dismiss listener. Taps on the container, and back or menu
 * keys in FloatingPopupLayout, dismiss it.
 */
package com.pelvorix.android.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class FloatingPopup {
    protected WindowManager.LayoutParams layoutParams;
    Animation showAnimation;
    View contentView;
    ExtraEditPanel showListener;
    private Context context;
    private LinearLayout container;
    private WindowManager windowManager;
    private OnPopupDismissListener dismissListener;
    private boolean rightAligned;
    /**
     * When true, the content keeps its wrapped height instead of taking the anchor's height; only
     * the top margin follows the anchor.
     */
    private boolean fillAnchorHeight;
    boolean shown;

    public FloatingPopup(Context context, boolean rightAligned, boolean fillAnchorHeight) {
        this.context = context;
        this.rightAligned = rightAligned;
        this.fillAnchorHeight = fillAnchorHeight;
        this.shown = false;
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        initContainer();
    }

    protected void initContainer() {
        this.container = new FloatingPopupLayout(this, this.context);
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.width = -1;
        this.layoutParams.height = -1;
        this.layoutParams.format = -2;
        this.container.setVisibility(View.GONE);
        this.container.setBackgroundDrawable(null);
        this.container.setOnClickListener(new PopupDismissListener(this));
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        if (this.rightAligned) {
            this.container.setGravity(Gravity.TOP | Gravity.RIGHT);
            Context context = this.context;
            if (context instanceof AnchorRectProvider) {
                Rect bound = ((AnchorRectProvider) context).getAnchorRect();
                // The top margin maps the anchor's screen top into the window: an anchor top of
                // 200 with a visible-frame top of 50 gives 150. The context must be an Activity
                // here.
                if (bound != null) {
                    Rect statusBarBound = new Rect();
                    ((Activity) this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBarBound);
                    int top = statusBarBound.top;
                    if (!this.fillAnchorHeight) {
                        params.height = bound.height();
                    }
                    params.topMargin = bound.top - top;
                }
            }
        } else {
            this.container.setGravity(Gravity.CENTER);
        }
        // Replaces any earlier content, so the container holds one child at a time.
        this.container.removeAllViews();
        this.container.addView(contentView, params);
    }

    public void setOnShowListener(ExtraEditPanel showListener) {
        this.showListener = showListener;
    }

    public void setOnDismissListener(OnPopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShown() {
        return this.shown;
    }

    public void show() {
        try {
            if (this.showListener != null) {
                this.showListener.resetScroll();
            }
            this.windowManager.addView(this.container, this.layoutParams);
        } catch (Exception e) {
        }
        // The animation is created once and reused on later shows; its listener is what sets
        // shown.
        if (this.showAnimation == null) {
            this.showAnimation = new AlphaAnimation(0.1f, 1.0f);
            // Fades from 10% to full opacity over 250 ms, slowing toward the end.
            this.showAnimation.setDuration(250);
            this.showAnimation.setInterpolator(new DecelerateInterpolator());
            this.showAnimation.setAnimationListener(new PopupAnimationListener(this));
        }
        this.showAnimation.start();
        this.contentView.setAnimation(this.showAnimation);
        this.container.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (this.container != null) {
            this.container.setVisibility(View.GONE);
            try {
                // Removal errors are ignored, so dismiss still resets state and notifies the
                // listener when the container was never attached.
                this.windowManager.removeView(this.container);
            } catch (Exception e) {
            }
            this.shown = false;
            OnPopupDismissListener onPopupDismissListener = this.dismissListener;
            if (onPopupDismissListener != null) {
                onPopupDismissListener.onDismiss();
            }
        }
    }
}
