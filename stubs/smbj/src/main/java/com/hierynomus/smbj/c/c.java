package com.hierynomus.smbj.c;

// Stands in for smbj's open file under the name the app uses (com.hierynomus.smbj.c.c); hands on to
// the real com.hierynomus.smbj.share.File.

import com.hierynomus.smbj.share.File;

import java.io.IOException;

public class c {
    private final File file;

    c(File file) {
        this.file = file;
    }

    /**
     * Reads up to length bytes from the file's offset into buffer; -1 at the end of the file.
     */
    public int a(long offset, byte[] buffer, int bufferOffset, int length) throws IOException {
        return file.read(buffer, offset, bufferOffset, length);
    }

    /**
     * Writes length bytes of buffer at the file's position; the count written.
     */
    public int a(byte[] buffer, int bufferOffset, int length, long position) throws IOException {
        return file.write(buffer, position, bufferOffset, length);
    }

    public void b() throws IOException {
        file.close();
    }
}
