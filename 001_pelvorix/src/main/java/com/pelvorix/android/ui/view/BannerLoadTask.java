/*
 * Runs in two halves: doInBackground resolves the server's banner endpoint, fetches and parses its
 * JSON into ItemInfo objects, and returns null when the endpoint is missing or anything throws;
 * onPostExecute, on the main thread, wraps them as LinkBanner pages for the pager, then asks
 * ThumbnailLoader for each banner's art. The pager's handler is handed to ThumbnailLoader before
 * any load starts.
 */
package com.pelvorix.android.ui.view;

import android.os.AsyncTask;

import com.pelvorix.android.pop.view.utils.ItemInfo;
import com.pelvorix.android.pop.view.utils.RecommendServerConfig;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the banner list from the recommendation server into the pager, then each banner's art.
 */
public class BannerLoadTask extends AsyncTask<Void, Void, ItemInfo[]> {
    final BannerPager pager;

    public BannerLoadTask(BannerPager pager) {
        this.pager = pager;
    }

    @Override
    protected ItemInfo[] doInBackground(Void... params) {
        try {
            String url = RecommendServerConfig.resolve("/banners");
            if (url == null) {
                return null;
            }
            // Expects an object with a "banners" array; any parse error lands in the catch below
            // and yields no banners.
            JSONArray array = new JSONObject(RecommendServerConfig.fetch(url)).getJSONArray("banners");
            ItemInfo[] banners = new ItemInfo[array.length()];
            for (int i = 0; i < banners.length; i++) {
                JSONObject banner = array.getJSONObject(i);
                banners[i] = new ItemInfo();
                banners[i].index = i;
                banners[i].title = banner.optString("title");
                // Image and link paths go through resolve like the endpoint; a missing "url"
                // passes null in.
                banners[i].pathList = new String[] {RecommendServerConfig.resolve(banner.getString("image"))};
                banners[i].webUrl = RecommendServerConfig.resolve(banner.optString("url", null));
            }
            return banners;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ItemInfo[] banners) {
        if (banners == null || banners.length == 0) {
            return;
        }
        // pages: the last banner, every banner, the first, so that a swipe past either end wraps
        List<BannerItem> pages = new ArrayList<>();
        pages.add(new LinkBanner(pager.context, banners[banners.length - 1]));
        for (ItemInfo banner : banners) {
            pages.add(new LinkBanner(pager.context, banner));
        }
        pages.add(new LinkBanner(pager.context, banners[0]));
        ThumbnailLoader.getInstance().addHandler(pager.handler);
        // The real banner count goes along with the pages, which number count + 2, e.g. 5 pages
        // for 3 banners.
        pager.setBanners(pages, banners.length);
        for (ItemInfo banner : banners) {
            ThumbnailLoader.getInstance().loadIcons(banner);
        }
    }
}
