// Stands in for the server plug-in's SFTP file system, which the real app installs from the store
// (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener, NetworkLocationClickListener);
// hands on to JSch.
package com.pelvorix.fs.impl.sftp;

import com.jcraft.jsch.ChannelSftp;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An upload: closing it ends the connection.
 */
class SftpOutputStream extends FilterOutputStream {
    final ChannelSftp channel;

    SftpOutputStream(ChannelSftp channel, OutputStream out) {
        super(out);
        this.channel = channel;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            SftpFileSystem.close(channel);
        }
    }
}
