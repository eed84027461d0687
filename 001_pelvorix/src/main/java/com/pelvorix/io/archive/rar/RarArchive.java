/*
 * Reads a rar file through junrar. The junrar Archive is opened on first need and kept until
 * close. The entry listing and extraction share it; extraction walks the file headers and writes
 * each selected one to its target.
 */
package com.pelvorix.io.archive.rar;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;
import com.pelvorix.io.archive.ArchiveFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

/** A rar file, read with junrar. */
public class RarArchive extends ArchiveFile {
    private Archive rar;

    public RarArchive(String filePath, String encoding) {
        super(filePath, encoding);
    }

    /**
     * Opens once and reuses the handle, so junrar gets the password set before that first open;
     * RarException is wrapped as IOException.
     */
    private Archive rar() throws IOException {
        if (rar == null) {
            try {
                rar = new Archive(new File(filePath), password);
            } catch (RarException e) {
                throw new IOException(e);
            }
        }
        return rar;
    }

    /**
     * Any failure to open counts as not multi-volume.
     */
    public boolean isMultiVolume() {
        try {
            return rar().getMainHeader().isMultiVolume();
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void close() throws IOException {
        // Clearing the field lets a later call open the archive again.
        if (rar != null) {
            rar.close();
            rar = null;
        }
    }

    @Override
    protected void readEntries() throws IOException {
        for (FileHeader header : rar().getFileHeaders()) {
            // A missing modification time is recorded as 0.
            addEntry(header.getFileName(), header.isDirectory(), header.getFullUnpackSize(),
                    header.getMTime() == null ? 0 : header.getMTime().getTime(), header.isEncrypted());
        }
    }

    @Override
    public void extract(Collection<String> paths, File destDir, boolean keepPaths) throws IOException {
        for (FileHeader header : rar().getFileHeaders()) {
            File target = targetOf(header.getFileName(), paths, destDir, keepPaths);
            // Once aborted, the remaining headers are skipped one by one rather than leaving the
            // loop.
            if (aborted || target == null) {
                continue;
            }
            if (header.isDirectory()) {
                target.mkdirs();
                continue;
            }
            target.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(target);
            try {
                // The field is set here because rar() opened it in the loop header above.
                rar.extractFile(header, out);
            } catch (RarException e) {
                throw new IOException(e);
            } finally {
                out.close();
            }
        }
    }
}
