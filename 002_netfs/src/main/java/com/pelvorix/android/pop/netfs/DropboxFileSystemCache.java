/*
 * Holds three tables: host to server id, file id to row, and a path index from key(serverId, path)
 * to file id. The index is never written to disk; load rebuilds it from the rows. Each public
 * change runs under the instance lock, updates rows and index together, and then rewrites the
 * whole file through save. getFile hands out copies and stored rows are copies, so changing an
 * entry outside has no effect until it is passed back through addFile, updateFile or updateFiles.
 */
package com.pelvorix.android.pop.netfs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What is known of the Dropbox accounts' files, so that lookups need not ask the server. Accounts
 * ("name@Dropbox") and files get ids from 1 up; 0 means unknown. Paths are matched as Dropbox
 * matches them: without case and without a trailing slash. The tables are kept in a file in the
 * folder given to setPath.
 */
public class DropboxFileSystemCache {

    /**
     * Serializable because save writes the whole id-to-row map with an ObjectOutputStream;
     * parentId holds the id of the folder row the entry was listed under.
     */
    public static class DropboxFileCacheEntry implements Serializable {
        public int id;
        public int serverId;
        public int parentId;
        public String path;
        public String hash;
        public int isDir;
        /** Seconds since 1970. */
        public int mtime;
        public int checktime;
        public long size;

        /**
         * Every field is a primitive or a String, so the copy shares nothing changeable with the
         * row it came from.
         */
        DropboxFileCacheEntry copy() {
            DropboxFileCacheEntry e = new DropboxFileCacheEntry();
            e.id = id;
            e.serverId = serverId;
            e.parentId = parentId;
            e.path = path;
            e.hash = hash;
            e.isDir = isDir;
            e.mtime = mtime;
            e.checktime = checktime;
            e.size = size;
            return e;
        }
    }

    private static final String CACHE_FILE = "dropbox_cache.dat";

    /**
     * While this is null, load and save do nothing and the cache lives in memory only.
     */
    private static String dir;
    private static DropboxFileSystemCache cache;

    private HashMap<String, Integer> servers = new HashMap<String, Integer>();
    private HashMap<Integer, DropboxFileCacheEntry> files = new HashMap<Integer, DropboxFileCacheEntry>();
    private int lastServerId;
    /**
     * Only ever rises, so an id freed by a removal is not given out again; load restores it from
     * the file.
     */
    private int lastFileId;
    // "serverId:lower-case path" -> file id
    private final Map<String, Integer> pathIndex = new HashMap<String, Integer>();

    /**
     * The folder the cache is kept in; the next instance() reads it from there.
     */
    public static synchronized void setPath(String path) {
        dir = path;
        // The next instance() builds a new cache and loads it from the new folder.
        cache = null;
    }

    public static synchronized DropboxFileSystemCache instance() {
        if (cache == null) {
            cache = new DropboxFileSystemCache();
            cache.load();
        }
        return cache;
    }

    public synchronized void addServer(String host) {
        if (!servers.containsKey(host)) {
            // Pre-increment from 0 gives the first host id 1; a host already known changes nothing
            // and causes no save.
            servers.put(host, ++lastServerId);
            save();
        }
    }

    public synchronized void delServer(String host) {
        Integer id = servers.remove(host);
        if (id != null) {
            // Removes every row of that server, along with its index key, through the iterator so
            // the map can shrink while it is walked.
            Iterator<DropboxFileCacheEntry> it = files.values().iterator();
            while (it.hasNext()) {
                DropboxFileCacheEntry e = it.next();
                if (e.serverId == id) {
                    pathIndex.remove(key(e.serverId, e.path));
                    it.remove();
                }
            }
            save();
        }
    }

    public synchronized int getServerId(String host) {
        Integer id = servers.get(host);
        return id == null ? 0 : id;
    }

    public synchronized int getPathId(int serverId, String path) {
        if (path == null)
            return 0;
        // getPathId(3, "/Docs/") looks up the key "3:/docs".
        Integer id = pathIndex.get(key(serverId, path));
        return id == null ? 0 : id;
    }

