// Stands in for the server plug-in's FTP and FTPS file system, which the real app installs from
// the store (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener,
// NetworkLocationClickListener); hands on to commons-net.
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
