package com.pelvorix.android.pop.app.sync;

import com.pelvorix.android.pop.view.utils.RemoteSynchronizer;

/**
 * Keeps remote files in step with the local copies they were edited through.
 */
public class SyncManager {
    private static SyncManager instance;

    public static synchronized SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    /** Writes back the local copies edited since they were last written back. */
    public void checkUpdate() {
        RemoteSynchronizer.checkUpdates();
    }
}
