package com.pelvorix.fs;

/**
 * A file operation that failed in its file system (missing file, refused access, lost
 * connection...).
 */
public class FileSystemException extends Exception {
    public FileSystemException(String message) {
        super(message);
    }

    public FileSystemException(Throwable cause) {
        super(cause);
    }
}
