/*
 * Picks the ArchiveFile subclass from the path's extension, compared in lower case so "A.ZIP"
 * opens as a zip. It can also read the entries at once.
 */
package com.pelvorix.io.archive;

import com.pelvorix.io.archive.rar.RarArchive;
import com.pelvorix.io.archive.sevenzip.SevenZipArchive;
import com.pelvorix.io.archive.tar.TarArchive;
import com.pelvorix.io.archive.zip.ZipArchive;

import java.io.IOException;
import java.util.Locale;

/** Opens an archive file by its extension. */
public final class ArchiveFactory {

    private ArchiveFactory() {
    }

    /** With readNow the entries are read at once, so a broken file fails here. */
    public static ArchiveFile open(String path, String encoding, boolean readNow) throws IOException {
        // Locale.ROOT keeps the lowering independent of the device language.
        String lower = path.toLowerCase(Locale.ROOT);
        ArchiveFile archive;
        if (lower.endsWith(".zip") || lower.endsWith(".jar")) {
            archive = new ZipArchive(path, encoding);
        } else if (lower.endsWith(".rar")) {
            archive = new RarArchive(path, encoding);
        } else if (lower.endsWith(".7z")) {
            // No password is given here; one is set later with setPassword.
            archive = new SevenZipArchive(path, encoding, null);
        } else if (lower.endsWith(".tar")) {
            archive = new TarArchive(path, encoding);
        } else {
            throw new IOException("Not an archive: " + path);
        }
        if (readNow) {
            // Asking for the root builds the entry tree, so a read failure surfaces as an
            // IOException from open.
            archive.getEntry("/");
        }
        return archive;
    }
}
