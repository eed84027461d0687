/*
 * Reads a tar file with commons-compress by streaming it from the beginning for every listing and
 * every extraction, since entries can only be reached in order. No handle is kept, so close does
 * nothing.
 */
package com.pelvorix.io.archive.tar;

import com.pelvorix.io.archive.ArchiveFile;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;

/** A tar file, read from the start each time (tar has no index). */
public class TarArchive extends ArchiveFile {

    public TarArchive(String filePath, String encoding) {
        super(filePath, encoding);
    }

    private TarArchiveInputStream open() throws IOException {
        // The given charset decodes entry names.
        return new TarArchiveInputStream(new BufferedInputStream(new FileInputStream(filePath)), encoding);
    }

    @Override
    public void close() {
    }

    @Override
    protected void readEntries() throws IOException {
        TarArchiveInputStream in = open();
        try {
            TarArchiveEntry entry;
            while ((entry = in.getNextTarEntry()) != null) {
                // Tar entries carry no encryption, so each is recorded as unencrypted.
                addEntry(entry.getName(), entry.isDirectory(), entry.getSize(), entry.getModTime().getTime(), false);
            }
        } finally {
            in.close();
        }
    }

    @Override
    public void extract(Collection<String> paths, File destDir, boolean keepPaths) throws IOException {
        TarArchiveInputStream in = open();
        try {
            TarArchiveEntry entry;
            while (!aborted && (entry = in.getNextTarEntry()) != null) {
                File target = targetOf(entry.getName(), paths, destDir, keepPaths);
                if (target == null) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // The tar stream itself goes to write: reading it yields only the current
                    // entry's bytes, up to its size, and getNextTarEntry skips whatever was left
                    // unread. write does not close it, which this loop needs.
                    write(in, target);
                }
            }
        } finally {
            in.close();
        }
    }
}
