package com.pelvorix.fs;

import com.pelvorix.fs.impl.local.LocalFileSystem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Knows which file system serves each scheme and remembers the items already looked up or
 * listed, until they are refreshed.
 */
public class FileSystemManager {
    private static FileSystemManager instance;

    private final Map<String, FileSystem> fileSystems = new HashMap<String, FileSystem>();
    private final Map<String, FileItem> items = new HashMap<String, FileItem>();

    private FileSystemManager() {
        LocalFileSystem local = new LocalFileSystem();
        register("", local);
        register("file", local);
    }

    public static synchronized FileSystemManager getInstance() {
        if (instance == null) {
            instance = new FileSystemManager();
        }
        return instance;
    }

    /**
     * The scheme of a path: "smb" for "smb://host/share", "" for a plain path.
     */
    public static String getScheme(String path) {
        int i = path == null ? -1 : path.indexOf("://");
        return i > 0 ? path.substring(0, i) : "";
    }

    public synchronized void register(String scheme, FileSystem fileSystem) {
        fileSystems.put(scheme, fileSystem);
    }

    public synchronized FileSystem getFileSystem(String scheme) {
        return fileSystems.get(scheme);
    }

    public FileSystem getFileSystemFor(String path) {
        return getFileSystem(getScheme(path));
    }

    /**
     * The item last seen at path, without asking its file system; null when none is known.
     */
    public synchronized FileItem findFile(String path) {
        return items.get(key(path));
    }

    synchronized void remember(FileItem item) {
        items.put(key(item.getPath()), item);
    }

    /**
     * Forgets what is known of a path; "dir/*" forgets everything below dir as well.
     */
    public synchronized void refresh(String pattern) {
        if (pattern.endsWith("*")) {
            String prefix = pattern.substring(0, pattern.length() - 1);
            String self = key(prefix);
            Iterator<String> it = items.keySet().iterator();
            while (it.hasNext()) {
                String path = it.next();
                if (path.startsWith(prefix) || path.equals(self)) {
                    it.remove();
                }
            }
        } else {
            items.remove(key(pattern));
        }
    }

    /**
     * Forgets everything, as when access rights changed.
     */
    public synchronized void refresh() {
        items.clear();
    }

    /**
     * New files were written: their folders' contents are no longer known.
     */
    public void notifyFilesAdded(List<String> paths) {
        for (String path : paths) {
            refresh(path);
            String name = FileItem.nameOf(path);
            int cut = key(path).length() - name.length();
            if (cut > 0) {
                refresh(path.substring(0, cut));
            }
        }
    }

    private static String key(String path) {
        String p = path;
        while (p.length() > 1 && p.endsWith("/") && !p.endsWith("://")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
