package com.pelvorix.fs.impl.local;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.util.PathUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

/**
 * Removable volumes (memory cards, USB drives): from Android 5 on an app can't write to them
 * directly, only through the volume's folder tree once the user granted it (TreeAccessHelper,
 * asked for by the tasks with a TreeAuthEvent). The system's storage provider names a volume's
 * documents "uuid:path inside the volume". The volumes are listed from Android 11 on, as in
 * UsbStorageManager.
 */
public final class VolumeTree {
    private VolumeTree() {
    }

    private static StorageVolume removableVolume(File file) {
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        StorageManager sm = (StorageManager) FexApplication.getInstance().getSystemService(Context.STORAGE_SERVICE);
        StorageVolume volume = sm.getStorageVolume(file);
        return volume != null && volume.isRemovable() && volume.getUuid() != null
                && volume.getDirectory() != null ? volume : null;
    }

    private static Uri grantedTree(StorageVolume volume) {
        ContentResolver resolver = FexApplication.getInstance().getContentResolver();
        for (UriPermission permission : resolver.getPersistedUriPermissions()) {
            Uri uri = permission.getUri();
            if (permission.isWritePermission() && DocumentsContract.isTreeUri(uri)
                    && (volume.getUuid() + ":").equals(DocumentsContract.getTreeDocumentId(uri))) {
                return uri;
            }
        }
        return null;
    }

    /**
     * The name of the removable volume path is on when no tree of it was granted yet, else null.
     */
    public static String needsGrant(String path) {
        if (!PathUtils.isLocalPath(path)) {
            return null;
        }
        StorageVolume volume = removableVolume(LocalFileSystem.toFile(path));
        return volume == null || grantedTree(volume) != null ? null
                : volume.getDescription(FexApplication.getInstance());
    }

    /**
     * The document of file in its volume's granted tree; null when file is written directly.
     */
    static Uri documentUri(File file) {
        StorageVolume volume = removableVolume(file);
        Uri tree = volume == null ? null : grantedTree(volume);
        if (tree == null) {
            return null;
        }
        String root = volume.getDirectory().getAbsolutePath();
        String inner = file.getAbsolutePath().substring(root.length()).replaceFirst("^/", "");
        return DocumentsContract.buildDocumentUriUsingTree(tree, volume.getUuid() + ":" + inner);
    }

    static OutputStream openOutputStream(Uri document, File file, boolean append) throws FileNotFoundException {
        ContentResolver resolver = FexApplication.getInstance().getContentResolver();
        if (!file.exists()) {
            document = create(file, "application/octet-stream");
        }
        if (document == null) {
            throw new FileNotFoundException("Can't create " + file);
        }
        return resolver.openOutputStream(document, append ? "wa" : "wt");
    }

    /**
     * Makes file (a folder with that mime type, and the folders above it that are missing) in
     * the tree; its document, or null.
     */
    static Uri create(File file, String mimeType) throws FileNotFoundException {
        Uri parent = documentUri(file.getParentFile());
        if (parent == null || !file.getParentFile().exists()
                && create(file.getParentFile(), DocumentsContract.Document.MIME_TYPE_DIR) == null) {
            return null;
        }
        return DocumentsContract.createDocument(FexApplication.getInstance().getContentResolver(),
                parent, mimeType, file.getName());
    }

    static boolean delete(Uri document) throws FileNotFoundException {
        return DocumentsContract.deleteDocument(FexApplication.getInstance().getContentResolver(), document);
    }

    static boolean rename(Uri document, String newName) throws FileNotFoundException {
        return DocumentsContract.renameDocument(FexApplication.getInstance().getContentResolver(),
                document, newName) != null;
    }
}
