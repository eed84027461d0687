/*
 * Reads the window count, current index and pages straight from the activity's explorerViews and
 * contentSwitcher. It persists each window's path as a JSON array, plus the current index, in
 * private preferences. getSavedWindows and getSavedIndex read these back, capped and clamped, for
 * the activity to rebuild its windows.
 */
package com.pelvorix.android.pop.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvorix.android.view.BaseExplorerView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity's windows as pages: how many, which is current, and their folders kept across
 * runs.
 */
public class PageManager {
    private static final String PREFS = "windows";
    private final FileExplorerActivity activity;
    private final SharedPreferences prefs;

    PageManager(FileExplorerActivity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getCount() {
        return activity.explorerViews.size();
    }

    public int getCurrentIndex() {
        return activity.contentSwitcher.getCurrentScreen();
    }

    public BaseExplorerView getPage(int index) {
        return activity.explorerViews.get(index);
    }

    /** Stores every window's folder and which window is current. */
    public void saveState(FileExplorerActivity activity) {
        JSONArray paths = new JSONArray();
        int current = getCurrentIndex();
        int savedCurrent = current;
        int i = 0;
        // This loop walks a copy, so changes to the activity's list meanwhile don't disturb it.
        for (BaseExplorerView view : new ArrayList<BaseExplorerView>(activity.explorerViews)) {
            if (view.getPath() != null) {
                paths.put(view.getPath());
            } else if (i < current) {
                // Windows without a path are not saved, so the saved index shifts left for each
                // one before the current window. With four windows, current 2 and window 0
                // pathless, three paths are saved and the index becomes 1, still the same window.
                savedCurrent--;
            }
            i++;
        }
        // If no window has a path, the upper bound is -1 and the index clamps to 0.
        savedCurrent = Math.max(0, Math.min(savedCurrent, paths.length() - 1));
        prefs.edit().putString("paths", paths.toString()).putInt("current", savedCurrent).commit();
    }

    List<String> getSavedWindows() {
        List<String> paths = new ArrayList<String>();
        try {
            JSONArray saved = new JSONArray(prefs.getString("paths", "[]"));
            // At most MAX_WINDOWS paths are restored, however many were stored.
            for (int i = 0; i < saved.length() && i < FileExplorerActivity.MAX_WINDOWS; i++) {
                paths.add(saved.getString(i));
            }
        } catch (JSONException e) {
            // Unreadable JSON yields no windows at all rather than a partial list.
            paths.clear();
        }
        return paths;
    }

    int getSavedIndex() {
        // A stored negative index reads as 0; an index beyond the restored windows is not checked
        // here.
        return Math.max(0, prefs.getInt("current", 0));
    }

    /** Stops what the windows still load; they are done with. */
    public void clear() {
        for (BaseExplorerView view : new ArrayList<BaseExplorerView>(activity.explorerViews)) {
            view.onClose();
        }
    }
}
