/*
 * Runs the SMB file system through FileManager against two local Samba servers, one that accepts
 * SMB1 and one that accepts only SMB2, using the same scenario helpers for both. Most scenarios
 * first browse the share, make a folder with a unique name inside it, and delete that folder
 * before returning if every assertion passes. User, password and ports come from environment
 * variables, with fallbacks when they are unset. Other tests check which protocol SmbDispatcher
 * records for each host, and the exception and message given for a refused logon, an unreachable
 * host and a missing folder.
 */
package com.pelvorix.fs.impl.smb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hierynomus.ntlm.NtlmException;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.fs.FileExistException;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jcifs.smb.SmbAuthException;

/**
 * Runs against the Samba instances of stubs/samba/start.sh, both on 127.0.0.1: SMB_PORT speaks
 * SMB1 and up, SMB2_PORT SMB2 and up only (the dispatcher keeps one protocol per host and port).
 */
@RunWith(RobolectricTestRunner.class)
public class SmbFileSystemTest {
    /**
     * These are read once when the class loads, so an environment change during the run has no
     * effect.
     */
    private static final String USER = setting("SMB_USER", "smbuser");
    private static final String PASSWORD = setting("SMB_PASSWORD", "smbpass");
    private static final String SMB1_SERVER = "127.0.0.1:" + setting("SMB_PORT", "4445");
    private static final String SMB2_SERVER = "127.0.0.1:" + setting("SMB2_PORT", "4446");

    /**
     * Every helper and test goes through this one FileManager instance.
     */
    private final FileManager files = FileManager.getInstance();

    /**
     * Only an unset variable (getenv returns null) falls back, so a variable that is set but empty
     * is used as it stands.
     */
    private static String setting(String name, String fallback) {
        String value = System.getenv(name);
        return value == null ? fallback : value;
    }

    private static String root(String server, String password) {
        return "smb://" + USER + ":" + password + "@" + server + "/";
    }

    /**
     * Names come back in the order listFiles returns them, so callers that compare a whole list
     * sort it first.
     */
    private List<String> names(String folder) throws FileSystemException {
        List<String> names = new ArrayList<>();
        for (FileItem item : files.listFiles(folder)) {
            names.add(item.getName());
        }
        return names;
    }

    private void write(String path, String text, boolean append) throws Exception {
        // The stream is closed before the helper returns, so each write is finished before the
        // next step reads or writes again.
        try (OutputStream out = files.openOutputStream(path, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private String read(String path, long offset) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = files.openInputStream(path, offset)) {
            // The 4-byte buffer forces several reads per file, so "bye, then" (9 bytes) arrives as
            // 4, 4 and 1 bytes, testing the stream across read calls.
            byte[] buffer = new byte[4];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toString("UTF-8");
    }

    /**
     * A new folder on the share, after browsing the share as a user does first (the first contact
     * with a host probes its protocol on the path it opens).
     */
    private String newFolder(String server) throws FileSystemException {
        names(root(server, PASSWORD) + "share/");
        // System.nanoTime keeps folder names apart between tests and runs. The trailing slash
        // marks the path as a folder.
        String folder = root(server, PASSWORD) + "share/t" + System.nanoTime() + "/";
        assertTrue(files.mkdir(folder));
        return folder;
    }

    /** A time the server gave, not 1970: the server runs on this machine, with its clock. */
    private static void assertRecent(FileItem item) {
        // The tolerance is 600000 ms, ten minutes either way, so a time near zero (1970) fails
        // while a small clock skew passes.
        assertTrue(item.getName() + " " + item.lastModified(), Math.abs(System.currentTimeMillis() - item.lastModified()) < 600000);
    }

    private void listsSharesAndFolders(String server) throws Exception {
        // the disk shares only, no IPC$
        assertEquals("[share]", names(root(server, PASSWORD)).toString());
        String folder = newFolder(server);
        write(folder + "a.txt", "x", false);
        files.mkdir(folder + "sub");
        List<String> names = names(folder);
        // Sorting by natural order keeps the comparison independent of the order the server lists
        // entries in.
        names.sort(null);
        assertEquals("[a.txt, sub]", names.toString());
        for (FileItem item : files.listFiles(folder)) {
            assertRecent(item);
        }
        assertRecent(files.getFileItem(folder + "a.txt"));
        // The trailing slash addresses sub as a folder.
        assertTrue(files.isDirectory(folder + "sub/"));
        // The folder still holds a.txt and sub, so this also removes a folder that is not empty.
        files.deleteFile(files.getFileItem(folder));
    }

    private void writesAndReads(String server) throws Exception {
        String folder = newFolder(server);
        String file = folder + "notes.txt";
        write(file, "hello world", false);
        // A second non-append write replaces the content instead of adding to it: "hello world"
        // then "bye" leaves "bye".
        write(file, "bye", false);
        assertEquals("bye", read(file, 0));
        write(file, ", then", true);
        assertEquals("bye, then", read(file, 0));
        // Offset 5 skips "bye, " (5 bytes) of "bye, then", leaving "then". The length check that
        // follows expects 9 bytes.
        assertEquals("then", read(file, 5));
        assertEquals(9, files.getFileItem(file).length());
        files.deleteFile(files.getFileItem(folder));
    }

    private void makesRenamesAndDeletes(String server) throws Exception {
        String folder = newFolder(server);
        assertTrue(files.createFile(folder + "a.txt"));
        try {
            // A second createFile on an existing name must throw FileExistException. Returning
            // false would reach fail().
            files.createFile(folder + "a.txt");
            fail("created twice");
        } catch (FileExistException expected) {
        }
        files.mkdir(folder + "docs");
        write(folder + "docs/inner.txt", "in", false);

        // The new name is a bare name, not a path, and the item keeps its folder. The folder is
        // named with a trailing slash, the file without one.
        assertTrue(files.renameFile(files.getFileItem(folder + "a.txt"), "b.txt", false));
        assertTrue(files.renameFile(files.getFileItem(folder + "docs/"), "papers", false));
        assertNull(files.getFileItem(folder + "a.txt"));
        assertNotNull(files.getFileItem(folder + "b.txt"));
        // The file written into docs is read back through the new folder name, so its contents
        // moved with the rename.
        assertEquals("in", read(folder + "papers/inner.txt", 0));

        assertTrue(files.deleteFile(files.getFileItem(folder + "papers/")));
        assertEquals("[b.txt]", names(folder).toString());
        assertTrue(files.deleteFile(files.getFileItem(folder)));
        // The folder is gone after being deleted while it still held b.txt.
        assertFalse(files.exists(folder));
    }

    /**
     * The walk starts at e itself and follows getCause until it is null, so a refusal wrapped at
     * any depth is found.
     */
    private static boolean causedBy(Throwable e, Class<?> type) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (type.isInstance(t)) {
                return true;
            }
        }
        return false;
    }

