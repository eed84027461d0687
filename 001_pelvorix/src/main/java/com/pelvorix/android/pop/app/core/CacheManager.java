package com.pelvorix.android.pop.app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.app.service.AccelerateCallback;
import com.pelvorix.android.util.NetworkUtils;
import com.pelvorix.android.util.PathUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The SMB servers found on each network (by its key), kept across runs, and the scans that find
 * them.
 */
public class CacheManager {
    private static CacheManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    private AccelerateCallback callback;

    private CacheManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("lan_servers", Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager getInstance() {
        // one per application object (a new one per test under Robolectric)
        if (instance == null || instance.context != FexApplication.getInstance()) {
            instance = new CacheManager(FexApplication.getInstance());
        }
        return instance;
    }

    /** callback is told when the servers remembered are forgotten. */
    public synchronized void setCallback(AccelerateCallback callback) {
        this.callback = callback;
    }

    /** The servers found on the network of key, path to name; null when none. */
    public synchronized Map<String, String> getCache(String key) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        Map<String, String> servers = new HashMap<String, String>();
        try {
            JSONObject entries = new JSONObject(json);
            for (Iterator<String> paths = entries.keys(); paths.hasNext(); ) {
                String path = paths.next();
                servers.put(path, entries.getString(path));
            }
        } catch (JSONException e) {
            return null;
        }
        return servers;
    }

    /** The servers of the network of key become items (replace), or items are added to them. */
    synchronized void putCache(String key, ArrayList<CacheItem> items, boolean replace) {
        Map<String, String> kept = replace ? null : getCache(key);
        JSONObject entries = new JSONObject(kept == null ? new HashMap<String, String>() : kept);
        try {
            for (CacheItem item : items) {
                entries.put(item.path, item.name);
            }
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString(key, entries.toString()).apply();
    }

    /** Forgets the servers of every network. */
    public void clear() {
        AccelerateCallback told;
        synchronized (this) {
            prefs.edit().clear().apply();
            told = callback;
        }
        if (told != null) {
            told.onCacheUpdated(null, null);
        }
    }

    /** Whether every item is a server found on some network. */
    public synchronized boolean contains(ArrayList<CacheItem> items) {
        for (CacheItem item : items) {
            boolean found = false;
            for (String key : prefs.getAll().keySet()) {
                Map<String, String> servers = getCache(key);
                found = found || servers != null && servers.containsKey(item.path);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks for SMB servers, off the calling thread: at the hosts of items when given, else on
     * every address of the device's network (port 445). Each one found is told to listener as it
     * answers; at the end they become the servers of the network of key (replace; else they are
     * added to them), and listener is told that the scan ended and what it found.
     */
    public void accelerate(String key, AccelerateCallback listener, ArrayList<CacheItem> items, boolean replace) {
        ArrayList<CacheItem> targets = items;
        if (targets == null) {
            targets = new ArrayList<CacheItem>();
            String address = NetworkUtils.getLocalIpAddress();
            if (address != null) {
                String prefix = address.substring(0, address.lastIndexOf('.') + 1);
                for (int i = 1; i < 255; i++) {
                    targets.add(new CacheItem("smb://" + prefix + i + "/", prefix + i));
                }
            }
        }
        new Thread(new LanScanRunnable(this, key, listener, targets, replace)).start();
    }

    static int portOf(String path) {
        String address = PathUtils.getServerAddress(path);
        int colon = address.lastIndexOf(':');
        return colon < 0 ? 445 : Integer.parseInt(address.substring(colon + 1));
    }
}
