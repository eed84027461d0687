package com.pelvorix.fs;

/**
 * The target of a create, copy or rename already exists.
 */
public class FileExistException extends FileSystemException {
    public FileExistException(String path) {
        super(path);
    }
}
