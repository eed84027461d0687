/*
 * Reads a 7z file with commons-compress's SevenZFile, opening a new handle for each check, listing
 * or extraction and closing it before returning, so close has nothing to do. An entry counts as
 * encrypted when one of its content methods is AES-256. When a password is set, listing test-reads
 * the first such entry.
 */
package com.pelvorix.io.archive.sevenzip;

import com.pelvorix.io.archive.ArchiveFile;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.sevenz.SevenZMethod;
import org.apache.commons.compress.archivers.sevenz.SevenZMethodConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/** A 7z file (7z stores names in UTF-16, so the charset is not used). */
public class SevenZipArchive extends ArchiveFile {

    public SevenZipArchive(String filePath, String encoding, String password) {
        super(filePath, encoding);
        // Here the password can come with the constructor; ArchiveFactory passes null.
        this.password = password;
    }

    private SevenZFile open() throws IOException {
        File file = new File(filePath);
        return password == null ? new SevenZFile(file) : new SevenZFile(file, password.toCharArray());
    }

    /** Whether the file reads as a 7z archive. */
    public boolean isValid() {
        try {
            // Opening parses the headers, so a file that is not 7z throws and yields false.
            open().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void close() {
    }

    @Override
    protected void readEntries() throws IOException {
        SevenZFile file = open();
        try {
            // Limits the test read to the first encrypted entry; later ones are only listed.
            boolean tried = false;
            SevenZArchiveEntry entry;
            while ((entry = file.getNextEntry()) != null) {
                boolean encrypted = isEncrypted(entry);
                addEntry(entry.getName(), entry.isDirectory(), entry.getSize(), entry.getHasLastModifiedDate() ? entry.getLastModifiedDate().getTime() : 0, encrypted);
                // a password given is tried on an encrypted entry, so a wrong one is told at once
                if (password != null && encrypted && !tried) {
                    tried = true;
                    // read takes from the entry getNextEntry just returned, so this decrypts the
                    // start of its data.
                    file.read(new byte[8192]);
                }
            }
        } finally {
            file.close();
        }
    }

    private static boolean isEncrypted(SevenZArchiveEntry entry) {
        // Entries without a stream, such as folders, are never counted as encrypted.
        if (entry.hasStream()) {
            for (SevenZMethodConfiguration method : entry.getContentMethods()) {
                if (method.getMethod() == SevenZMethod.AES256SHA256) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void extract(Collection<String> paths, File destDir, boolean keepPaths) throws IOException {
        SevenZFile file = open();
        try {
            SevenZArchiveEntry entry;
            // Abort is checked before each entry, and write also stops inside one.
            while (!aborted && (entry = file.getNextEntry()) != null) {
                // With paths ["/a/b"] and keepPaths false, entry "a/b/c.txt" goes to
                // destDir/b/c.txt; with keepPaths it goes to destDir/a/b/c.txt.
                File target = targetOf(entry.getName(), paths, destDir, keepPaths);
                if (target == null) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    InputStream in = file.getInputStream(entry);
                    write(in, target);
                }
            }
        } finally {
            file.close();
        }
    }
}
