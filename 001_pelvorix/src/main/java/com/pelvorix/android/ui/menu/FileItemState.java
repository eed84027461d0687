package com.pelvorix.android.ui.menu;

import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.android.util.MimeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemManager;

import java.io.File;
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

    public FileItemState(String path, List<FileItem> items) {
        String scheme = FileSystemManager.getScheme(path);
        // a disk-usage or recycle-bin window shows a local folder
        isLocal = PathUtils.isLocalPath(PathUtils.resolvePath(path)) && !PathUtils.isArchivePath(path);
        isSmb = PathUtils.isSmbPath(path);
        isFtp = PathUtils.isFtpPath(path) || PathUtils.isFtpsPath(path) || PathUtils.isSftpPath(path)
                || PathUtils.isWebdavPath(path);
        isCloud = PathUtils.isNetPath(path) || PathUtils.isCloudPath(path);
        isBluetooth = PathUtils.isBluetoothPath(path);
        isServerList = (isSmb || isFtp || isCloud || isBluetooth) && path.endsWith("://");
        isGallery = PathUtils.isGalleryPath(path);
        isPictureLibrary = PathUtils.isPicturePath(path);
        isAppLibrary = PathUtils.isAppPath(path);
        isMusicLibrary = "music".equals(scheme);
        isVideoLibrary = "video".equals(scheme);
        isSearchResult = PathUtils.isSearchPath(path);
        isRecycleBin = PathUtils.isInRecycleBin(path);
        isRemote = PathUtils.isRemotePath(path);
        isReadOnly = isLocal && !new File(PathUtils.resolvePath(path)).canWrite();

        selectedCount = items == null ? 0 : items.size();
        if (selectedCount == 0) {
            return;
        }
        String parent = PathUtils.getParentPath(items.get(0).getAbsolutePath());
        sameParent = true;
        isApkFile = true;
        isImage = isAudio = isVideo = isArchive = true;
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
            String p = PathUtils.getParentPath(item.getAbsolutePath());
            sameParent &= parent == null ? p == null : parent.equals(p);
        }
        isDirectory = !hasFiles;
        isFile = !hasFolders;
        isSingleFile = selectedCount == 1 && isFile;
        canShare = isFile && (isLocal || isSearchResult || isGallery || isPictureLibrary || isMusicLibrary
                || isVideoLibrary);
        canCompress = isLocal && !isReadOnly;
    }
}
