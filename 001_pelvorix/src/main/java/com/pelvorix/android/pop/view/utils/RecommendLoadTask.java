/*
 * Runs off the UI thread to fetch the server's recommendation list as JSON and turn each entry
 * into an ItemInfo indexed by its position. Back on the UI thread it hands the array to the
 * loader, which stores it and the refresh time. Any failure, including no configured server,
 * yields null, so the list the loader already holds stays unchanged.
 */
package com.pelvorix.android.pop.view.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the recommended apps from the recommendation server into the loader (123457), or says
 * it failed (123458).
 */
class RecommendLoadTask extends AsyncTask<Void, Void, ItemInfo[]> {
    final ThumbnailLoader loader;
    final Context context;
    final boolean notify;

    RecommendLoadTask(ThumbnailLoader loader, Context context, boolean notify) {
        this.loader = loader;
        this.context = context;
        this.notify = notify;
    }

    @Override
    protected ItemInfo[] doInBackground(Void... params) {
        try {
            String url = RecommendServerConfig.resolve("/recommend");
            // resolve returns null here only when no server is configured, since the path is
            // non-empty and is not a store link.
            if (url == null) {
                return null;
            }
            JSONObject list = new JSONObject(RecommendServerConfig.fetch(url));
            // These flags are written as soon as the list parses, before its items are read, so
            // they stay set even if a later entry throws.
            loader.directMarket = list.optBoolean("direct", false);
            loader.webLinksDisabled = list.optBoolean("noWebLinks", false);
            JSONArray array = list.getJSONArray("items");
            ItemInfo[] items = new ItemInfo[array.length()];
            PackageManager pm = context.getPackageManager();
            for (int i = 0; i < items.length; i++) {
                JSONObject app = array.getJSONObject(i);
                ItemInfo item = new ItemInfo();
                item.index = i;
                item.packageName = app.getString("packageName");
                item.title = app.optString("title");
                item.summary = app.optString("summary");
                item.versionName = app.optString("versionName");
                item.size = app.optLong("size");
                item.iconPath = RecommendServerConfig.resolve(app.optString("icon", null));
                String preview = app.optString("preview", "");
                // An empty or missing preview leaves pathList null, so loadPreviews and loadIcons
                // return at once for this item.
                item.pathList = preview.isEmpty() ? null : new String[] {RecommendServerConfig.resolve(preview)};
                String link = RecommendServerConfig.resolve(app.optString("link", null));
                if (link != null && link.startsWith("market://")) {
                    item.marketUrl = link;
                } else {
                    item.webUrl = link;
                }
                try {
                    pm.getPackageInfo(item.packageName, 0);
                    // installed: a tap launches it
                    item.state = 3;
                } catch (PackageManager.NameNotFoundException e) {
                    item.state = 0;
                }
                items[i] = item;
            }
            return items;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ItemInfo[] items) {
        if (items != null) {
            loader.setItems(items, context);
        }
        if (notify) {
            Message message = new Message();
            // Handlers are told only when notify is set, and the code depends only on whether the
            // background step produced an array.
            message.arg1 = items != null ? 123457 : 123458;
            loader.sendMessage(message, 0L);
        }
    }
}
