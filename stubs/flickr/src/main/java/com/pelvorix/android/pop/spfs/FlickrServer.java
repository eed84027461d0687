package com.pelvorix.android.pop.spfs;

// Stands in for Flickr's server, which can't be had: the account's photos are the files of a
// local folder named by the setting pelvorix.flickr.root, and each photo's privacy flags
// (is_public, is_friend, is_family) are kept in that folder's privacy.properties. An edit of a
// photo the folder doesn't hold is refused.

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class FlickrServer {
    static final String FLAGS = "privacy.properties";

    static File folder() throws IOException {
        String root = System.getProperty("pelvorix.flickr.root");
        if (root == null) {
            throw new IOException("Flickr can't be reached");
        }
        return new File(root);
    }

    /** The ids (file names) of the account's photos. */
    public static synchronized List<String> listPhotos() throws IOException {
        List<String> ids = new ArrayList<String>();
        File[] files = folder().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !FLAGS.equals(file.getName())) {
                    ids.add(file.getName());
                }
            }
        }
        return ids;
    }

    /** A photo's flags: is_public, is_friend, is_family; all false until set. */
    public static synchronized boolean[] getPerms(String id) throws IOException {
        String value = load().getProperty(id, "0,0,0");
        String[] flags = value.split(",");
        return new boolean[] {"1".equals(flags[0]), "1".equals(flags[1]), "1".equals(flags[2])};
    }

    /** Sets a photo's flags; false when the account holds no such photo. */
    public static synchronized boolean setPerms(String id, boolean isPublic, boolean isFriend, boolean isFamily)
            throws IOException {
        if (!new File(folder(), id).isFile()) {
            return false;
        }
        Properties flags = load();
        flags.setProperty(id, (isPublic ? "1" : "0") + "," + (isFriend ? "1" : "0") + "," + (isFamily ? "1" : "0"));
        OutputStream out = new FileOutputStream(new File(folder(), FLAGS));
        try {
            flags.store(out, null);
        } finally {
            out.close();
        }
        return true;
    }

    private static Properties load() throws IOException {
        Properties flags = new Properties();
        File file = new File(folder(), FLAGS);
        if (file.isFile()) {
            InputStream in = new FileInputStream(file);
            try {
                flags.load(in);
            } finally {
                in.close();
            }
        }
        return flags;
    }
}
