package com.pelvorix.android.pop;

import android.os.Handler;

/**
 * A path handed to the app from outside: its source and target are resolved for the handler's
 * callback, and its task is started by the handler.
 */
public class PathRequest {
    final PathRequestHandler handler;
    final String path;

    public PathRequest(PathRequestHandler handler, String path) {
        this.handler = handler;
        this.path = path;
    }

    /**
     * Resolves the source and target at once; the handler's callback hears them.
     */
    public void resolve() {
        new PathResolveRunnable(this).run();
    }

    /**
     * Starts the path's task on the UI handler, after what runs now.
     */
    public void startTask(Handler uiHandler) {
        uiHandler.post(new StartTaskRunnable(this));
    }
}
