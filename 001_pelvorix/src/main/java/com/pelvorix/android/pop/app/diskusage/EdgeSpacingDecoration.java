/*
 * Adds 16 dp of space above the first list item and below the last, each only when its flag was
 * set in the constructor, and gives every item in between zero offsets. The dp value is converted
 * to pixels through the fragment's context on each call.
 */
package com.pelvorix.android.pop.app.diskusage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;

import com.pelvorix.android.ui.util.DisplayUtil;

class EdgeSpacingDecoration extends ItemDecoration {
    final DiskUsageFragment fragment;
    boolean bottomPadding;
    boolean topPadding;

    EdgeSpacingDecoration(DiskUsageFragment fragment, boolean topPadding, boolean bottomPadding) {
        this.fragment = fragment;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        int index = parent.getChildLayoutPosition(view);
        if (index == 0) {
            if (this.topPadding) {
                outRect.set(0, DisplayUtil.dpToPx(this.fragment.context, 16.0f), 0, 0);
            }
        } else if (index == state.getItemCount() - 1) {
            if (this.bottomPadding) {
                outRect.set(0, 0, 0, DisplayUtil.dpToPx(this.fragment.context, 16.0f));
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
