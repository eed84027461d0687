/*
 * Reads a zip or jar with commons-compress's ZipFile, opened in the constructor and held until
 * close, so a broken file fails as soon as the object is made. Entries whose general purpose flag
 * marks encryption are read through zip4j with the password instead. When a password is set,
 * listing test-opens the first such entry.
 */
package com.pelvorix.io.archive.zip;

import com.pelvorix.io.archive.ArchiveFile;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Enumeration;

/** A zip (or jar) file; names without the UTF-8 flag are read in the given charset. */
public class ZipArchive extends ArchiveFile {
    private final ZipFile zip;

    public ZipArchive(String filePath, String encoding) throws IOException {
        super(filePath, encoding);
        zip = new ZipFile(new File(filePath), encoding);
    }

    @Override
    public void close() throws IOException {
        zip.close();
    }

    @Override
    protected void readEntries() throws IOException {
        // Holds the name of the first encrypted entry met, the one the password is tried on.
        String locked = null;
        Enumeration<ZipArchiveEntry> all = zip.getEntries();
        while (all.hasMoreElements()) {
            ZipArchiveEntry entry = all.nextElement();
            addEntry(entry.getName(), entry.isDirectory(), entry.getSize(), entry.getTime(), entry.getGeneralPurposeBit().usesEncryption());
            if (locked == null && entry.getGeneralPurposeBit().usesEncryption()) {
                locked = entry.getName();
            }
        }
        // a password given is tried on an encrypted entry, so a wrong one is told at once
        if (password != null && locked != null) {
            openEncrypted(locked).close();
        }
    }

    /** commons-compress can't decrypt: encrypted entries are read with zip4j and the password. */
    private InputStream openEncrypted(String name) throws IOException {
        // A new zip4j handle is made per call, given the same charset so the name commons-compress
        // read finds the matching header; a null password stays null.
        net.lingala.zip4j.ZipFile locked = new net.lingala.zip4j.ZipFile(filePath, password == null ? null : password.toCharArray());
        locked.setCharset(Charset.forName(encoding));
        return locked.getInputStream(locked.getFileHeader(name));
    }

    @Override
    public void extract(Collection<String> paths, File destDir, boolean keepPaths) throws IOException {
        Enumeration<ZipArchiveEntry> all = zip.getEntries();
        // Abort is checked between entries; write checks it within one.
        while (all.hasMoreElements() && !aborted) {
            ZipArchiveEntry entry = all.nextElement();
            File target = targetOf(entry.getName(), paths, destDir, keepPaths);
            if (target == null) {
                continue;
            }
            if (entry.isDirectory()) {
                target.mkdirs();
                continue;
            }
            // The stream is closed here after write, since write itself leaves it open.
            InputStream in = entry.getGeneralPurposeBit().usesEncryption() ? openEncrypted(entry.getName()) : zip.getInputStream(entry);
            try {
                write(in, target);
            } finally {
                in.close();
            }
        }
    }
}
