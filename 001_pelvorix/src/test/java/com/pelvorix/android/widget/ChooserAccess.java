package com.pelvorix.android.widget;

/** For tests: shows a folder in a file chooser, as a tap on its row does. */
public final class ChooserAccess {
    private ChooserAccess() {
    }

    public static void open(FileChooserDialog chooser, String path) {
        chooser.open(path);
    }
}
