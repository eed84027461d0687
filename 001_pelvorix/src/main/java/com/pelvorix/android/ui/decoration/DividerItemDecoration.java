/*
 * Reserves a strip below each row of a vertical RecyclerView and paints a drawable into it.
 * getItemOffsets and onDraw both ask hasDivider, so the space that is reserved and the space that
 * is painted stay in step. The strip is dividerHeight plus spacing tall and spans the list's width
 * inside its horizontal padding. The setters only store values; they show on the next layout or
 * draw.
 */
package com.pelvorix.android.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap below each row of a vertical list, filled with a drawable: the divider's height plus the
 * spacing. The last row gets one only when asked.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A colour of 0 is fully transparent, so no strip is visible until setColor or setDrawable is
     * called.
     */
    private Drawable drawable = new ColorDrawable(0);
    private int dividerHeight;
    private int spacing;
    private boolean showLastDivider;

    public DividerItemDecoration(Context context) {
    }

    public void setColor(int color) {
        drawable = new ColorDrawable(color);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position get no strip. Of 10 items, positions 0 to 8 always get
        // one, and position 9 gets one only when showLastDivider is set.
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? dividerHeight + spacing : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent, state)) {
                // Adds the child's translation so the strip moves with the row while it is
                // animated.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                drawable.setBounds(left, top, right, top + dividerHeight + spacing);
                drawable.draw(canvas);
            }
        }
    }
}
