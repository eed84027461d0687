/*
 * Pager adapter over a private copy of the BannerItem list. Each BannerItem supplies the view for
 * its page, and the view itself is the key object that isViewFromObject compares by identity.
 */
package com.pelvorix.android.ui.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class BannerPagerAdapter extends PagerAdapter {
	private ArrayList<BannerItem> banners = new ArrayList();

	public void setBanners(java.util.List<BannerItem> items) {
		// Clearing and then copying keeps this adapter's list separate from the caller's list.
		this.banners.clear();
		this.banners.addAll(items);
		notifyDataSetChanged();
	}

	public void refreshAll() {
		Iterator it = this.banners.iterator();
		while (it.hasNext()) {
			((BannerItem) it.next()).refresh();
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (this.banners.size() != 0) {
			// Maps any position into range. With 3 banners, -1 % 3 is -1, and adding 3 gives index
			// 2.
			int index = position % this.banners.size();
			if (index < 0) {
				index += this.banners.size();
			}
			container.removeView((View) object);
		}
	}

	@Override
	public int getCount() {
		return this.banners.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		if (this.banners.size() != 0) {
			int index = position % this.banners.size();
			if (index < 0) {
				index += this.banners.size();
			}
			BannerItem banner = (BannerItem) this.banners.get(index);
			if (banner != null) {
				view = banner.createView(index, container);
				if (view != null) {
					// A BannerItem may hand back a view that is still attached elsewhere.
					// ViewGroup.addView throws if the child already has a parent, so it is
					// detached first.
					ViewGroup parent = (ViewGroup) view.getParent();
					if (parent != null) {
						parent.removeView(view);
					}
					container.addView(view);
				}
			}
		}
		// Null when there are no banners or the item gives no view.
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
