package com.pelvorix.fs.impl.music;

import com.pelvorix.fs.impl.media.MediaFileSystem;

/**
 * The music on the storage volumes, under "music://".
 */
public class MusicFileSystem extends MediaFileSystem {
    private static final MusicFileSystem instance = new MusicFileSystem();

    private MusicFileSystem() {
        super("music");
    }

    public static MusicFileSystem getInstance() {
        return instance;
    }

    @Override
    protected boolean accepts(String mimeType) {
        return mimeType.startsWith("audio/");
    }
}
