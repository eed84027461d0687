package com.pelvorix.fs.impl.media;

/**
 * The media store refused a change.
 */
public class MediaStoreInsertException extends Exception {
    public MediaStoreInsertException(Throwable cause) {
        super(cause);
    }
}
