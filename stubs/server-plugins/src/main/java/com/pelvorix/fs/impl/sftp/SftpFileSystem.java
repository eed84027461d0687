// Stands in for the server plug-in's SFTP file system, which the real app installs from the store
// (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener, NetworkLocationClickListener);
// hands on to JSch.
package com.pelvorix.fs.impl.sftp;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.server.ServerFileItem;
import com.pelvorix.fs.impl.server.ServerFileSystem;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * SFTP servers, "sftp://user:password@host[:port]/path", through JSch: a password logon; the
 * server's key is taken as it comes (there is nowhere to confirm it).
 */
public class SftpFileSystem extends ServerFileSystem {
    private static final int TIMEOUT = 15000;

    public SftpFileSystem() {
        super("SFTP");
    }

    /** An SFTP channel on a session logged on to the path's server. */
    ChannelSftp connect(String path) throws FileSystemException {
        Session session;
        try {
            session = new JSch().getSession(PathUtils.getUserName(path), PathUtils.getHost(path), port(path, 22));
        } catch (JSchException e) {
            throw connectFailure(path, e);
        }
        String password = PathUtils.getPassword(path);
        session.setPassword(password == null ? "" : password);
        session.setConfig("StrictHostKeyChecking", "no");
        session.setConfig("PreferredAuthentications", "password,keyboard-interactive");
        try {
            session.connect(TIMEOUT);
        } catch (JSchException e) {
            if (String.valueOf(e.getMessage()).startsWith("Auth")) {
                throw logonFailure(path, e);
            }
            throw connectFailure(path, e);
        }
        try {
            ChannelSftp channel = (ChannelSftp) session.openChannel("sftp");
            channel.connect(TIMEOUT);
            return channel;
        } catch (JSchException e) {
            session.disconnect();
            throw connectFailure(path, e);
        }
    }

    static void close(ChannelSftp channel) {
        channel.disconnect();
        try {
            channel.getSession().disconnect();
        } catch (JSchException ignored) {
        }
    }

    private static FileSystemException failed(String what, String path, SftpException e) {
        return failure(what + " " + PathUtils.toDisplayPath(path) + ": " + e.getMessage(), e);
    }

    private static ServerFileItem item(String path, SftpATTRS attrs) {
        return new ServerFileItem(path, attrs.isDir(), attrs.getSize(), attrs.getMTime() * 1000L);
    }

    @Override
    protected List<FileItem> list(String path, String remote) throws FileSystemException {
        ChannelSftp channel = connect(path);
        try {
            List<FileItem> items = new ArrayList<FileItem>();
            for (ChannelSftp.LsEntry entry : channel.ls(remote)) {
                String name = entry.getFilename();
                if (!".".equals(name) && !"..".equals(name)) {
                    items.add(item(path + name, entry.getAttrs()));
                }
            }
            return items;
        } catch (SftpException e) {
            throw failed("Can't list", path, e);
        } finally {
            close(channel);
        }
    }

    @Override
    protected FileItem stat(String path, String remote) throws FileSystemException {
        ChannelSftp channel = connect(path);
        try {
            return item(path, channel.stat(remote));
        } catch (SftpException e) {
            if (e.id == ChannelSftp.SSH_FX_NO_SUCH_FILE) {
                return null;
            }
            throw failed("Can't read", path, e);
        } finally {
            close(channel);
        }
    }

    @Override
    protected void makeFolder(String path, String remote) throws FileSystemException {
        ChannelSftp channel = connect(path);
        try {
            channel.mkdir(remote);
        } catch (SftpException e) {
            throw failed("Can't create", path, e);
        } finally {
            close(channel);
        }
    }

    @Override
    protected void deleteOne(String path, String remote, boolean folder) throws FileSystemException {
        ChannelSftp channel = connect(path);
        try {
            if (folder) {
                channel.rmdir(remote);
            } else {
                channel.rm(remote);
            }
        } catch (SftpException e) {
            throw failed("Can't delete", path, e);
        } finally {
            close(channel);
        }
    }

    @Override
    protected void move(String path, String remote, String newRemote) throws FileSystemException {
        ChannelSftp channel = connect(path);
        try {
            channel.rename(remote, newRemote);
        } catch (SftpException e) {
            throw failed("Can't rename", path, e);
        } finally {
            close(channel);
        }
    }

    @Override
    protected InputStream read(String path, String remote, long offset) throws FileSystemException {
        ChannelSftp channel = connect(path);
        try {
            return new SftpInputStream(channel, channel.get(remote, null, offset));
        } catch (SftpException e) {
            close(channel);
            throw failed("Can't read", path, e);
        }
    }

    @Override
    protected OutputStream write(String path, String remote, boolean append) throws FileSystemException {
        ChannelSftp channel = connect(path);
        try {
            return new SftpOutputStream(channel, channel.put(remote, append ? ChannelSftp.APPEND : ChannelSftp.OVERWRITE));
        } catch (SftpException e) {
            close(channel);
            throw failed("Can't write", path, e);
        }
    }
}
