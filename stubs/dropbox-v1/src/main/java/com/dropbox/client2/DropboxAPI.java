package com.dropbox.client2;

// Stand-in for the retired Dropbox v1 client library (com.dropbox.client2), which no package
// registry serves: only the metadata entry that DropboxFileSystem still converts.

public class DropboxAPI {

    /**
     * A file or folder as the v1 API described it.
     */
    public static class Entry {
        public long bytes;
        public String hash;
        public boolean isDir;
        public String modified;
        public String path;
    }
}
