package com.pelvorix.fs.impl.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvorix.fs.FileExistException;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The rules the FTP, SFTP and WebDAV file systems share, on servers started on a folder:
 * folders are made with their parents, a file is read from an offset, a name taken is refused,
 * a missing item is none, and a folder is deleted with what it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerFileSystemsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final FileManager files = FileManager.getInstance();

    private String read(String path, long offset) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = files.openInputStream(path, offset)) {
            in.transferTo(bytes);
        }
        return bytes.toString("UTF-8");
    }

    private void keepsTheRules(File root, String server) throws Exception {
        assertTrue(files.mkdir(server + "top/a/b/"));
        assertTrue(new File(root, "top/a/b").isDirectory());
        assertTrue(files.isDirectory(server + "top/a/b/"));
        assertEquals(server + "top/a/b/", files.getFileItem(server + "top/a/b/").getPath());

        try (OutputStream out = files.openOutputStream(server + "top/a/f.txt", false)) {
            out.write("hello world".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("world", read(server + "top/a/f.txt", 6));
        assertEquals(11, files.getFileItem(server + "top/a/f.txt").length());
        try {
            files.createFile(server + "top/a/f.txt");
            fail("created over a file");
        } catch (FileExistException expected) {
        }
        assertNull(files.getFileItem(server + "top/none.txt"));
        try {
            files.listFiles(server + "top/none/");
            fail("listed a missing folder");
        } catch (FileSystemException expected) {
        }

        FileItem folder = files.getFileItem(server + "top/a/");
        assertTrue(files.deleteFile(folder));
        assertFalse(new File(root, "top/a").exists());
        assertEquals(0, files.listFiles(server + "top/").size());
    }

    @Test
    public void ftpKeepsTheRules() throws Exception {
        File root = tmp.newFolder("ftp");
        try (TestServers.Server server = TestServers.ftp(root, "joe", "secret")) {
            keepsTheRules(root, "ftp://joe:secret@127.0.0.1:" + server.port() + "/");
        }
    }

    @Test
    public void sftpKeepsTheRules() throws Exception {
        File root = tmp.newFolder("sftp");
        try (TestServers.Server server = TestServers.sftp(root, "joe", "secret")) {
            keepsTheRules(root, "sftp://joe:secret@127.0.0.1:" + server.port() + "/");
        }
    }

    @Test
    public void webdavKeepsTheRules() throws Exception {
        File root = tmp.newFolder("webdav");
        try (TestServers.Server server = TestServers.webdav(root, "joe", "secret")) {
            keepsTheRules(root, "webdav://joe:secret@127.0.0.1:" + server.port() + "/");
        }
    }
}
