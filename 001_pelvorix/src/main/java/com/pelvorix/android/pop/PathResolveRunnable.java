/*
 * Derives the source and target paths from one request path and normalizes each one that is
 * present. It passes both, together with the original path, to the request handler's callback.
 */
package com.pelvorix.android.pop;

import com.pelvorix.android.util.PathUtils;

/**
 * 路径转化Runnable
 */
class PathResolveRunnable implements Runnable {

    final PathRequest host;

    PathResolveRunnable(PathRequest host) {
        this.host = host;
    }

    @Override
    public void run() {
        String srcFile = PathUtils.getSourcePath(host.path);
        String destFile = PathUtils.getTargetPath(host.path);
        // A null result is passed on as null rather than normalized, so the callback must accept
        // either path being null.
        if (srcFile != null) {
            srcFile = PathUtils.normalizePath(srcFile);
        }
        if(destFile != null) {
            destFile = PathUtils.normalizePath(destFile);
        }
        host.handler.callback.onPathsResolved(srcFile, destFile,host.path);
    }

}
