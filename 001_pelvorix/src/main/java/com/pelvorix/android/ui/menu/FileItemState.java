package com.pelvorix.android.ui.menu;

import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.android.util.MimeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.impl.adb.AdbHelper;
import com.pelvorix.fs.impl.book.BookMediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * What the menu filters know of a moment: the kind of folder shown and what is selected in it.
 */
public class FileItemState {
    boolean isLocal;
    boolean isSmb;
    boolean isFtp;
    boolean isCloud;
    boolean isBluetooth;
    // the bare scheme of a server kind ("ftp://"), which lists servers, not files
    boolean isServerList;
    boolean isGallery;
    boolean isPictureLibrary;
    boolean isAppLibrary;
    boolean isMusicLibrary;
    boolean isVideoLibrary;
    boolean isSearchResult;
    boolean isReadOnly;
    boolean isRecycleBin;
    boolean isRemote;
    boolean isRemoteShare;
    // an ADB device, and the bare "adb://" that lists the devices
    boolean isRemoteDevice;
    boolean isDeviceRoot;
    boolean isMediaLibrary;
    boolean isDocumentLibrary;
    boolean isNetworkPath;
    boolean isArchivePath;
    // the task list ("download://")
    boolean isTaskList;
    // a web page shown in a window
    boolean isStreamUrl;
    // listings the program has none of: nothing sets these
    boolean isRecent;
    boolean isFavorite;
    boolean isClipboard;
    boolean isBookmark;
    boolean isBookmarkFolder;
    boolean isHistory;
    boolean isDlnaPath;
    boolean isMediaServer;

    int selectedCount;
    boolean hasFiles;
    boolean hasFolders;
    // every selected item is a folder / a file
    boolean isDirectory;
    boolean isFile;
    boolean isSingleFile;
    // every selected item is a package file (.apk)
    boolean isApkFile;
    boolean sameParent;
    boolean canShare;
    boolean canCompress;
    // every selected item is a file of that kind
    boolean isImage;
    boolean isAudio;
    boolean isVideo;
    boolean isArchive;
    boolean isDocument;
    boolean isLink;
    boolean isShortcut;
    boolean isSystemFile;
    // some selected item is of that kind
    boolean hasImage;
    boolean hasVideo;
    boolean isHidden;
    // every selected item is a file that can be opened as another type or tied to an app
    boolean isEditable;
    // cloud sharing: the items can get a link; the items' own "shared", "published", "locked"
    // and "private" extras
    boolean isShareable;
    boolean isShared;
    boolean isPublished;
    boolean isLocked;
    boolean isPrivate;
    boolean canAdbLaunch;
    // the selection and its paths; hasPath: every one is a local path
    List<FileItem> items = new ArrayList<FileItem>();
    List<String> paths = new ArrayList<String>();
    boolean hasPath;

    public FileItemState(String path, List<FileItem> items) {
        String scheme = FileSystemManager.getScheme(path);
        // a disk-usage or recycle-bin window shows a local folder
        isLocal = PathUtils.isLocalPath(PathUtils.resolvePath(path)) && !PathUtils.isArchivePath(path);
        isSmb = PathUtils.isSmbPath(path);
        isFtp = PathUtils.isFtpPath(path) || PathUtils.isFtpsPath(path) || PathUtils.isSftpPath(path)
                || PathUtils.isWebdavPath(path);
        isCloud = PathUtils.isNetPath(path) || PathUtils.isCloudPath(path);
        isBluetooth = PathUtils.isBluetoothPath(path);
        // pcs:// lists the account's own files, not servers
        isServerList = (isSmb || isFtp || isCloud && !PathUtils.isPcsPath(path) || isBluetooth) && path.endsWith("://");
        isGallery = PathUtils.isGalleryPath(path);
        isPictureLibrary = PathUtils.isPicturePath(path);
        isAppLibrary = PathUtils.isAppPath(path);
        isMusicLibrary = "music".equals(scheme);
        isVideoLibrary = "video".equals(scheme);
        isSearchResult = PathUtils.isSearchPath(path);
        isRecycleBin = PathUtils.isInRecycleBin(path);
        isRemote = PathUtils.isRemotePath(path);
        isReadOnly = isLocal && !new File(PathUtils.resolvePath(path)).canWrite();
        isRemoteShare = PathUtils.isWebdavPath(path);
        isRemoteDevice = PathUtils.isAdbPath(path);
        isDeviceRoot = isRemoteDevice && path.endsWith("://");
        isMediaLibrary = PathUtils.isMediaPath(path);
        isDocumentLibrary = "book".equals(scheme);
        isNetworkPath = PathUtils.isNetworkPath(path);
        isArchivePath = PathUtils.isArchivePath(path);
        isTaskList = PathUtils.isDownloadPath(path);
        isStreamUrl = "http".equals(scheme) || "https".equals(scheme);

        selectedCount = items == null ? 0 : items.size();
        if (selectedCount == 0) {
            return;
        }
        String parent = PathUtils.getParentPath(items.get(0).getAbsolutePath());
        sameParent = true;
        isApkFile = true;
        isImage = isAudio = isVideo = isArchive = true;
        isDocument = isLink = isShortcut = true;
        isShared = isPublished = isLocked = isPrivate = hasPath = true;
        this.items.addAll(items);
        for (FileItem item : items) {
            if (item.getFileType().isDirectory()) {
                hasFolders = true;
            } else {
                hasFiles = true;
            }
            isApkFile &= item.getAbsolutePath().toLowerCase().endsWith(".apk");
            String name = item.getName();
            String mime = MimeUtils.getMimeType(name);
            boolean file = !item.getFileType().isDirectory();
            isImage &= file && FileTypeUtils.isImage(name);
            isAudio &= file && FileTypeUtils.isAudio(name);
            isVideo &= file && mime != null && mime.startsWith("video/");
            isArchive &= file && FileTypeUtils.isArchiveName(name);
            isDocument &= file && mime != null && BookMediaStore.getInstance().accepts(mime);
            isShortcut &= file && name.toLowerCase().endsWith(".lnk");
            String local = PathUtils.isLocalPath(item.getAbsolutePath()) ? PathUtils.toLocalPath(item.getAbsolutePath()) : null;
            isLink &= local != null && Files.isSymbolicLink(new File(local).toPath());
            hasImage |= file && FileTypeUtils.isImage(name);
            hasVideo |= file && mime != null && mime.startsWith("video/");
            isHidden |= name.startsWith(".");
            isShared &= Boolean.TRUE.equals(item.getExtra("shared"));
            isPublished &= Boolean.TRUE.equals(item.getExtra("published"));
            isLocked &= Boolean.TRUE.equals(item.getExtra("locked"));
            isPrivate &= Boolean.TRUE.equals(item.getExtra("private"));
            paths.add(item.getAbsolutePath());
            hasPath &= local != null;
            String p = PathUtils.getParentPath(item.getAbsolutePath());
            sameParent &= parent == null ? p == null : parent.equals(p);
        }
        isDirectory = !hasFiles;
        isFile = !hasFolders;
        isSingleFile = selectedCount == 1 && isFile;
        canShare = isFile && (isLocal || isSearchResult || isGallery || isPictureLibrary || isMusicLibrary
                || isVideoLibrary);
        canCompress = isLocal && !isReadOnly;
        isSystemFile = PathUtils.isSystemAppPath(path);
        isEditable = isFile && !isReadOnly && !isRecycleBin;
        isShareable = isCloud && !isServerList;
        canAdbLaunch = isSingleFile && isApkFile && AdbHelper.isAvailable();
    }
}
