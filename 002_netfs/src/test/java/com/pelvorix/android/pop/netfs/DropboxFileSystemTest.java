/*
 * Runs DropboxFileSystem against a local DropboxStandInServer, whose files live in a temporary
 * "drive" folder. Tests can therefore seed or check files straight on disk and drive the same
 * operations through the file system's API. Before any test, signIn points DropboxServerConfig at
 * the server, takes a code from the OAuth login redirect and exchanges it for the account name
 * kept in user, which the tests pass as the account. The server, drive, file system and user are
 * static and shared by all tests, which mostly work under separate folders. stopServer sets the
 * server URL back to null at the end.
 */
package com.pelvorix.android.pop.netfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvorix.stubs.dropbox.DropboxStandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class DropboxFileSystemTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static DropboxStandInServer server;
    private static File drive;
    private static DropboxFileSystem fs;
    private static String user;

    @BeforeClass
    public static void signIn() throws Exception {
        drive = tmp.newFolder("drive");
        File config = tmp.newFolder("config");
        server = new DropboxStandInServer(drive, 2);
        server.start();
        // Routes the file system's requests to the local server; stopServer resets this to null
        // once all tests have run.
        DropboxServerConfig.setServerUrl(server.getUrl());
        fs = new DropboxFileSystem();
        fs.setConfigDir(config.getPath(), config.getPath());

        // the sign-in page sends the browser back to the app with a code
        HttpURLConnection page = (HttpURLConnection) new URL(fs.getOAuthLoginUrl()).openConnection();
        // Without this, HttpURLConnection would follow the redirect itself and the Location header
        // carrying the code would be lost; reading the header is what sends the request.
        page.setInstanceFollowRedirects(false);
        String location = page.getHeaderField("Location");
        String code = URLDecoder.decode(location.replaceAll(".*[?&]code=([^&]*).*", "$1"), "UTF-8");
        user = fs.getUserLoginName(code);
        assertNotNull(user);
        // Sign-in is expected to save the account to this file in the config folder;
        // aSavedAccountWorksAfterARestart depends on it being there.
        assertTrue(new File(config, "Dropbox_2.cfg").exists());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        DropboxServerConfig.setServerUrl(null);
    }

    @Test
    public void listsAFolderOverSeveralPages() throws Exception {
        put("list/a.txt", "aa");
        put("list/b.txt", "bbb");
        put("list/c.txt", "c");
        new File(drive, "list/sub").mkdirs();

        // The result is keyed by full path and holds three files plus the sub folder; each file
        // entry carries its byte size, so b.txt with "bbb" has size 3.
        Map<String, NetFileInfo> infos = fs.listFiles(user, null, "/list", false, null, null);

        assertEquals(4, infos.size());
        assertEquals(3, infos.get("/list/b.txt").size);
        assertFalse(infos.get("/list/b.txt").isDirectory);
        assertEquals("sub", infos.get("/list/sub").name);
        assertTrue(infos.get("/list/sub").isDirectory);
        assertTrue(fs.exists(user, null, "/list/c.txt"));
    }

    @Test
    public void readsAFileFromAnOffset() throws Exception {
        put("read.txt", "0123456789");

        assertEquals("0123456789", read(fs.getFileInputStream(user, null, "/read.txt", 0)));
        // Offset 4 skips the bytes "0123", leaving "456789".
        assertEquals("456789", read(fs.getFileInputStream(user, null, "/read.txt", 4)));
        assertEquals(10, fs.getFileLength(user, null, "/read.txt"));
    }

    @Test
    public void writesAndOverwritesAFile() throws Exception {
        write("/out/new.txt", "hello".getBytes(StandardCharsets.UTF_8));
        assertEquals("hello", get("out/new.txt"));

        // The shorter second write must replace the file rather than patch it: a size of 3 shows
        // no bytes of "hello" remain.
        write("/out/new.txt", "bye".getBytes(StandardCharsets.UTF_8));
        assertEquals("bye", get("out/new.txt"));
        assertEquals(3, fs.getFileInfo(user, null, "/out/new.txt").size);
    }

    @Test
    public void writesALargeFileInAnUploadSession() throws Exception {
        // 17 << 20 is 17,825,792 bytes (17 MiB). Adding i >> 20 makes each MiB's byte pattern
        // differ, so a chunk stored at the wrong offset fails the byte-for-byte check.
        byte[] data = new byte[17 << 20];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) (i * 31 + (i >> 20));

        write("/big.bin", data);

        assertArrayEquals(data, Files.readAllBytes(new File(drive, "big.bin").toPath()));
    }

    @Test
    public void makesFolders() {
        // The intermediate /made folder does not exist yet, so mkDirs has to create both levels.
        assertTrue(fs.mkDirs(user, null, "/made/deep"));
        assertTrue(new File(drive, "made/deep").isDirectory());
        assertTrue(fs.isDir(user, null, "/made/deep"));
        // a folder that is already there is a conflict
        assertFalse(fs.mkDirs(user, null, "/made/deep"));
    }

    @Test
    public void createsAFile() throws Exception {
        assertTrue(fs.createFile(user, null, "/created.txt", false));
        assertTrue(new File(drive, "created.txt").isFile());
    }

    @Test
    public void deletesAFileAndAFolder() throws Exception {
        put("del/x.txt", "x");
        put("del/keep/y.txt", "y");
        assertTrue(fs.exists(user, null, "/del/keep/y.txt"));

        assertTrue(fs.deleteFile(user, null, "/del/x.txt"));
        // Deleting a folder takes its contents with it, which is why y.txt no longer exists
        // afterwards.
        assertTrue(fs.deleteFile(user, null, "/del/keep"));

        assertFalse(new File(drive, "del/x.txt").exists());
        assertFalse(new File(drive, "del/keep").exists());
        assertFalse(fs.exists(user, null, "/del/keep/y.txt"));
    }

    @Test
    public void renamesAndMoves() throws Exception {
        put("mv/a.txt", "a");
        new File(drive, "mv/to").mkdirs();
        fs.listFiles(user, null, "/mv", false, null, null);

        assertTrue(fs.renameFile(user, null, "/mv/a.txt", "/mv/b.txt"));
        assertEquals("a", get("mv/b.txt"));
        // renameFile keeps the parent folder, while moveFile here sends the file into a different
        // folder.
        assertTrue(fs.moveFile(user, null, "/mv/b.txt", "/mv/to/b.txt"));
        assertEquals("a", get("mv/to/b.txt"));
        assertFalse(new File(drive, "mv/b.txt").exists());
        assertTrue(fs.exists(user, null, "/mv/to/b.txt"));
        assertFalse(fs.exists(user, null, "/mv/a.txt"));
    }

    @Test
    public void copiesAFile() throws Exception {
        put("cp/a.txt", "copy me");

        assertTrue(fs.copyFile(user, null, "/cp/a.txt", "/cp/b.txt"));

        assertEquals("copy me", get("cp/b.txt"));
        assertEquals("copy me", get("cp/a.txt"));
    }

    @Test
    public void sharesAFileWithOneLink() throws Exception {
        put("share.txt", "s");

        String link = fs.createShare(user, null, "/share.txt", null);

        assertNotNull(link);
        // A second share of the same path must give back the same link, not a new one.
        assertEquals(link, fs.createShare(user, null, "/share.txt", null));
    }

    @Test
    public void tellsTheFreeSpace() {
        assertTrue(fs.getLeftSpaceSize(user, null, "/") > 0);
    }

    @Test
    public void missingPathsAreNotFound() throws Exception {
        // Missing paths give null or false instead of throwing, unlike the auth failures below,
        // where listFiles throws NetFsException.
        assertNull(fs.getFileInfo(user, null, "/nope.txt"));
        assertFalse(fs.exists(user, null, "/nope.txt"));
        assertNull(fs.getFileInputStream(user, null, "/nope.txt", 0));
        assertNull(fs.listFiles(user, null, "/nope", false, null, null));
        assertFalse(fs.deleteFile(user, null, "/nope.txt"));
        assertFalse(fs.moveFile(user, null, "/nope.txt", "/other.txt"));
    }

    @Test
    public void anInvalidTokenIsAnAuthFailure() {
        // Puts a token the server rejects straight into the static token table under the account
        // "stale", without any sign-in.
        DropboxFileSystem.mMapAccessToken.put("stale", "revoked-token");
        try {
            fs.listFiles("stale", null, "/", false, null, null);
            fail();
        } catch (NetFsException e) {
            assertEquals(NetFsException.ERROR_CODE.NETFS_ERROR_AUTH_FAILED, e.getErrorCode());
        }
        // getFileInfo does not throw on the rejected token; it answers null.
        assertNull(fs.getFileInfo("stale", null, "/read.txt"));
    }

    @Test
    public void anUnknownAccountIsAnAuthFailure() {
        try {
            // "nobody" has neither a token in the table nor a saved config.
            fs.listFiles("nobody", null, "/", false, null, null);
            fail();
        } catch (NetFsException e) {
            assertEquals(NetFsException.ERROR_CODE.NETFS_ERROR_AUTH_FAILED, e.getErrorCode());
        }
    }

    @Test
    public void aSavedAccountWorksAfterARestart() {
        // a restart empties the token and client tables; the account is in the config file
        DropboxFileSystem.mMapAccessToken.clear();
        // Clearing the shared static table also affects every test that JUnit runs after this one,
        // so those tests work only if the account can be loaded again.
        DropboxServerConfig.setServerUrl(server.getUrl());

        assertTrue(fs.getLeftSpaceSize(user, null, "/") > 0);
    }

    /**
     * Writes straight to the drive folder as UTF-8, bypassing the file system and creating any
     * missing parent folders.
     */
    private static void put(String path, String text) throws IOException {
        File f = new File(drive, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String get(String path) throws IOException {
        return new String(Files.readAllBytes(new File(drive, path).toPath()), StandardCharsets.UTF_8);
    }

    private static void write(String path, byte[] data) throws IOException {
        // The total length is passed when the stream is opened; callers check the drive only after
        // close has returned.
        OutputStream out = fs.getFileOutputStream(user, null, path, data.length);
        out.write(data);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Stops on end of stream (-1) and also on a zero-length read; the stream is closed
        // afterwards.
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
