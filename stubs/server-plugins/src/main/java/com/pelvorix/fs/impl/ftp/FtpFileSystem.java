// Stands in for the server plug-in's FTP and FTPS file system, which the real app installs from
// the store (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener,
// NetworkLocationClickListener); hands on to commons-net.
package com.pelvorix.fs.impl.ftp;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.server.ServerFileItem;
import com.pelvorix.fs.impl.server.ServerFileSystem;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.net.util.TrustManagerUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * FTP servers, "ftp://user:password@host[:port]/path", and with secure set FTPS servers
 * ("ftps://", explicit TLS on the FTP port, data connections protected too), through
 * commons-net. Without a user the logon is anonymous.
 */
public class FtpFileSystem extends ServerFileSystem {
    private static final int TIMEOUT = 15000;

    final boolean secure;

    public FtpFileSystem(boolean secure) {
        super(secure ? "FTPS" : "FTP");
        this.secure = secure;
    }

    /** A client logged on to the path's server, in binary passive mode. */
    FTPClient connect(String path) throws FileSystemException {
        FTPClient client;
        if (secure) {
            FTPSClient ftps = new FTPSClient(false);
            // home servers have certificates of their own making
            ftps.setTrustManager(TrustManagerUtils.getAcceptAllTrustManager());
            client = ftps;
        } else {
            client = new FTPClient();
        }
        client.setControlEncoding("UTF-8");
        client.setConnectTimeout(TIMEOUT);
        client.setDefaultTimeout(TIMEOUT);
        client.setDataTimeout(Duration.ofMillis(TIMEOUT));
        try {
            client.connect(PathUtils.getHost(path), port(path, FTP.DEFAULT_PORT));
        } catch (IOException e) {
            throw connectFailure(path, e);
        }
        try {
            if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
                throw connectFailure(path, new IOException(client.getReplyString()));
            }
            String user = PathUtils.getUserName(path);
            String password = PathUtils.getPassword(path);
            if (!client.login(user == null ? "anonymous" : user, password == null ? "" : password)) {
                throw logonFailure(path, new IOException(client.getReplyString().trim()));
            }
            if (secure) {
                ((FTPSClient) client).execPBSZ(0);
                ((FTPSClient) client).execPROT("P");
            }
            client.setFileType(FTP.BINARY_FILE_TYPE);
            client.enterLocalPassiveMode();
            return client;
        } catch (IOException e) {
            close(client);
            throw connectFailure(path, e);
        } catch (FileSystemException e) {
            close(client);
            throw e;
        }
    }

    static void close(FTPClient client) {
        try {
            if (client.isConnected()) {
                client.logout();
            }
        } catch (IOException ignored) {
        }
        try {
            client.disconnect();
        } catch (IOException ignored) {
        }
    }

    private static FileSystemException refused(FTPClient client, String what, String path) {
        return new FileSystemException(what + " " + PathUtils.toDisplayPath(path) + ": " + client.getReplyString().trim());
    }

    private static String parentOf(String remote) {
        int slash = remote.lastIndexOf('/');
        return slash == 0 ? "/" : remote.substring(0, slash);
    }

    private static ServerFileItem item(String path, FTPFile file) {
        long time = file.getTimestamp() == null ? 0 : file.getTimestamp().getTimeInMillis();
        return new ServerFileItem(path, file.isDirectory(), file.getSize(), time);
    }

    /** The current folder's entries, without "." and "..". */
    private static List<FTPFile> entries(FTPClient client) throws IOException {
        List<FTPFile> entries = new ArrayList<FTPFile>();
        for (FTPFile file : client.listFiles()) {
            if (file != null && !".".equals(file.getName()) && !"..".equals(file.getName())) {
                entries.add(file);
            }
        }
        return entries;
    }

    @Override
    protected List<FileItem> list(String path, String remote) throws FileSystemException {
        FTPClient client = connect(path);
        try {
            if (!client.changeWorkingDirectory(remote)) {
                throw refused(client, "Can't list", path);
            }
            List<FileItem> items = new ArrayList<FileItem>();
            for (FTPFile file : entries(client)) {
                items.add(item(path + file.getName(), file));
            }
            return items;
        } catch (IOException e) {
            throw failure("Can't list " + PathUtils.toDisplayPath(path), e);
        } finally {
            close(client);
        }
    }

    @Override
    protected FileItem stat(String path, String remote) throws FileSystemException {
        FTPClient client = connect(path);
        try {
            if (!client.changeWorkingDirectory(parentOf(remote))) {
                return null;
            }
            String name = remote.substring(remote.lastIndexOf('/') + 1);
            for (FTPFile file : entries(client)) {
                if (name.equals(file.getName())) {
                    return item(path, file);
                }
            }
            return null;
        } catch (IOException e) {
            throw failure("Can't read " + PathUtils.toDisplayPath(path), e);
        } finally {
            close(client);
        }
    }

    @Override
    protected void makeFolder(String path, String remote) throws FileSystemException {
        FTPClient client = connect(path);
        try {
            if (!client.makeDirectory(remote)) {
                throw refused(client, "Can't create", path);
            }
        } catch (IOException e) {
            throw failure("Can't create " + PathUtils.toDisplayPath(path), e);
        } finally {
            close(client);
        }
    }

    @Override
    protected void deleteOne(String path, String remote, boolean folder) throws FileSystemException {
        FTPClient client = connect(path);
        try {
            if (!(folder ? client.removeDirectory(remote) : client.deleteFile(remote))) {
                throw refused(client, "Can't delete", path);
            }
        } catch (IOException e) {
            throw failure("Can't delete " + PathUtils.toDisplayPath(path), e);
        } finally {
            close(client);
        }
    }

    @Override
    protected void move(String path, String remote, String newRemote) throws FileSystemException {
        FTPClient client = connect(path);
        try {
            if (!client.rename(remote, newRemote)) {
                throw refused(client, "Can't rename", path);
            }
        } catch (IOException e) {
            throw failure("Can't rename " + PathUtils.toDisplayPath(path), e);
        } finally {
            close(client);
        }
    }

    @Override
    protected InputStream read(String path, String remote, long offset) throws FileSystemException {
        FTPClient client = connect(path);
        try {
            client.setRestartOffset(offset);
            InputStream in = client.retrieveFileStream(remote);
            long skip = 0;
            if (in == null && offset > 0) {
                // a server without REST: the start is read and dropped
                client.setRestartOffset(0);
                in = client.retrieveFileStream(remote);
                skip = offset;
            }
            if (in == null) {
                throw refused(client, "Can't read", path);
            }
            skipFully(in, skip);
            return new FtpInputStream(client, in);
        } catch (IOException e) {
            close(client);
            throw failure("Can't read " + PathUtils.toDisplayPath(path), e);
        } catch (FileSystemException e) {
            close(client);
            throw e;
        }
    }

    @Override
    protected OutputStream write(String path, String remote, boolean append) throws FileSystemException {
        FTPClient client = connect(path);
        try {
            OutputStream out = append ? client.appendFileStream(remote) : client.storeFileStream(remote);
            if (out == null) {
                throw refused(client, "Can't write", path);
            }
            return new FtpOutputStream(client, out, path);
        } catch (IOException e) {
            close(client);
            throw failure("Can't write " + PathUtils.toDisplayPath(path), e);
        } catch (FileSystemException e) {
            close(client);
            throw e;
        }
    }
}
