package com.pelvorix.task.listener;

import java.io.FileNotFoundException;

/**
 * Told when an operation on a path starts and when the path turns out to be missing.
 */
public interface ResultCallback {
    void onStart(String path, long[] sizes);

    void onError(FileNotFoundException e);
}
