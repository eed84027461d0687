package com.pelvorix.android.pop;

/**
 * Told what a handed path resolves to: the file it comes from (source) and where in it to go
 * (target, null when it is the file itself), either null when there is none.
 */
public interface PathResolveCallback {
    void onPathsResolved(String source, String target, String path);
}
