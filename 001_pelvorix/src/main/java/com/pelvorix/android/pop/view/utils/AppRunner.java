package com.pelvorix.android.pop.view.utils;

import com.pelvorix.android.util.PathUtils;

public final class AppRunner {
    private AppRunner() {
    }

    /**
     * The key of a path in the remote file lists.
     */
    public static String getPathKey(String path) {
        return PathUtils.normalizePath(path);
    }
}