    /**
     * A copy of the row, or null.
     */
    public synchronized DropboxFileCacheEntry getFile(int serverId, int pathId) {
        DropboxFileCacheEntry e = files.get(pathId);
        // An id that belongs to another server gives null, as does id 0.
        return e != null && e.serverId == serverId ? e.copy() : null;
    }

    public synchronized DropboxFileCacheEntry getFile(int serverId, String path) {
        return getFile(serverId, getPathId(serverId, path));
    }

    /**
     * Adds the entry, or replaces the row already at its path (keeping that row's id, so the
     * row's children stay attached).
     */
    public synchronized void addFile(DropboxFileCacheEntry entry) {
        // put reuses the id already indexed at the entry's path, or takes the next one, and writes
        // that id back into the caller's entry.
        put(entry);
        save();
    }

    /**
     * Replaces the row with the entry's id. When its path changed, the rows below it move along.
     */
    public synchronized void updateFile(DropboxFileCacheEntry entry) {
        // An id with no row is ignored, and nothing is saved.
        DropboxFileCacheEntry old = files.get(entry.id);
        if (old == null)
            return;
        String oldKey = key(old.serverId, old.path);
        String newKey = key(entry.serverId, entry.path);
        if (!oldKey.equals(newKey)) {
            // Clears whatever the cache already holds at the new path and below it, so the moved
            // rows don't meet stale rows there.
            removeTree(entry.serverId, entry.path);
            String oldPrefix = norm(old.path) + "/";
            for (DropboxFileCacheEntry e : files.values()) {
                if (e.serverId == old.serverId && norm(e.path).toLowerCase(Locale.ROOT)
                        .startsWith(oldPrefix.toLowerCase(Locale.ROOT))) {
                    pathIndex.remove(key(e.serverId, e.path));
                    // Moving "/A" to "/B": oldPrefix is "/A/", and the row "/a/x.txt" matches
                    // without regard to case, so substring(3) leaves "x.txt" and the row becomes
                    // "/B/x.txt" with the same id and parentId.
                    e.path = norm(entry.path) + "/" + norm(e.path).substring(oldPrefix.length());
                    pathIndex.put(key(e.serverId, e.path), e.id);
                }
            }
            // The moved row itself is not matched by the loop, because the prefix ends in a slash,
            // so its old key is dropped here.
            pathIndex.remove(oldKey);
        }
        DropboxFileCacheEntry row = entry.copy();
        files.put(row.id, row);
        pathIndex.put(newKey, row.id);
        save();
    }

    /**
     * Makes the children of folder dirId the given entries: rows no longer there go (with what
     * is below them); the others are added or replaced.
     */
    public synchronized void updateFiles(int serverId, int dirId, Map<String, DropboxFileCacheEntry> children) {
        // Keyed by key(), so two children whose paths differ only in case or a trailing slash
        // collapse into one.
        HashMap<String, DropboxFileCacheEntry> fresh = new HashMap<String, DropboxFileCacheEntry>();
        for (DropboxFileCacheEntry e : children.values())
            fresh.put(key(serverId, e.path), e);

        // Paths are collected first because removeTree removes from files, which would break this
        // loop's iteration.
        List<String> gone = new ArrayList<String>();
        for (DropboxFileCacheEntry e : files.values()) {
            // Only direct children of dirId are compared; deeper rows go only when removeTree
            // takes away the child above them.
            if (e.serverId == serverId && e.parentId == dirId && !fresh.containsKey(key(serverId, e.path)))
                gone.add(e.path);
        }
        for (String path : gone)
            removeTree(serverId, path);

        for (DropboxFileCacheEntry e : fresh.values()) {
            // The caller's entries are copied, so they get neither ids nor the forced serverId and
            // parentId; a child already cached at the same path keeps its id, so rows below it
            // still point at it.
            DropboxFileCacheEntry row = e.copy();
            row.serverId = serverId;
            row.parentId = dirId;
            put(row);
        }
        save();
    }

