package com.pelvorix.fs.impl.picture;

import com.pelvorix.fs.impl.media.MediaFileSystem;

/**
 * The pictures on the storage volumes, under "pic://".
 */
public class PictureFileSystem extends MediaFileSystem {
    private static final PictureFileSystem instance = new PictureFileSystem();

    private PictureFileSystem() {
        super("pic");
    }

    public static PictureFileSystem getInstance() {
        return instance;
    }

    @Override
    protected boolean accepts(String mimeType) {
        return mimeType.startsWith("image/");
    }
}
