package com.pelvorix.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvorix.android.pop.FexApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's lists kept between runs: the folders recently chosen as targets, newest first.
 */
public class PreferenceHelper {
    private static final int MAX_RECENT_PATHS = 10;
    private static PreferenceHelper instance;

    private final SharedPreferences prefs;
    private final List<String> recentPaths = new ArrayList<String>();

    private PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_lists", Context.MODE_PRIVATE);
        try {
            JSONArray saved = new JSONArray(prefs.getString("recent_paths", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                recentPaths.add(saved.getString(i));
            }
        } catch (JSONException e) {
            recentPaths.clear();
        }
    }

    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper(FexApplication.getInstance());
        }
        return instance;
    }

    /**
     * Puts the path first (once); with save the list is written at once, otherwise it stays in
     * memory for this run.
     */
    public synchronized void addRecentPath(String path, boolean save) {
        recentPaths.remove(path);
        recentPaths.add(0, path);
        while (recentPaths.size() > MAX_RECENT_PATHS) {
            recentPaths.remove(recentPaths.size() - 1);
        }
        if (save) {
            prefs.edit().putString("recent_paths", new JSONArray(recentPaths).toString()).apply();
        }
    }
}
