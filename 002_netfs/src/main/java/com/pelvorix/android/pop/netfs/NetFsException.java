package com.pelvorix.android.pop.netfs;

/**
 * A net drive operation that failed for a reason the caller can tell the user (see ERROR_CODE).
 */
public class NetFsException extends Exception {

    public enum ERROR_CODE {
        NETFS_ERROR_AUTH_FAILED
    }

    private final ERROR_CODE errorCode;

    public NetFsException(String message, ERROR_CODE errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ERROR_CODE getErrorCode() {
        return errorCode;
    }
}
