package com.pelvorix.android.pop;

/**
 * Tells the server list's listeners of one change, on the UI thread.
 */
class ServerChangeRunnable implements Runnable {
    final AppContext owner;
    final String path;
    final boolean remove;

    ServerChangeRunnable(AppContext owner, String path, boolean remove) {
        this.owner = owner;
        this.path = path;
        this.remove = remove;
    }

    @Override
    public void run() {
        for (ServerChangeListener listener : owner.serverListeners) {
            listener.onServerChanged(path, remove, 0);
        }
    }
}
