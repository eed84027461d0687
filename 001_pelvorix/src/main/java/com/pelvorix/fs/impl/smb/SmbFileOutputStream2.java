/*
 * Writes to an SmbRandomAccessFile opened in "rw" mode through the OutputStream interface,
 * starting at a given byte offset. Closing the stream closes the file.
 */
package com.pelvorix.fs.impl.smb;

import java.io.IOException;
import java.io.OutputStream;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbRandomAccessFile;

class SmbFileOutputStream2 extends OutputStream {

    private SmbRandomAccessFile randomAccessFile = null;

    public SmbFileOutputStream2(SmbFile smbFile, long offset) throws IOException {
        randomAccessFile = new SmbRandomAccessFile(smbFile, "rw");
        // With offset 0 no seek is made, so writing starts at the file's beginning.
        if (offset != 0)
            randomAccessFile.seek(offset);
    }


    @Override
    public void close() throws IOException {
        randomAccessFile.close();
    }


    @Override
    public void flush() {
    }


    @Override
    public void write(int oneByte) throws IOException {
        randomAccessFile.write(oneByte);
    }


    @Override
    public void write(byte buffer[]) throws IOException {
        randomAccessFile.write(buffer);
    }


    @Override
    public void write(byte buffer[], int offset, int count) throws IOException {
        randomAccessFile.write(buffer, offset, count);
    }
}
