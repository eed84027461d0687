package com.pelvorix.android.ui.theme;

/**
 * A theme's stored files (background and the like) live in its directory, which ends with "/".
 */
public class ThemeData {
    private final String directory;

    ThemeData(String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }
}
