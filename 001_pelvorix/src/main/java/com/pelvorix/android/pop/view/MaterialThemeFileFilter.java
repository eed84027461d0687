package com.pelvorix.android.pop.view;

import java.io.File;
import java.io.FileFilter;

/**
 * The files a removed theme left in its folder (not its sub-folders).
 */
class MaterialThemeFileFilter implements FileFilter {
    final PackageChangeReceiver receiver;

    MaterialThemeFileFilter(PackageChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
