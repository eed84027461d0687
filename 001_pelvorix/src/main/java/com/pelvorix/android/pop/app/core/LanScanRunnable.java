package com.pelvorix.android.pop.app.core;

import com.pelvorix.android.pop.app.service.AccelerateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One LAN scan: a server is a host that takes a connection on its SMB port. The hosts are tried
 * side by side; each is told in their order.
 */
class LanScanRunnable implements Runnable {
    private static final int PROBES = 32;

    final CacheManager owner;
    final String key;
    final AccelerateCallback listener;
    final ArrayList<CacheItem> targets;
    final boolean replace;

    LanScanRunnable(CacheManager owner, String key, AccelerateCallback listener, ArrayList<CacheItem> targets,
                    boolean replace) {
        this.owner = owner;
        this.key = key;
        this.listener = listener;
        this.targets = targets;
        this.replace = replace;
    }

    @Override
    public void run() {
        ExecutorService probes = Executors.newFixedThreadPool(PROBES);
        List<Future<Boolean>> answers = new ArrayList<Future<Boolean>>();
        for (CacheItem target : targets) {
            answers.add(probes.submit(new HostProbe(target)));
        }
        ArrayList<CacheItem> found = new ArrayList<CacheItem>();
        try {
            for (int i = 0; i < targets.size(); i++) {
                if (answers.get(i).get()) {
                    CacheItem server = targets.get(i);
                    found.add(server);
                    listener.onAccelerateResult(server.path, server.name, true);
                }
                listener.onScreenStateChanged(true);
            }
        } catch (InterruptedException | ExecutionException e) {
            // the scan ends with what it found so far
        } finally {
            probes.shutdownNow();
        }
        owner.putCache(key, found, replace);
        listener.onScreenStateChanged(false);
        listener.onCacheUpdated(found, null);
    }
}
