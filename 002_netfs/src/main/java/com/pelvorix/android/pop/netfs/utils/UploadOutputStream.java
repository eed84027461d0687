package com.pelvorix.android.pop.netfs.utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The writing end of a pipe that an upload task reads from. close() ends the data, waits for the
 * task, and fails when the task reported that the upload failed.
 */
public class UploadOutputStream extends OutputStream {
    FastPipedInputStream pipe;
    private Thread task;
    private FastPipedInputStream reader;
    private boolean result;
    private boolean closed;

    /**
     * The task that reads in and uploads what is written here.
     */
    public void setTask(Thread task, FastPipedInputStream in) {
        this.task = task;
        this.reader = in;
    }

    /**
     * Set by the task once, when the upload has finished or failed.
     */
    public synchronized void setResult(boolean ok) {
        result = ok;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] { (byte) b }, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (closed)
            throw new IOException("Stream closed");
        if (pipe == null)
            throw new IOException("Not connected");
        pipe.receive(b, off, len);
    }

    @Override
    public void close() throws IOException {
        if (closed)
            return;
        closed = true;
        if (pipe != null)
            pipe.receivedLast();
        if (task != null) {
            try {
                task.join();
            } catch (InterruptedException e) {
                throw new IOException("Upload interrupted");
            }
        }
        if (reader != null)
            reader.close();
        synchronized (this) {
            if (!result)
                throw new IOException("Upload failed");
        }
    }
}
