/*
 * A single shared media file system registered under the "video" scheme that admits only items
 * whose MIME type starts with "video/".
 */
package com.pelvorix.fs.impl.video;

import com.pelvorix.fs.impl.media.MediaFileSystem;

/**
 * The videos on the storage volumes, under "video://".
 */
public class VideoFileSystem extends MediaFileSystem {
    private static final VideoFileSystem instance = new VideoFileSystem();

    private VideoFileSystem() {
        super("video");
    }

    public static VideoFileSystem getInstance() {
        return instance;
    }

    @Override
    protected boolean accepts(String mimeType) {
        // The prefix test is case-sensitive, and a null MIME type would throw here.
        return mimeType.startsWith("video/");
    }
}
