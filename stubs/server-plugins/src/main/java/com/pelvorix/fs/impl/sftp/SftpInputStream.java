// Stands in for the server plug-in's SFTP file system, which the real app installs from the store
// (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener, NetworkLocationClickListener);
// hands on to JSch.
package com.pelvorix.fs.impl.sftp;

import com.jcraft.jsch.ChannelSftp;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A download: closing it ends the connection.
 */
class SftpInputStream extends FilterInputStream {
    final ChannelSftp channel;

    SftpInputStream(ChannelSftp channel, InputStream in) {
        super(in);
        this.channel = channel;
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
