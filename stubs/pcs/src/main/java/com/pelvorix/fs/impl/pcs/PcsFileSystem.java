package com.pelvorix.fs.impl.pcs;

// Stands in for the cloud disk's (PCS) file system, whose server can't be had: asking it for
// the account's quota fails as an unreachable server does.

import com.pelvorix.fs.FileSystemException;

public class PcsFileSystem {

    /**
     * The free and the total bytes of the cloud disk holding path.
     */
    public static long[] getQuota(String path) throws FileSystemException {
        throw new FileSystemException("The cloud disk can't be reached: " + path);
    }
}
