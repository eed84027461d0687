/*
 * A 64 KiB ring buffer shared by both ends under this object's lock. receive copies data in at
 * (readPos + count) mod size and read copies it out from readPos, each in pieces that stop at the
 * array's end, and each side calls notifyAll after moving data so a waiting partner wakes.
 * receivedLast marks the end of the data, and close makes both sides fail.
 */
package com.pelvorix.android.pop.netfs.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

/**
 * The reading end of a pipe whose writing end is an UploadOutputStream. Unlike
 * java.io.PipedInputStream it wakes as soon as data comes and does not care which threads
 * read and write.
 */
public class FastPipedInputStream extends InputStream {
    private static final int BUFFER_SIZE = 64 * 1024;

    private final byte[] buffer = new byte[BUFFER_SIZE];
    private int readPos;
    private int count;
    private boolean writerClosed;
    private boolean closed;

    public void connect(UploadOutputStream out) throws IOException {
        // A writing end already linked to a pipe is refused.
        if (out.pipe != null)
            throw new IOException("Already connected");
        out.pipe = this;
    }

    /**
     * Called by the writing end; waits while the buffer is full. Fails once this end is closed.
     */
    synchronized void receive(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            if (closed)
                throw new IOException("Pipe closed");
            if (count == buffer.length) {
                // With the buffer full, waits for a read to free space; continue then checks
                // closed again.
                waitHere();
                continue;
            }
            int writePos = (readPos + count) % buffer.length;
            // With readPos 60000 and count 5000, writePos is 65000, so at most 536 bytes go in now
            // and the rest wraps to the start on the next pass.
            int n = Math.min(len, Math.min(buffer.length - count, buffer.length - writePos));
            System.arraycopy(b, off, buffer, writePos, n);
            count += n;
            off += n;
            len -= n;
            notifyAll();
        }
    }

    synchronized void receivedLast() {
        writerClosed = true;
        notifyAll();
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Masking keeps the result in 0..255, so a byte of 0xFF is not mistaken for the end, -1.
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (len == 0)
            return 0;
        // Loops because a wake-up can come with no data. -1 is returned only once the buffer is
        // drained after receivedLast.
        while (count == 0) {
            if (closed)
                throw new IOException("Pipe closed");
            if (writerClosed)
                return -1;
            waitHere();
        }
        int n = Math.min(len, Math.min(count, buffer.length - readPos));
        System.arraycopy(buffer, readPos, b, off, n);
        readPos = (readPos + n) % buffer.length;
        count -= n;
        notifyAll();
        return n;
    }

    @Override
    public synchronized int available() {
        return count;
    }

    @Override
    public synchronized void close() {
        closed = true;
        notifyAll();
    }

    private void waitHere() throws InterruptedIOException {
        try {
            wait();
        } catch (InterruptedException e) {
            // An interrupt while waiting becomes an InterruptedIOException for the reader or
            // writer.
            throw new InterruptedIOException();
        }
    }
}
