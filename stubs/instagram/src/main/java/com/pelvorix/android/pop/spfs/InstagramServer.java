package com.pelvorix.android.pop.spfs;

// Stands in for Instagram's server, which can't be had: the account's photos are the files of a
// local folder named by the setting pelvorix.instagram.root. Instagram keeps no per-photo privacy
// flags; its photos are edited only in its own app.

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InstagramServer {
    /** The ids (file names) of the account's photos. */
    public static List<String> listPhotos() throws IOException {
        String root = System.getProperty("pelvorix.instagram.root");
        if (root == null) {
            throw new IOException("Instagram can't be reached");
        }
        List<String> ids = new ArrayList<String>();
        File[] files = new File(root).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    ids.add(file.getName());
                }
            }
        }
        return ids;
    }
}
