package com.pelvorix.fs.impl.ftp;

import org.apache.commons.net.ftp.FTPClient;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A download: closing it ends the transfer and the connection.
 */
class FtpInputStream extends FilterInputStream {
    final FTPClient client;

    FtpInputStream(FTPClient client, InputStream in) {
        super(in);
        this.client = client;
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
