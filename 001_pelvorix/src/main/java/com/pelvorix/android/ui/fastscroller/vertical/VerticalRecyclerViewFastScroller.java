package com.pelvorix.android.ui.fastscroller.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.fastscroller.AbsRecyclerViewFastScroller;
import com.pelvorix.android.ui.fastscroller.calculation.progress.ScrollProgressCalculator;
import com.pelvorix.android.ui.fastscroller.calculation.progress.VerticalScrollProgressCalculator;

/**
 * A fast scroller for a vertical list: a thin bar over its full height with a handle that slides
 * from the top (start of the list) to the bottom (end of the list).
 */
public class VerticalRecyclerViewFastScroller extends AbsRecyclerViewFastScroller {
    private final ScrollProgressCalculator progressCalculator = new VerticalScrollProgressCalculator();
    private View handle;

    public VerticalRecyclerViewFastScroller(Context context) {
        super(context);
        initViews();
    }

    public VerticalRecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VerticalRecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        float density = getResources().getDisplayMetrics().density;
        View bar = new View(getContext());
        bar.setBackgroundResource(R.color.divider_common);
        addView(bar, new LayoutParams((int) (2 * density), LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        handle = new View(getContext());
        handle.setBackgroundResource(R.color.tint_popmenu_item_icon);
        addView(handle, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density), Gravity.TOP));
    }

    @Override
    public ScrollProgressCalculator getScrollProgressCalculator() {
        return progressCalculator;
    }

    @Override
    protected void moveHandleToProgress(float progress) {
        handle.setTranslationY(progress * Math.max(0, getHeight() - handle.getHeight()));
    }

    @Override
    protected float getTouchProgress(MotionEvent event) {
        // The handle's centre follows the finger, so both ends of the bar are reachable.
        float travel = getHeight() - handle.getHeight();
        if (travel <= 0) {
            return 0.0F;
        }
        float progress = (event.getY() - handle.getHeight() / 2.0F) / travel;
        return Math.max(0.0F, Math.min(1.0F, progress));
    }
}
