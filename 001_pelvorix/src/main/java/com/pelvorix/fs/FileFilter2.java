package com.pelvorix.fs;

/**
 * Picks the items a listing keeps.
 */
public interface FileFilter2 {
    boolean accept(FileItem item);
}
