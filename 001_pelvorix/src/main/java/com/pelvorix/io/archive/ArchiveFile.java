package com.pelvorix.io.archive;

import com.pelvorix.io.model.ArchiveEntryFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * An archive read as a tree of ArchiveEntryFile. Subclasses read the entries of one format
 * (names in the given charset) and copy out the ones asked for.
 */
public abstract class ArchiveFile {
    protected final String filePath;
    protected final String encoding;
    protected String password;
    protected volatile boolean aborted;
    private Map<String, ArchiveEntryFile> entries;

    protected ArchiveFile(String filePath, String encoding) {
        this.filePath = filePath;
        this.encoding = encoding;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The entry at path inside the archive ("/" is the root); null when there is none. */
    public ArchiveEntryFile getEntry(String path) throws IOException {
        if (entries == null) {
            entries = new HashMap<String, ArchiveEntryFile>();
            entries.put("/", new ArchiveEntryFile(null, "/", true));
            readEntries();
        }
        return entries.get(path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
    }

    /** Whether any entry is encrypted and no password is set yet. */
    public boolean needsPassword() throws IOException {
        if (password != null) {
            return false;
        }
        getEntry("/");
        for (ArchiveEntryFile entry : entries.values()) {
            if (entry.isEncrypted()) {
                return true;
            }
        }
        return false;
    }

    /** Stops an extraction running on another thread. */
    public void abort() {
        aborted = true;
    }

    /** Drops the entry tree; it is read again when next asked for. */
    public void clearCache() {
        entries = null;
    }

    public abstract void close() throws IOException;

    /** Reads every entry name, calling addEntry for each. */
    protected abstract void readEntries() throws IOException;

    /**
     * Copies the entries at paths (folders with all they hold) into destDir; with keepPaths the
     * folders they are in inside the archive are made too, else each lands in destDir.
     */
    public abstract void extract(Collection<String> paths, File destDir, boolean keepPaths) throws IOException;

    protected ArchiveEntryFile addEntry(String name, boolean directory, long size, long time, boolean encrypted) {
        String path = "/" + name.replace('\\', '/');
        while (path.endsWith("/") && path.length() > 1) {
            path = path.substring(0, path.length() - 1);
        }
        ArchiveEntryFile entry = entries.get(path);
        if (entry == null) {
            int slash = path.lastIndexOf('/');
            ArchiveEntryFile parent = slash == 0 ? entries.get("/") : addEntry(path.substring(1, slash), true, 0, 0, false);
            entry = new ArchiveEntryFile(parent, path, directory);
            entries.put(path, entry);
        }
        if (!directory) {
            entry.setInfo(size, time, encrypted);
        }
        return entry;
    }

    /** Where entry name goes when paths are extracted; null when it is not among them. */
    protected File targetOf(String name, Collection<String> paths, File destDir, boolean keepPaths) {
        String path = "/" + name.replace('\\', '/');
        while (path.endsWith("/") && path.length() > 1) {
            path = path.substring(0, path.length() - 1);
        }
        if ((path + "/").contains("/../")) {
            return null;
        }
        for (String wanted : paths) {
            if (wanted.equals("/") || path.equals(wanted) || path.startsWith(wanted + "/")) {
                String base = keepPaths || wanted.equals("/") ? "" : wanted.substring(0, wanted.lastIndexOf('/'));
                return new File(destDir, path.substring(base.length()));
            }
        }
        return null;
    }

    protected void write(InputStream in, File target) throws IOException {
        target.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while (!aborted && (count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            out.close();
        }
    }
}
