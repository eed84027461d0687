package com.pelvorix.android.recommand;

import android.content.pm.PackageManager;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.view.utils.RecommendServerConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The recommended apps shown above the app lists: those of the recommendation server's list not
 * installed yet. The list is fetched in the background on the first ask; until it has come the
 * asks get none.
 */
public class RecommendManager implements Runnable {
    private static RecommendManager instance;
    private volatile List<RecommendItem> items;
    private boolean fetching;

    public static synchronized RecommendManager getInstance() {
        if (instance == null) {
            instance = new RecommendManager();
        }
        return instance;
    }

    /** Recommendations are shown when there is a server to ask. */
    public static boolean isEnabled() {
        return RecommendServerConfig.getServerUrl() != null;
    }

    /** At most count recommended apps that are not installed. */
    public synchronized Set<RecommendItem> getRecommends(int count) {
        if (items == null) {
            if (!fetching) {
                fetching = true;
                new Thread(this).start();
            }
            return null;
        }
        Set<RecommendItem> set = new LinkedHashSet<RecommendItem>();
        PackageManager pm = FexApplication.getInstance().getPackageManager();
        for (RecommendItem item : items) {
            if (set.size() < count && pm.getLaunchIntentForPackage(item.packageName) == null) {
                set.add(item);
            }
        }
        return set;
    }

    @Override
    public void run() {
        List<RecommendItem> list = new ArrayList<RecommendItem>();
        try {
            JSONArray array = new JSONObject(RecommendServerConfig.fetch(RecommendServerConfig.resolve("/recommend"))).getJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                RecommendItem item = new RecommendItem(FexApplication.getInstance(), app.getString("packageName"));
                item.name = app.optString("title");
                item.version = app.optString("versionName");
                item.path = RecommendServerConfig.resolve(app.optString("link", null));
                list.add(item);
            }
        } catch (Exception e) {
            // none this time; the next ask fetches again
        }
        synchronized (this) {
            fetching = false;
            items = list.isEmpty() ? null : list;
        }
    }
}
