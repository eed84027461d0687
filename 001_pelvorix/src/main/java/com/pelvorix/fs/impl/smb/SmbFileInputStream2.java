/*
 * Reads from an SmbRandomAccessFile as an InputStream, stopping after length bytes counted from
 * the file pointer's position when the stream is created. position counts bytes returned so far.
 * Closing the stream closes the underlying file.
 */
package com.pelvorix.fs.impl.smb;

import java.io.IOException;
import java.io.InputStream;

import jcifs.smb.SmbRandomAccessFile;

public class SmbFileInputStream2 extends InputStream {

    private SmbRandomAccessFile randomAccessFile = null;
    private long offset = 0;
    private long length = 0;
    private long position = 0;

    public SmbFileInputStream2(SmbRandomAccessFile randomAccessFile, long length) {
        this.randomAccessFile = randomAccessFile;
        this.length = length;
    }


    @Override
    public void close() throws IOException {
        randomAccessFile.close();
        super.close();
    }


    @Override
    public int read() throws IOException {
        // With length 0 this single-byte read returns -1 at once, since position starts at 0.
        if (length - position == 0)
            return -1;
        int ret = randomAccessFile.read();
        if (ret >= 0)
            position += 1;
        return ret;
    }


    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }


    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        // Here, unlike single-byte read, length 0 means no limit: reads go to the file until it
        // reports end.
        if (length == 0) {
            int ret = randomAccessFile.read(buffer, offset, count);
            if (ret >= 0)
                position += ret;
            return ret;
        }
        long max = length - position;
        if (max == 0)
            return -1;
        int ret;
        // Clamps the request to the remaining bytes. Example: length 100, position 90, count 64
        // reads at most 10.
        if (count < max)
            ret = randomAccessFile.read(buffer, offset, count);
        else
            ret = randomAccessFile.read(buffer, offset, (int) max);
        if (ret >= 0)
            position += ret;
        return ret;
    }
}
