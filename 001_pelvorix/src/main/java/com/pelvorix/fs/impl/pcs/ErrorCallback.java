package com.pelvorix.fs.impl.pcs;

/**
 * Told of an error the cloud disk answered for a path: its error code and message (31041-31046:
 * the account's sign-in is no longer valid).
 */
public interface ErrorCallback {
    void onError(String path, int errorCode, String message);
}