    private void refusesWrongPassword(String server, Class<?> refusal) throws Exception {
        // A first contact with the right password comes first, so the wrong password is tried on a
        // host whose protocol is already known.
        names(root(server, PASSWORD) + "share/");
        try {
            files.listFiles(root(server, "wrong") + "share/");
            fail("listed with a wrong password");
        } catch (FileSystemException e) {
            // e.toString() becomes the failure message, so a failing run shows what was thrown in
            // place of the refusal.
            assertTrue(e.toString(), causedBy(e, refusal));
        }
    }

    @Test
    public void smb2ListsSharesAndFolders() throws Exception {
        listsSharesAndFolders(SMB2_SERVER);
        // After the scenario, the dispatcher has recorded the SMB2-only server as an SMB2 host.
        assertTrue(SmbDispatcher.isSmb2Host(root(SMB2_SERVER, PASSWORD)));
    }

    @Test
    public void smb1ListsSharesAndFolders() throws Exception {
        listsSharesAndFolders(SMB1_SERVER);
        assertTrue(SmbDispatcher.isSmb1Host(root(SMB1_SERVER, PASSWORD)));
    }

    @Test
    public void smb2WritesAndReads() throws Exception {
        writesAndReads(SMB2_SERVER);
    }

    @Test
    public void smb1WritesAndReads() throws Exception {
        writesAndReads(SMB1_SERVER);
    }

    @Test
    public void smb2MakesRenamesAndDeletes() throws Exception {
        makesRenamesAndDeletes(SMB2_SERVER);
    }

    @Test
    public void smb1MakesRenamesAndDeletes() throws Exception {
        makesRenamesAndDeletes(SMB1_SERVER);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // The same refusal surfaces as NtlmException over SMB2 and as jcifs's SmbAuthException
        // over SMB1.
        refusesWrongPassword(SMB2_SERVER, NtlmException.class);
        refusesWrongPassword(SMB1_SERVER, SmbAuthException.class);
        // A first contact probes the server, and tells a refused logon apart.
        assertEquals(-2, SmbDispatcher.checkSmbVersion(root(SMB2_SERVER, "wrong") + "share/"));
    }

    @Test
    public void unreachableHostIsReportedAsSuch() {
        // Nothing listens on 127.0.0.3.
        String path = root("127.0.0.3:" + setting("SMB_PORT", "4445"), PASSWORD) + "share/";
        // The message names only host and port, not the credentials, and must not carry an
        // NtlmException, so the host is not reported as refusing a logon.
        try {
            files.listFiles(path);
            fail("listed an unreachable host");
        } catch (FileSystemException e) {
            assertEquals("Can't connect to the SMB server 127.0.0.3:" + setting("SMB_PORT", "4445"), e.getMessage());
            assertFalse(causedBy(e, NtlmException.class));
        }
    }

    @Test
    public void missingFolderIsNamedWithoutCredentials() throws Exception {
        // The share is browsed first, so the error comes from listing the folder and not from the
        // first contact with the host.
        names(root(SMB1_SERVER, PASSWORD) + "share/");
        try {
            files.listFiles(root(SMB1_SERVER, PASSWORD) + "share/missing/");
            fail("listed a missing folder");
        } catch (FileSystemException e) {
            // The path in the message drops "smbuser:smbpass@", so credentials never show up in
            // the error text.
            assertEquals("Can't list smb://" + SMB1_SERVER + "/share/missing/", e.getMessage());
        }
    }

    @Test
    public void savedSmb2ServerIsNotProbed() {
        // The host is given no share listing at any point, so the test passes only through the
        // version saved in the settings.
        String server = "smb://u:p@10.255.0.9/";
        AppContext settings = AppContext.getInstance(FexApplication.getInstance());
        // The server and its version 2 are saved before SmbFileSystem is constructed, and
        // isSmb2Host is asked only afterwards.
        settings.addServerPath(server, "Saved");
        settings.setSmbVersion("10.255.0.9", 2);
        new SmbFileSystem();
        assertTrue(SmbDispatcher.isSmb2Host(server + "share/"));
    }
}
