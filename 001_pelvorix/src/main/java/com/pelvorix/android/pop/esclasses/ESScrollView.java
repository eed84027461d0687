package com.pelvorix.android.pop.esclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Vertical scroller that tells a ScrollCallback whether each scroll ends at the top, at the bottom
 * or in between.
 */
public class ESScrollView extends ScrollView {
    private ScrollCallback scrollCallback;

    public ESScrollView(Context context) {
        super(context);
    }

    public ESScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ESScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scrolls back so that the panel, the scroll view's content, starts at the top.
     */
    public static void scrollToTop(ESScrollView scrollView, LinearLayout panel) {
        scrollView.scrollTo(0, panel.getTop());
    }

    public View getView() {
        return this;
    }

    public void setOnScrollListener(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback == null) {
            return;
        }
        View content = getChildAt(0);
        // The menus park the view at y = 1 when it reaches the top, so 1 still counts as the top.
        if (t <= 1) {
            scrollCallback.onScrollToTop();
        } else if (content != null && t + getHeight() >= content.getHeight()) {
            scrollCallback.onScrollToBottom();
        } else {
            scrollCallback.onScrollToMiddle();
        }
    }
}
