/*
 * Loads the next page of a fragment's list. Touch events record whether the user dragged upward.
 * When the scroll state changes, the fragment loads more only if it was dragged up, more data is
 * available, the last item is visible and no load is running. Both handlers read and write flags
 * held on the fragment.
 */
package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

class LoadMoreScrollListener extends ScrollListenerBase
        implements View.OnTouchListener {
    final ExplorerFragment listFragment;
    int touchStartY;

    LoadMoreScrollListener(ExplorerFragment listFragment) {
        super(listFragment);
        this.listFragment = listFragment;

        this.touchStartY = 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int stateCode) {
        super.onScrollStateChanged(view, stateCode);

        // All four conditions must hold; for example, with 20 items findLastVisibleItemPosition
        // must return 19.
        if ((listFragment.scrollUp) &&
                (listFragment.canLoadMore) &&
                (listFragment.layoutManager
                        .findLastVisibleItemPosition() == listFragment.adapter.getItemCount() - 1) &&
                (!listFragment.loading)) {
            listFragment.loadMore();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!listFragment.canLoadMore) {
            return false;
        }

        int yCoord = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = yCoord;
                break;

            case MotionEvent.ACTION_MOVE:

                yCoord = (int) event.getY();
                int yDiff = yCoord - touchStartY;

                // an upward drag of more than 100 pixels marks the list as scrolling up
                listFragment.scrollUp = (yDiff < 0) &&
                        (Math.abs(yDiff) > 100);

                break;
        }

        // Returning false leaves the touch event to the list's own scrolling.
        return false;
    }
}
