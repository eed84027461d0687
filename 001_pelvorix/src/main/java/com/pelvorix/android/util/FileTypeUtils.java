package com.pelvorix.android.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Kinds of files, by their name's extension.
 */
public final class FileTypeUtils {
    private static final Set<String> AUDIO = new HashSet<String>(Arrays.asList(
            ".mp3", ".m4a", ".aac", ".ogg", ".oga", ".opus", ".flac", ".wav", ".wma", ".amr", ".mid", ".midi", ".ape"));

    private FileTypeUtils() {
    }

    public static boolean isAudio(String name) {
        String extension = PathUtils.getExtension(name);
        return extension != null && AUDIO.contains(extension.toLowerCase(Locale.ROOT));
    }
}
