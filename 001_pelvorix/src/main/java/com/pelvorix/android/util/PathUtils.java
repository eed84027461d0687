package com.pelvorix.android.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.server.StreamServer;
import com.pelvorix.fs.FileItem;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What a path names and how it is shown. Paths are plain ("/sdcard/a.txt", "file:///sdcard/a.txt")
 * for the device's folders, or "scheme://..." for everything else:
 * servers "smb://", "ftp://", "ftps://", "sftp://", "webdav://" ("[domain;]user:password@host[:port]/path"),
 * net drives "net://user:password@type/path", the cloud disk "pcs://", social clouds "flickr://",
 * "facebook://", "instagram://", Bluetooth "bt://", ADB devices "adb://", the network panel
 * "mynetwork://", the libraries "pic://", "music://", "video://", "book://", "apk://",
 * "gallery://", the app manager "app://user", "app://system", "app://update", "app://backup",
 * and the app's own listings "search://", "home://", "recycle://", "download://", "du://path"
 * (disk usage). A path inside an archive goes on past the archive's file name:
 * "/sdcard/a.zip/folder/b.txt".
 */
public final class PathUtils {
    private static final String[] SERVER_SCHEMES = {"smb", "ftp", "ftps", "sftp", "webdav", "webdavs"};
    private static final String[] MEDIA_SCHEMES = {"pic", "music", "video", "gallery"};
    private static final String[] ARCHIVE_EXTENSIONS = {".zip", ".rar", ".7z", ".jar", ".tar", ".gz", ".tgz", ".bz2", ".xz"};

    private static List<String> storagePaths;
    private static boolean mountsChanged;

    private PathUtils() {
    }

    private static String scheme(String path) {
        int i = path == null ? -1 : path.indexOf("://");
        return i > 0 ? path.substring(0, i).toLowerCase(Locale.US) : "";
    }

    private static boolean hasScheme(String path, String... schemes) {
        String s = scheme(path);
        for (String scheme : schemes) {
            if (scheme.equals(s)) {
                return true;
            }
        }
        return false;
    }

