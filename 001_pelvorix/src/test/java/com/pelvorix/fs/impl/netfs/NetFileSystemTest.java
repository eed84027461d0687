package com.pelvorix.fs.impl.netfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvorix.android.pop.netfs.DropboxFileSystem;
import com.pelvorix.android.pop.netfs.DropboxServerConfig;
import com.pelvorix.android.pop.netfs.NetFsException;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.stubs.dropbox.DropboxStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Dropbox drive as the app reaches it: "net://" paths through FileManager, against the
 * Dropbox stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetFileSystemTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The server, its folder and the account's root path are set up afresh for each test by
     * signIn.
     */
    private DropboxStandInServer server;
    private File drive;
    private String root;

    @Before
    public void signIn() throws Exception {
        drive = tmp.newFolder("drive");
        server = new DropboxStandInServer(drive, 100);
        server.start();
        // Points the drive client at the local server; stopServer undoes this.
        DropboxServerConfig.setServerUrl(server.getUrl());

        // what the sign-in screen does: open the drive's page, take the code it sends back
        DropboxFileSystem dropbox = new DropboxFileSystem();
        String configDir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        dropbox.setConfigDir(configDir, configDir);
        // Redirects are not followed, so the Location header stays readable; it carries the
        // sign-in code as a query parameter.
        HttpURLConnection page = (HttpURLConnection) new URL(dropbox.getOAuthLoginUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        // The regular expression keeps only the value after "code=" up to the next "&"; it is
        // URL-decoded before being exchanged for the user's login name.
        String code = page.getHeaderField("Location").replaceAll(".*[?&]code=([^&]*).*", "$1");
        String user = dropbox.getUserLoginName(URLDecoder.decode(code, "UTF-8"));
        // root ends with "/", so file paths are formed by appending relative names such as
        // "docs/new.txt".
        root = PathUtils.buildNetPath("dropbox", user, "fake", "/");
    }

    @After
    public void stopServer() {
        server.stop();
        DropboxServerConfig.setServerUrl(null);
    }

    @Test
    public void browsesReadsAndWritesADropboxAccount() throws Exception {
        // The file is written straight into the server's folder, so the listing must pick up a
        // file the client never wrote.
        Files.write(new File(drive, "notes.txt").toPath(), "0123456789".getBytes(StandardCharsets.UTF_8));
        FileManager fm = FileManager.getInstance();

        assertTrue(fm.mkdir(root + "docs"));
        OutputStream out = fm.openOutputStream(root + "docs/new.txt", false);
        out.write("hello".getBytes(StandardCharsets.UTF_8));
        // The stream is closed before the file is checked on disk.
        out.close();

        List<String> names = new ArrayList<String>();
        for (FileItem item : fm.listFiles(root))
            names.add(item.getName() + (item.getFileType().isDirectory() ? "/" : ""));
        // Sorting makes the comparison independent of listing order; folders carry a trailing
        // slash.
        Collections.sort(names);
        assertEquals("[docs/, notes.txt]", names.toString());
        assertEquals("hello", new String(Files.readAllBytes(new File(drive, "docs/new.txt").toPath()), StandardCharsets.UTF_8));
        // Opening "0123456789" at offset 6 skips six bytes and leaves "6789".
        assertEquals("6789", read(fm.openInputStream(root + "notes.txt", 6)));
        // The length is the full ten bytes, whatever offset an earlier read used.
        assertEquals(10, fm.getFileItem(root + "notes.txt").length());
    }

    @Test
    public void renamesAndDeletes() throws Exception {
        Files.write(new File(drive, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));
        FileManager fm = FileManager.getInstance();

        assertTrue(fm.renameFile(fm.getFileItem(root + "a.txt"), "b.txt", false));
        assertTrue(new File(drive, "b.txt").exists());
        assertTrue(fm.deleteFile(fm.getFileItem(root + "b.txt")));
        assertFalse(new File(drive, "b.txt").exists());
        // Once the file is deleted, getFileItem returns null rather than throwing.
        assertNull(fm.getFileItem(root + "b.txt"));
    }

    @Test
    public void anUnknownAccountFailsToConnect() throws Exception {
        // The same path form as root, but for an account that never signed in.
        String stranger = PathUtils.buildNetPath("dropbox", "stranger", "fake", "/");
        try {
            NetFsConnector.connect(stranger);
            fail();
        } catch (NetFsException e) {
            // A direct connection fails with the auth-failed error code.
            assertEquals(NetFsException.ERROR_CODE.NETFS_ERROR_AUTH_FAILED, e.getErrorCode());
        }
        try {
            FileManager.getInstance().listFiles(stranger);
            fail();
        } catch (FileSystemException e) {
            // Through FileManager the same failure surfaces as a FileSystemException with a
            // message.
            assertNotNull(e.getMessage());
        }
        // Connecting the signed-in root still works afterwards, so the failed attempts leave the
        // real account usable.
        NetFsConnector.connect(root);
    }

    /**
     * Reads until read returns 0 or -1, closes the stream and decodes the collected bytes as
     * UTF-8.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
