package com.pelvorix.fs.impl.ftp;

import org.apache.commons.net.ftp.FTPClient;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A download: its first skip bytes are dropped; closing it ends the transfer and the connection.
 */
class FtpInputStream extends FilterInputStream {
    final FTPClient client;

    FtpInputStream(FTPClient client, InputStream in, long skip) throws IOException {
        super(in);
        this.client = client;
        while (skip > 0) {
            long skipped = in.skip(skip);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    break;
                }
                skipped = 1;
            }
            skip -= skipped;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
            client.completePendingCommand();
        } finally {
            FtpFileSystem.close(client);
        }
    }
}
