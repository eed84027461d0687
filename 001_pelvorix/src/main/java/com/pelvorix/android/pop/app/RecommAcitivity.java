/*
 * Fills the recommend layout. The list loads its own items, and a banner pager built in code is
 * inserted above it, with its banners fetched by a BannerLoadTask. The list and the pager are both
 * released in onDestroy.
 */
package com.pelvorix.android.pop.app;

import android.os.Bundle;
import android.view.ViewGroup;

import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.BannerLoadTask;
import com.pelvorix.android.ui.view.BannerPager;
import com.pelvorix.android.ui.view.RecommendListView;

/**
 * The recommended apps screen, opened from the tools list: the banner carousel above the list; its
 * title is the string resource in the extra com.pelvorix.intent.extra.TITLE.
 */
public class RecommAcitivity extends ESActivity {
    RecommendListView listView;
    BannerPager bannerPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_activity);
        int title = getIntent().getIntExtra("com.pelvorix.intent.extra.TITLE", 0);
        // A missing extra gives 0, which keeps the activity's default title.
        if (title != 0) {
            setTitle(title);
        }
        listView = (RecommendListView) findViewById(R.id.recommend_list);
        listView.load(false);
        // The pager's view is inserted at index 0, so it comes before the list, and is 120 dp
        // high: 120 times the density, for example 360 px at density 3.
        bannerPager = new BannerPager(this);
        ((ViewGroup) findViewById(R.id.recommend_root)).addView(bannerPager.getRootView(), 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * getResources().getDisplayMetrics().density)));
        new BannerLoadTask(bannerPager).execute();
    }

    @Override
    protected void onDestroy() {
        // Both are released before the activity is torn down.
        listView.release();
        bannerPager.release();
        super.onDestroy();
    }
}
