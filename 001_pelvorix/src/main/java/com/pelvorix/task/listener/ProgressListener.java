package com.pelvorix.task.listener;

/**
 * Told of each item a long operation reaches (a listing, a search), and asked whether to go on.
 */
public interface ProgressListener<T> {
    void onProgress(T item);

    boolean isCancelled();
}
