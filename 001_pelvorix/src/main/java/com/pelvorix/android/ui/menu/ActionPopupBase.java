/*
 * Shows a menu as a full-window overlay added straight to the WindowManager, holding one of two
 * menu views chosen by the floating flag. The constructor builds the container and content once
 * through initViews. setItems fills the content and adds the container to the window; dismiss
 * removes it and calls the subclass hook onDismissed. The shown flag becomes true only through a
 * ShowCompleteRunnable posted after a successful add, and dismiss resets it.
 */
package com.pelvorix.android.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelvorix.android.view.filter.ViewInfo;

import java.util.List;

public abstract class ActionPopupBase {
    protected WindowManager.LayoutParams layoutParams;
    Handler handler;
    /**
     * One shared instance, which the container's key handling posts so that dismiss runs later on
     * the handler rather than inside the key event.
     */
    Runnable dismissRunnable = new DismissRunnable(this);
    MenuView content;
    boolean shown;
    private Context context;
    private LinearLayout container;
    private WindowManager windowManager;
    private int columns = 5;
    private boolean floating;

    public ActionPopupBase(Context context, boolean floating) {
        this.context = context;
        this.floating = floating;
        this.shown = false;
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // The no-argument Handler binds to the constructing thread's looper, so the popup must be
        // built on a thread that has one, normally the UI thread.
        this.handler = new Handler();
        initViews();
    }

    private void showPopup() {
        try {
            // If the add fails, the method returns before the popup is made visible or
            // ShowCompleteRunnable is posted, so shown stays false.
            this.windowManager.addView(this.container, this.layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        this.container.setVisibility(View.VISIBLE);
        if (this.content instanceof SingleColumnMenu) {
            ((SingleColumnMenu) this.content).resetScroll();
        }
        this.handler.post(new ShowCompleteRunnable(this));
    }

    public abstract void onDismissed();

    public void setItems(List<ViewInfo> items) {
        this.content.setItems(items);
        showPopup();
    }

    protected void initViews() {
        this.container = new PopupContainerLayout(this, this.context);
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.width = -1;
        this.layoutParams.height = -1;
        this.layoutParams.format = -2;
        this.container.setVisibility(View.GONE);
        this.container.setBackgroundDrawable(null);
        this.container.setOnClickListener(new PopupClickDismissListener(this));
        if (this.floating) {
            this.content = new GridPopupDismisser(this, this.context, this.columns);
            this.container.setGravity(53);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            Context context = this.context;
            // The floating menu is sized to an anchor only when the context supplies one;
            // otherwise it wraps its content, and the context must then also be an Activity. The
            // top margin maps the anchor's screen top into the window: an anchor top of 180 with a
            // visible-frame top of 60 gives a margin of 120.
            if (context instanceof AnchorRectProvider) {
                Rect bound = ((AnchorRectProvider) context).getAnchorRect();
                if (bound != null) {
                    Rect statusBarBound = new Rect();
                    ((Activity) this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBarBound);
                    int top = statusBarBound.top;
                    params.height = bound.height();
                    params.topMargin = bound.top - top;
                }
            }
            this.container.addView(this.content.getView(), params);
        } else {
            this.content = new ListPopupDismisser(this, this.context, this.columns);
            this.container.setGravity(17);
            this.container.addView(this.content.getView());
        }
    }

    public boolean isShown() {
        return this.shown;
    }

    public void dismiss() {
        if (this.container != null) {
            this.container.setVisibility(View.GONE);
            try {
                // Removal errors are ignored, so dismiss still resets shown and calls onDismissed
                // when the container was never attached.
                this.windowManager.removeView(this.container);
            } catch (Exception e) {
            }
            this.shown = false;
            onDismissed();
        }
    }
}
