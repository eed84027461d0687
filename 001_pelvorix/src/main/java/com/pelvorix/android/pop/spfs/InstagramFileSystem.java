package com.pelvorix.android.pop.spfs;

import java.io.IOException;
import java.util.List;

/**
 * The Instagram account's photos under "instagram://", listed as Flickr's are; Instagram keeps no
 * privacy flags, so each photo has none set.
 */
public class InstagramFileSystem extends FlickrFileSystem {
    public InstagramFileSystem() {
        super("instagram");
    }

    @Override
    protected List<String> listPhotos() throws IOException {
        return InstagramServer.listPhotos();
    }

    @Override
    protected boolean[] getPerms(String id) {
        return new boolean[3];
    }
}
