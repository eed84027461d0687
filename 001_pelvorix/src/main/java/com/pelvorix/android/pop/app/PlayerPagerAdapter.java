package com.pelvorix.android.pop.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The player's pages are the pager's own children from the layout (playing, playlist), so they
 * are never made or thrown away.
 */
class PlayerPagerAdapter extends PagerAdapter {
    final ViewGroup pager;

    PlayerPagerAdapter(ViewGroup pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.getChildCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return container.getChildAt(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
