/*
 * Adapts ViewPager's page callbacks to the app's PageChangeListener: scroll and selection events
 * pass straight through, while scroll state changes become start and finish calls that carry the
 * pager's current item.
 */
package com.pelvorix.android.pop.app;

import android.support.v4.view.ViewPager;

import com.pelvorix.android.widget.PageChangeListener;

/**
 * Passes a ViewPager's page events on to a PageChangeListener.
 */
class PageChangeBridge implements ViewPager.OnPageChangeListener {
    final ViewPager pager;
    final PageChangeListener listener;

    PageChangeBridge(ViewPager pager, PageChangeListener listener) {
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        listener.onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only dragging and idle are passed on; settling is ignored. Dragging from page 0 to page
        // 1 gives onScrollStarted(0), then onScrollFinished(1) once the pager comes to rest.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            listener.onScrollStarted(pager.getCurrentItem());
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            listener.onScrollFinished(pager.getCurrentItem());
        }
    }
}
