package com.pelvorix.android.util;

import java.util.Locale;

/**
 * Checks on file names.
 */
public final class FileNameUtils {
    /**
     * The extension of the app's backup files, settings backups among them.
     */
    public static final String BACKUP_EXTENSION = ".bak";

    private FileNameUtils() {
    }

    public static boolean hasBackupExtension(String name) {
        return name.toLowerCase(Locale.US).endsWith(BACKUP_EXTENSION);
    }
}