    private static String trimSlash(String path) {
        String p = path;
        while (p.length() > 1 && p.endsWith("/") && !p.endsWith("://")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    // ---- names

    public static String getFileName(String path) {
        return FileItem.nameOf(path);
    }

    /**
     * ".txt" for "a.txt", null without one (".profile" has none).
     */
    public static String getExtension(String name) {
        String file = getFileName(name);
        int dot = file == null ? -1 : file.lastIndexOf('.');
        return dot > 0 ? file.substring(dot) : null;
    }

    public static String getNameWithoutExtension(String name) {
        String file = getFileName(name);
        int dot = file == null ? -1 : file.lastIndexOf('.');
        return dot > 0 ? file.substring(0, dot) : file;
    }

    /**
     * The name a path is shown under, without user or password: "smb://u:p@host/" gives "host",
     * "net://u:p@dropbox/" gives "dropbox".
     */
    public static String getDisplayName(String path) {
        String p = stripUserInfo(path);
        if (p.endsWith("://")) {
            return scheme(p);
        }
        return getFileName(p);
    }

    /**
     * A name for a message: names over 40 characters keep their start and end around "...".
     */
    public static String formatName(String name) {
        if (name == null || name.length() <= 40) {
            return name;
        }
        return name.substring(0, 24) + "..." + name.substring(name.length() - 13);
    }

    /**
     * The words of a file name to search for: "My_Movie.2010.mkv" gives "My Movie 2010".
     */
    public static String toSearchKeyword(String name) {
        return getNameWithoutExtension(name).replaceAll("[._\\-]+", " ").trim();
    }

    // ---- structure

    /**
     * The folder holding a path, with its closing '/': "/a/b.txt" and "/a/b/" give "/a/"; a root
     * ("/", "smb://") gives itself.
     */
    public static String getParentPath(String path) {
        String p = trimSlash(path);
        if (p.equals("/") || p.endsWith("://")) {
            return p;
        }
        int slash = p.lastIndexOf('/');
        return slash < 0 ? null : p.substring(0, slash + 1);
    }

    /**
     * Whether path is parent itself or lies below it.
     */
    public static boolean isParentOrSelf(String parent, String path) {
        String a = trimSlash(parent);
        String b = trimSlash(path);
        return b.equals(a) || b.startsWith(a.endsWith("/") ? a : a + "/");
    }

    /**
     * Whether two paths are on the same server, drive or storage volume.
     */
    public static boolean isSameRoot(String path1, String path2) {
        if (path1 == null || path2 == null) {
            return false;
        }
        if (isLocalPath(path1) && isLocalPath(path2)) {
            String root1 = storageOf(toLocalPath(path1));
            return root1 != null && root1.equals(storageOf(toLocalPath(path2)));
        }
        return scheme(path1).equals(scheme(path2)) && getHost(path1).equalsIgnoreCase(getHost(path2));
    }

    /**
     * A plain local path: no "file://", no empty, "." or ".." parts, no closing '/'. Other
     * paths are returned as they are.
     */
    public static String normalizePath(String path) {
        if (path == null || !isLocalPath(path)) {
            return path;
        }
        List<String> parts = new ArrayList<String>();
        for (String part : toLocalPath(path).split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            } else {
                parts.add(part);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append('/').append(part);
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }

    public static boolean isNormalizedPath(String path) {
        return path != null && path.equals(normalizePath(path));
    }

    public static String toLocalPath(String path) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /**
     * The folder a listing shows: "du:///sdcard/x" gives "/sdcard/x", "file:///a" gives "/a",
     * "recycle://" the recycle bin's folder.
     */
    public static String resolvePath(String path) {
        if (hasScheme(path, "du")) {
            String inner = path.substring("du://".length());
            return inner.isEmpty() ? DateUtils.getExternalStoragePath() : inner;
        }
        if (hasScheme(path, "recycle")) {
            return normalizePath(AppConstants.APP_DIR + "/recycle/" + path.substring("recycle://".length()));
        }
        return toLocalPath(path);
    }

    /**
     * A path to show: without user name and password.
     */
    public static String toDisplayPath(String path) {
        return path == null ? null : stripUserInfo(path);
    }

    // ---- servers

    private static int userInfoEnd(String path) {
        int start = path.indexOf("://");
        if (start < 0) {
            return -1;
        }
        int slash = path.indexOf('/', start + 3);
        int at = path.lastIndexOf('@', slash < 0 ? path.length() : slash);
        return at > start ? at : -1;
    }

    private static String userInfo(String path) {
        int at = path == null ? -1 : userInfoEnd(path);
        return at < 0 ? null : path.substring(path.indexOf("://") + 3, at);
    }

    public static String stripUserInfo(String path) {
        int at = path == null ? -1 : userInfoEnd(path);
        return at < 0 ? path : path.substring(0, path.indexOf("://") + 3) + path.substring(at + 1);
    }

    /**
     * Where the host starts in a path: just after "scheme://" and any user part.
     */
    public static int getHostIndex(String path) {
        int at = userInfoEnd(path);
        return at >= 0 ? at + 1 : path.indexOf("://") + 3;
    }

    /**
     * "host:port" of a server path, the host alone without a port.
     */
    public static String getServerAddress(String path) {
        if (path == null || path.indexOf("://") < 0) {
            return "";
        }
        String rest = path.substring(getHostIndex(path));
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }

    public static String getHost(String path) {
        String address = getServerAddress(path);
        int colon = address.lastIndexOf(':');
        return colon < 0 || address.endsWith("]") ? address : address.substring(0, colon);
    }

    public static String getDomain(String path) {
        String info = userInfo(path);
        int semi = info == null ? -1 : info.indexOf(';');
        return semi < 0 ? null : Uri.decode(info.substring(0, semi));
    }

    public static String getUserName(String path) {
        String info = userInfo(path);
        if (info == null) {
            return null;
        }
        int semi = info.indexOf(';');
        int colon = info.indexOf(':');
        return Uri.decode(info.substring(semi + 1, colon < 0 ? info.length() : colon));
    }

    public static String getPassword(String path) {
        String info = userInfo(path);
        int colon = info == null ? -1 : info.indexOf(':');
        return colon < 0 ? null : Uri.decode(info.substring(colon + 1));
    }

    /**
     * A password made fit for the user part of a path.
     */
    public static String encodePassword(String password) {
        try {
            return URLEncoder.encode(password, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * "net://user:password@type/path" for an account of a net drive type ("dropbox"...).
     */
    public static String buildNetPath(String type, String user, String password, String path) {
        return "net://" + Uri.encode(user) + ":" + encodePassword(password) + "@" + type
                + (path.startsWith("/") ? path : "/" + path);
    }

    /**
     * The drive type of a net path ("dropbox" for "net://u:p@dropbox/"), null for other paths.
     */
    public static String getNetType(String path) {
        return isNetPath(path) && getHost(path).length() > 0 ? getHost(path).toLowerCase(Locale.US) : null;
    }

    // ---- kinds of paths

    public static boolean isLocalPath(String path) {
        return path != null && (path.startsWith("/") || path.startsWith("file://"));
    }

    public static boolean isSmbPath(String path) {
        return hasScheme(path, "smb");
    }

    /**
     * The list of the LAN's SMB servers.
     */
    public static boolean isSmbRootPath(String path) {
        return isSmbPath(path) && trimSlash(path.substring(6)).replace("/", "").isEmpty();
    }

    public static boolean isFtpPath(String path) {
        return hasScheme(path, "ftp");
    }

    public static boolean isFtpsPath(String path) {
        return hasScheme(path, "ftps");
    }

    public static boolean isSftpPath(String path) {
        return hasScheme(path, "sftp");
    }

    public static boolean isWebdavPath(String path) {
        return hasScheme(path, "webdav", "webdavs");
    }

    /**
     * The net drives (Dropbox and the like).
     */
    public static boolean isNetPath(String path) {
        return hasScheme(path, "net");
    }

    public static boolean isPcsPath(String path) {
        return hasScheme(path, "pcs");
    }

    /**
     * The cloud disk and the photo clouds.
     */
    public static boolean isCloudPath(String path) {
        return hasScheme(path, "pcs", "flickr", "facebook", "instagram");
    }

    public static boolean isFacebookPath(String path) {
        return hasScheme(path, "facebook");
    }

    public static boolean isFlickrPath(String path) {
        return hasScheme(path, "flickr");
    }

    public static boolean isInstagramPath(String path) {
        return hasScheme(path, "instagram");
    }

    /**
     * Storage on a server, a drive or an ADB device: files that are read and written over the
     * network.
     */
    public static boolean isRemotePath(String path) {
        return hasScheme(path, SERVER_SCHEMES) || isNetPath(path) || isPcsPath(path) || isAdbPath(path);
    }

    /**
     * Anything reached over a network link: remote storage, Bluetooth, ADB devices and the
     * network panel.
     */
    public static boolean isNetworkPath(String path) {
        return isRemotePath(path) || hasScheme(path, "bt", "adb", "mynetwork");
    }

    public static boolean isBluetoothPath(String path) {
        return hasScheme(path, "bt");
    }

    public static boolean isAdbPath(String path) {
        return hasScheme(path, "adb");
    }

    public static boolean isMediaPath(String path) {
        return hasScheme(path, MEDIA_SCHEMES);
    }

    /**
     * The libraries: the media ones, books and APKs.
     */
    public static boolean isLibraryPath(String path) {
        return isMediaPath(path) || hasScheme(path, "book", "apk");
    }

    public static boolean isPicturePath(String path) {
        return hasScheme(path, "pic");
    }

    public static boolean isGalleryPath(String path) {
        return hasScheme(path, "gallery");
    }

    public static boolean isApkPath(String path) {
        return hasScheme(path, "apk");
    }

    public static boolean isSystemAppPath(String path) {
        return path != null && path.startsWith("app://system");
    }

    public static boolean isAppUpdatePath(String path) {
        return path != null && path.startsWith("app://update");
    }

    public static boolean isAppBackupPath(String path) {
        return path != null && path.startsWith("app://backup");
    }

    /**
     * The app manager's lists of installed apps.
     */
    public static boolean isAppPath(String path) {
        return hasScheme(path, "app") && !isSystemAppPath(path) && !isAppUpdatePath(path) && !isAppBackupPath(path);
    }

    public static boolean isSearchPath(String path) {
        return hasScheme(path, "search");
    }

    public static boolean isHomePath(String path) {
        return hasScheme(path, "home");
    }

    public static boolean isRecyclePath(String path) {
        return hasScheme(path, "recycle");
    }

    public static boolean isDownloadPath(String path) {
        return hasScheme(path, "download");
    }

    public static boolean isDiskUsagePath(String path) {
        return hasScheme(path, "du");
    }

    /**
     * Where a search can run.
     */
    public static boolean isSearchablePath(String path) {
        return isLibraryPath(path) || isLocalPath(path) || isSmbPath(path) || isFtpPath(path) || isNetPath(path);
    }

    /**
     * A listing the app makes up, not a folder of a storage.
     */
    public static boolean isVirtualPath(String path) {
        return path != null && !isLocalPath(path) && !isRemotePath(path);
    }

    /**
     * Not a folder of the device.
     */
    public static boolean isSpecialPath(String path) {
        return path != null && !isLocalPath(path);
    }

    /**
     * Not a folder of the device, yet written file by file like one.
     */
    public static boolean isSpecialWritablePath(String path) {
        return isRemotePath(path);
    }

    /**
     * Nothing can be pasted into it.
     */
    public static boolean isRestrictedPath(String path) {
        return isVirtualPath(path);
    }

    /**
     * Items of a made-up listing can be pasted here.
     */
    public static boolean acceptsRestrictedSource(String path) {
        return isLocalPath(path);
    }

    /**
     * A device file that the media store should know: not under a hidden folder.
     */
    public static boolean needsMediaScan(String path) {
        return isLocalPath(path) && !toLocalPath(path).contains("/.");
    }

    // ---- archives

    private static int archiveEnd(String path) {
        if (path == null) {
            return -1;
        }
        String lower = path.toLowerCase(Locale.US);
        for (int i = lower.indexOf('.'); i >= 0; i = lower.indexOf('.', i + 1)) {
            for (String ext : ARCHIVE_EXTENSIONS) {
                int end = i + ext.length();
                // the archive window writes "a.zip*/dir" for a folder inside a.zip
                if (lower.startsWith(ext, i) && (end == lower.length() || lower.charAt(end) == '/'
                        || lower.charAt(end) == '*')) {
                    return end;
                }
            }
        }
        return -1;
    }

    public static boolean isArchivePath(String path) {
        return archiveEnd(path) > 0;
    }

    /**
     * The archive file of a path inside an archive.
     */
    public static String getArchiveFilePath(String path) {
        int end = archiveEnd(path);
        return end < 0 ? null : path.substring(0, end);
    }

    /**
     * Where a path lies inside its archive: "/sdcard/a.zip/x/y" gives "/x/y".
     */
    public static String getPathInArchive(String path) {
        int end = archiveEnd(path);
        String inner = end < 0 ? "" : trimSlash(path.substring(path.startsWith("*", end) ? end + 1 : end));
        return inner.isEmpty() ? "/" : inner;
    }

    /**
     * Where a path handed to the app comes from: the archive of a path inside one, else the path.
     */
    public static String getSourcePath(String path) {
        return isArchivePath(path) ? getArchiveFilePath(path) : path;
    }

    /**
     * Where a path handed to the app goes inside its source: the place in the archive of a path
     * inside one ("/" for its top), else null.
     */
    public static String getTargetPath(String path) {
        return isArchivePath(path) ? getPathInArchive(path) : null;
    }

    public static boolean isArchiveRootPath(String path) {
        return isArchivePath(path) && getPathInArchive(path).equals("/");
    }

    // ---- storage

    public static String getThemeDir() {
        return AppConstants.APP_DIR + "/theme/";
    }

    /**
     * Whether a device path lies in the app's recycle bin.
     */
    public static boolean isInRecycleBin(String path) {
        return isLocalPath(path) && isParentOrSelf(AppConstants.APP_DIR + "/recycle", toLocalPath(path));
    }

    /**
     * The cloud disk's top folder.
     */
    public static String getRootPath() {
        return "pcs://";
    }

    /**
     * The roots of the mounted storage volumes, the primary one first; a fresh list each call.
     */
    public static synchronized ArrayList<String> getStoragePaths() {
        if (storagePaths == null || mountsChanged) {
            refreshStoragePaths();
        }
        return new ArrayList<String>(storagePaths);
    }

    public static synchronized void refreshStoragePaths() {
        List<String> paths = new ArrayList<String>();
        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        Context context = FexApplication.getInstance();
        File[] dirs = context == null ? null : context.getExternalFilesDirs(null);
        if (dirs != null) {
            for (File dir : dirs) {
                // the app's folder on a volume is <root>/Android/data/<package>/files
                int cut = dir == null ? -1 : dir.getAbsolutePath().indexOf("/Android/data/");
                if (cut > 0 && !paths.contains(dir.getAbsolutePath().substring(0, cut))) {
                    paths.add(dir.getAbsolutePath().substring(0, cut));
                }
            }
        }
        storagePaths = paths;
        mountsChanged = false;
    }

    /**
     * Mount points changed: the storage roots are read again on the next request.
     */
    public static synchronized void setMountsChanged(boolean changed) {
        mountsChanged = changed;
    }

    private static String storageOf(String localPath) {
        for (String root : getStoragePaths()) {
            if (isParentOrSelf(root, localPath)) {
                return root;
            }
        }
        return localPath.equals("/") ? "/" : null;
    }

    /**
     * A device path on one of the storage volumes.
     */
    public static boolean isSdcardPath(String path) {
        return isLocalPath(path) && storageOf(toLocalPath(path)) != null;
    }

    /**
     * The root of the primary (built-in) shared storage.
     */
    public static boolean isInternalStoragePath(String path) {
        return isLocalPath(path)
                && trimSlash(toLocalPath(path)).equals(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * The URL under which the stream server serves the file at path: the path with its segments
     * percent-encoded when encode is set, behind the server's address when absolute is set (a
     * server-relative URL otherwise). The server serves the file from then on.
     */
    public static String buildStreamUrl(String path, StreamServer server, boolean encode, boolean absolute) {
        String localPath = toLocalPath(path);
        server.share(localPath);
        String urlPath = encode ? Uri.encode(localPath, "/") : localPath;
        if (!urlPath.startsWith("/")) {
            urlPath = "/" + urlPath;
        }
        return absolute ? server.getAddress() + urlPath : urlPath;
    }
}
