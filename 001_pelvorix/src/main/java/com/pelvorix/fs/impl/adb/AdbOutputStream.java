package com.pelvorix.fs.impl.adb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Gathers what is written and sends it to the device file when closed.
 */
class AdbOutputStream extends ByteArrayOutputStream {
    final AdbConnection device;
    final String path;
    private boolean closed;

    AdbOutputStream(AdbConnection device, String path) {
        this.device = device;
        this.path = path;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            closed = true;
            device.push(path, toByteArray(), System.currentTimeMillis());
        }
    }
}
