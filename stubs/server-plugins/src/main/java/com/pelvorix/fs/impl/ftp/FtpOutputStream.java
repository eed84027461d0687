// Stands in for the server plug-in's FTP and FTPS file system, which the real app installs from
// the store (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener,
// NetworkLocationClickListener); hands on to commons-net.
package com.pelvorix.fs.impl.ftp;

import com.pelvorix.android.util.PathUtils;

import org.apache.commons.net.ftp.FTPClient;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An upload: closing it ends the transfer, tells whether the server took the file, and ends the
 * connection.
 */
class FtpOutputStream extends FilterOutputStream {
    final FTPClient client;
    final String path;

    FtpOutputStream(FTPClient client, OutputStream out, String path) {
        super(out);
        this.client = client;
        this.path = path;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
            if (!client.completePendingCommand()) {
                throw new IOException("Can't write " + PathUtils.toDisplayPath(path) + ": " + client.getReplyString().trim());
            }
        } finally {
            FtpFileSystem.close(client);
        }
    }
}
