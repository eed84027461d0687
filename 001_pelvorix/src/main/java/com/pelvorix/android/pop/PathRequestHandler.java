package com.pelvorix.android.pop;

/**
 * Takes the paths handed to the app: its callback hears what each resolves to, and startTask
 * starts the task of one.
 */
public abstract class PathRequestHandler {
    final PathResolveCallback callback;

    protected PathRequestHandler(PathResolveCallback callback) {
        this.callback = callback;
    }

    public abstract void startTask(String path);
}
