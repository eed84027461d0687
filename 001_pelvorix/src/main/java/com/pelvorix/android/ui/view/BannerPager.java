/*
 * Builds a banner carousel from an inflated layout holding a ViewPager, a description label and a
 * row of dot indicators. BannerPageChangeListener and BannerHandler reach the package-private
 * fields directly to advance pages and move the highlighted dot. Auto-advance runs on delayed
 * handler messages. setBanners fills the adapter, rebuilds the dots and resets to page 1. release
 * stops auto-play and unregisters the handler from ThumbnailLoader.
 */
package com.pelvorix.android.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;

import java.lang.ref.WeakReference;

public class BannerPager {
	private static final String TAG;
	BannerHandler handler = null;
	private LayoutInflater inflater = null;
	ViewPager viewPager = null;
	private TextView descriptionView = null;
	LinearLayout pointsLayout = null;
	private View rootView = null;
	BannerPagerAdapter adapter = null;
	Context context = null;
	/**
	 * Index of the highlighted dot in pointsLayout, kept in step by BannerPageChangeListener.
	 */
	int currentPoint = 0;
	int currentPage = 0;

	static {
		TAG = BannerPager.class.getSimpleName();
	}

	public BannerPager(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// The handler gets the context only through a WeakReference.
		this.handler = new BannerHandler(this, new WeakReference(context));
		initViews();
		this.adapter = new BannerPagerAdapter();
		this.viewPager.setAdapter(this.adapter);
	}

	final void setPointState(View view, boolean isCurPage) {
		// A null view is ignored, so an out-of-range getChildAt result is harmless.
		if (view != null) {
			if (isCurPage) {
				view.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.point_on));
			} else {
				view.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.point_off));
			}
		}
	}

	private void initViews() {
		try {
			// If inflation throws, the stack trace is printed and the view fields keep their null
			// defaults.
			View rootView = this.inflater.inflate(R.layout.view_pager_layout, null);
			if (rootView != null) {
				this.viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
				this.descriptionView = (TextView) rootView.findViewById(R.id.tv_image_description);
				this.pointsLayout = (LinearLayout) rootView.findViewById(R.id.ll_points);
				this.viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
			}
			this.rootView = rootView;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Shows the pages (the banners with a wrap page at each end) and a dot per banner. */
	public void setBanners(java.util.List<BannerItem> pages, int count) {
		this.adapter.setBanners(pages);
		this.pointsLayout.removeAllViews();
		// Dots are 8 dp converted to pixels. At density 2.0 that is 16 px squares with 8 px
		// margins on each side.
		int size = (int) (8 * this.context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			View point = new View(this.context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			this.pointsLayout.addView(point, params);
			setPointState(point, i == 0);
		}
		// Dot 0 is lit by the loop above, so the index starts there as well.
		this.currentPoint = 0;
		resetPager();
	}

	/** Stops listening to the loader. */
	public void release() {
		stopAutoPlay();
		ThumbnailLoader.getInstance().removeHandler(this.handler);
	}

	public View getRootView() {
		return this.rootView;
	}

	public void stopAutoPlay() {
		// Only message 1, the delayed auto-advance queued on scroll idle, is dropped.
		this.handler.removeMessages(1);
	}

	public void resetPager() {
		this.adapter.refreshAll();
		// Setting the adapter again makes the ViewPager rebuild its pages. Item 1 is the first
		// real banner, because item 0 is a wrap page.
		this.viewPager.setAdapter(this.adapter);
		this.viewPager.setCurrentItem(1);
	}
}
