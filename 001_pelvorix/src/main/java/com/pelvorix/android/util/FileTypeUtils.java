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
    private static final Set<String> IMAGE = new HashSet<String>(Arrays.asList(
            ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"));
    // the archives the archive window reads
    private static final Set<String> ARCHIVE = new HashSet<String>(Arrays.asList(
            ".zip", ".jar", ".rar", ".7z", ".tar"));

    private FileTypeUtils() {
    }

    public static boolean isAudio(String name) {
        String extension = PathUtils.getExtension(name);
        return extension != null && AUDIO.contains(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean isImage(String name) {
        String extension = PathUtils.getExtension(name);
        return extension != null && IMAGE.contains(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean isVideo(String name) {
        String mime = MimeUtils.getMimeType(PathUtils.getFileName(name));
        return mime != null && mime.startsWith("video/");
    }

    /** A package file (".apk"). */
    public static boolean isApk(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".apk");
    }

    public static boolean isSupportedArchive(String path) {
        return isArchiveName(PathUtils.getFileName(path));
    }

    public static boolean isArchiveName(String name) {
        String extension = PathUtils.getExtension(name);
        return extension != null && ARCHIVE.contains(extension.toLowerCase(Locale.ROOT));
    }

    /** 1 audio, 2 image, 3 archive, 0 another type with a known MIME type, -1 unknown. */
    public static int getFileType(String path) {
        if (isAudio(path)) {
            return 1;
        }
        if (isImage(path)) {
            return 2;
        }
        if (isSupportedArchive(path)) {
            return 3;
        }
        return MimeUtils.getMimeType(PathUtils.getFileName(path)) == null ? -1 : 0;
    }

    /** Pictures and music open in the app the intent names, others let the user choose. */
    public static boolean shouldOpenDirectly(String path) {
        return isAudio(path) || isImage(path);
    }
}
