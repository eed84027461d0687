package com.pelvorix.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvorix.android.pop.FexApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The browsing history (folders and pages visited, newest first), the recent files and the
 * folders recently chosen as targets, kept in memory and written out by saveHistory and flush.
 */
public class PreferenceHelper {
    private static final int MAX_RECORDS = 100;
    private static final int MAX_RECENT_PATHS = 10;
    private static PreferenceHelper instance;

    private final Context application;
    private final SharedPreferences prefs;
    private final List<JSONObject> history = new ArrayList<JSONObject>();
    private SharedPreferences.Editor editor;

    private PreferenceHelper(Context context) {
        application = context;
        prefs = context.getSharedPreferences("history", Context.MODE_PRIVATE);
        try {
            JSONArray saved = new JSONArray(prefs.getString("history", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                history.add(saved.getJSONObject(i));
            }
        } catch (JSONException e) {
            history.clear();
        }
    }

    /**
     * One for the application (a new application, as in each test run, gets its own).
     */
    public static synchronized PreferenceHelper getInstance() {
        if (instance == null || instance.application != FexApplication.getInstance()) {
            instance = new PreferenceHelper(FexApplication.getInstance());
        }
        return instance;
    }

    /**
     * Records a visit to path, shown as title; type 1 is a folder, 2 a web page. A path visited
     * before moves to the top. save writes the history out at once.
     */
    public synchronized void addRecord(String path, String title, int type, String extra, boolean save) {
        for (int i = history.size() - 1; i >= 0; i--) {
            if (path.equals(history.get(i).optString("path"))) {
                history.remove(i);
            }
        }
        JSONObject record = new JSONObject();
        try {
            record.put("path", path).put("title", title).put("type", type).put("time", System.currentTimeMillis());
            if (extra != null) {
                record.put("extra", extra);
            }
        } catch (JSONException e) {
            return;
        }
        history.add(0, record);
        while (history.size() > MAX_RECORDS) {
            history.remove(history.size() - 1);
        }
        if (save) {
            saveHistory();
            flush();
        }
    }

    public synchronized void saveHistory() {
        edit().putString("history", new JSONArray(history).toString());
    }

    public synchronized void clearHistory() {
        history.clear();
        edit().remove("history");
    }

    public synchronized void clearRecentFiles() {
        edit().remove("recent_files");
    }

    public synchronized void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    /**
     * Puts a folder chosen as a target first among the recent paths (at most ten); save writes
     * them out at once.
     */
    public synchronized void addRecentPath(String path, boolean save) {
        List<String> paths = new ArrayList<String>();
        paths.add(path);
        try {
            JSONArray saved = new JSONArray(prefs.getString("recent_paths", "[]"));
            for (int i = 0; i < saved.length() && paths.size() < MAX_RECENT_PATHS; i++) {
                if (!path.equals(saved.getString(i))) {
                    paths.add(saved.getString(i));
                }
            }
        } catch (JSONException e) {
            // a damaged list starts again with this path
        }
        edit().putString("recent_paths", new JSONArray(paths).toString());
        if (save) {
            flush();
        }
    }
}