    /**
     * Forgets the file at path, and all below it when it is a folder.
     */
    public synchronized void deleteFile(int serverId, String path) {
        // Without this check, norm would turn null into "/", and removeTree would drop every row
        // of the server.
        if (path == null)
            return;
        removeTree(serverId, path);
        save();
    }

    private void put(DropboxFileCacheEntry entry) {
        String k = key(entry.serverId, entry.path);
        Integer id = pathIndex.get(k);
        entry.id = id != null ? id : ++lastFileId;
        // A copy is stored, so later changes to entry do not reach the table.
        files.put(entry.id, entry.copy());
        pathIndex.put(k, entry.id);
    }

    private void removeTree(int serverId, String path) {
        String self = key(serverId, path);
        // removeTree(3, "/docs") drops "3:/docs" and keys starting with "3:/docs/", but not
        // "3:/docs2". For the root, self "3:/" serves as the prefix, which matches every row of
        // server 3.
        String below = self.equals(key(serverId, "/")) ? self : self + "/";
        Iterator<DropboxFileCacheEntry> it = files.values().iterator();
        while (it.hasNext()) {
            DropboxFileCacheEntry e = it.next();
            String k = key(e.serverId, e.path);
            if (k.equals(self) || k.startsWith(below)) {
                pathIndex.remove(k);
                it.remove();
            }
        }
    }

    /**
     * Strips a trailing slash, but "/" stays "/".
     */
    private static String norm(String path) {
        if (path == null || path.length() == 0)
            return "/";
        // "/a/" becomes "/a"; only one slash is stripped, so "/a//" becomes "/a/".
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static String key(int serverId, String path) {
        // Locale.ROOT keeps the lowering the same whatever the device's language is.
        return serverId + ":" + norm(path).toLowerCase(Locale.ROOT);
    }

    @SuppressWarnings("unchecked")
    private void load() {
        File f = dir == null ? null : new File(dir, CACHE_FILE);
        if (f == null || !f.exists())
            return;
        try {
            FileInputStream fin = new FileInputStream(f);
            ObjectInputStream in;
            try {
                in = new ObjectInputStream(fin);
            } catch (IOException ex) {
                // The ObjectInputStream constructor reads the stream header and can fail; then
                // there is no in to close, so the file stream is closed here.
                fin.close();
                throw ex;
            }
            try {
                // Must read in save's write order: servers, files, then the two counters.
                servers = (HashMap<String, Integer>) in.readObject();
                files = (HashMap<Integer, DropboxFileCacheEntry>) in.readObject();
                lastServerId = in.readInt();
                lastFileId = in.readInt();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // an unreadable cache starts empty
            servers = new HashMap<String, Integer>();
            // Any failure, including a bad cast or class, resets all four fields, so a half-read
            // file leaves no mix of read and empty tables.
            files = new HashMap<Integer, DropboxFileCacheEntry>();
            lastServerId = 0;
            lastFileId = 0;
        }
        // Runs for both a read and an empty start, since the index is not stored in the file.
        for (DropboxFileCacheEntry e : files.values())
            pathIndex.put(key(e.serverId, e.path), e.id);
    }

    private void save() {
        if (dir == null)
            return;
        try {
            // Creates the folder if it is missing; the whole file is rewritten on each save.
            new File(dir).mkdirs();
            FileOutputStream fout = new FileOutputStream(new File(dir, CACHE_FILE));
            ObjectOutputStream out;
            try {
                out = new ObjectOutputStream(fout);
            } catch (IOException ex) {
                // As in load: if the header cannot be written, only the file stream exists to be
                // closed.
                fout.close();
                throw ex;
            }
            try {
                // Written in the order load reads them.
                out.writeObject(servers);
                out.writeObject(files);
                out.writeInt(lastServerId);
                out.writeInt(lastFileId);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // the cache stays in memory; it is only a cache
        }
    }
}
