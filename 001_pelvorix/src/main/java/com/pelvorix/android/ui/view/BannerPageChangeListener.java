/*
 * Drives the banner carousel from ViewPager events, treating adapter positions 0 and count-1 as
 * wrap pages around the real banners. When scrolling goes idle it queues handler message 1 six
 * seconds later, and a drag start sends message 2. A real page selection moves the highlighted
 * dot.
 */
package com.pelvorix.android.ui.view;

import android.os.Message;
import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final BannerPager pager;

	BannerPageChangeListener(BannerPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
			case 0:
				this.pager.handler.sendEmptyMessageDelayed(1, 6000L);
				return;
			case 1:
				this.pager.handler.sendEmptyMessage(2);
				return;
			default:
				return;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Example with count 5: position 0 jumps to 3 and position 4 jumps to 1. Position 2 sends
	 * message 4 with arg1 2 and lights dot 1. With count 0 nothing happens.
	 */
	@Override
	public void onPageSelected(int position) {
		int pos = 1;
		if (this.pager.adapter.getCount() != 0) {
			// the first and last pages wrap around to the other end
			if (position == 0) {
				pos = this.pager.adapter.getCount() - 2;
			} else if (position != (this.pager.adapter.getCount() - 2) + 1) {
				this.pager.handler.sendMessage(Message.obtain(this.pager.handler, 4, position, 0));
				int newPos = position - 1;
				this.pager.setPointState(this.pager.pointsLayout.getChildAt(this.pager.currentPoint), false);
				this.pager.setPointState(this.pager.pointsLayout.getChildAt(newPos), true);
				this.pager.currentPoint = newPos;
				pos = position;
			}
			if (pos != position) {
				this.pager.viewPager.setCurrentItem(pos);
			}
		}
	}
}
