package com.pelvorix.android.ftp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pelvorix.android.pop.AppContext;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ESFtpServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * 32 << 20 is 33,554,432 bytes (32 MiB).
     */
    private static final int BIG = 32 << 20;

    private Application app;
    private File root;
    private int port;
    private ServiceController<ESFtpService> controller;
    private final FTPClient client = new FTPClient();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        root = tmp.newFolder("shared");
        // Binding port 0 makes the system pick a free port. The probe socket is closed at the end
        // of the try so the service can bind the same port.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // The device is on Wi-Fi with this address.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The service reads this address from the Wi-Fi connection info, and it appears in the
        // "Visit on your computer" text.
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    @After
    public void tearDown() throws Exception {
        if (client.isConnected()) {
            client.disconnect();
        }
        // The controller is null when a test has already destroyed the service itself.
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Stores the settings as the preference screen does and starts the service. */
    private void start(boolean readOnly) throws Exception {
        // "<package>_preferences" is the file behind the default shared preferences. commit writes
        // it at once, before the service reads the settings in onCreate or onStartCommand.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt("ftp_port", port)
                .putString("ftp_root_dir", root.getPath())
                .putString("ftp_username", "joe")
                .putString("ftp_password", "secret")
                .putBoolean("ftp_read_only", readOnly)
                .commit();
        // Start flags 0 and start id 1.
        controller = Robolectric.buildService(ESFtpService.class).create().startCommand(0, 1);
    }

    private void logIn() throws Exception {
        client.connect("127.0.0.1", port);
        assertTrue(client.login("joe", "secret"));
        // Binary type keeps the bytes unchanged. Passive mode makes the client open each data
        // connection to the server.
        client.setFileType(FTP.BINARY_FILE_TYPE);
        client.enterLocalPassiveMode();
    }

    private String notificationText() {
        // Idling first lets posted notification updates land before the text is read.
        shadowOf(getMainLooper()).idle();
        Notification n = shadowOf(controller.get()).getLastForegroundNotification();
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void runsWithTheSettingsAccountAndStopsWithTheService() throws Exception {
        Files.write(new File(root, "big.bin").toPath(), new byte[BIG]);
        start(false);
        assertEquals("Visit on your computer: ftp://127.0.0.1:" + port + "/", notificationText());

        client.connect("127.0.0.1", port);
        // Before login, commands get 530, not logged in.
        assertEquals(530, client.sendCommand("PWD"));
        assertFalse(client.login("joe", "wrong"));
        // A wrong password gets the same 530, and the session stays open for the right login.
        assertEquals(530, client.getReplyCode());
        assertTrue(client.login("joe", "secret"));
        client.setFileType(FTP.BINARY_FILE_TYPE);
        client.enterLocalPassiveMode();

        // While a download runs the service shows it; after it, the address again. The file is
        // bigger than the sockets' buffers, so the server waits for the reader.
        InputStream in = client.retrieveFileStream("big.bin");
        shadowOf(getMainLooper()).idle();
        // retrieveFileStream returns once the transfer starts. Because the server blocks on the
        // full socket buffers, status is read while the download is still running.
        assertEquals(1, controller.get().status);
        assertEquals(BIG, in.transferTo(OutputStream.nullOutputStream()));
        in.close();
        // This reads the server's final reply for the finished transfer.
        assertTrue(client.completePendingCommand());
        assertEquals("Visit on your computer: ftp://127.0.0.1:" + port + "/", notificationText());

        // Stopping the service stops the server: it listens no more and ends open sessions.
        Thread listener = FtpServer.getInstance().listenThread;
        controller.destroy();
        controller = null;
        listener.join();
        try {
            // A refused connection proves nothing is bound to the port any more.
            new FTPClient().connect("127.0.0.1", port);
            fail("the server still listens");
        } catch (ConnectException expected) {
        }
        try {
            // The server closed the open session, so the next command fails with an IOException.
            client.noop();
            fail("the session is still open");
        } catch (IOException expected) {
        }
    }

    @Test
    public void stopsWhenThePortIsTaken() throws Exception {
        // The test holds the port, so the service cannot bind it. It must stop itself without ever
        // posting a foreground notification.
        try (ServerSocket taken = new ServerSocket(port)) {
            start(false);
            assertTrue(shadowOf(controller.get()).isStoppedBySelf());
            assertNull(shadowOf(controller.get()).getLastForegroundNotification());
        }
    }

    @Test
    public void uploadsListsDownloadsRenamesAndDeletes() throws Exception {
        start(false);
        logIn();

        assertTrue(client.storeFile("a.txt", new ByteArrayInputStream(bytes("hello"))));
        assertArrayEquals(bytes("hello"), Files.readAllBytes(new File(root, "a.txt").toPath()));
        FTPFile[] files = client.listFiles();
        assertEquals(1, files.length);
        assertEquals("a.txt", files[0].getName());
        assertEquals(5, files[0].getSize());
        assertTrue(files[0].isFile());
        // SIZE reports 5 bytes, the length of "hello".
        assertEquals("5", client.getSize("a.txt"));
        // Active mode makes the server connect back to the client, so this NLST exercises the PORT
        // path. Passive mode is restored after it.
        client.enterLocalActiveMode();
        assertArrayEquals(new String[] { "a.txt" }, client.listNames());
        client.enterLocalPassiveMode();

        ByteArrayOutputStream got = new ByteArrayOutputStream();
        assertTrue(client.retrieveFile("a.txt", got));
        assertArrayEquals(bytes("hello"), got.toByteArray());

        assertTrue(client.rename("a.txt", "b.txt"));
        assertTrue(new File(root, "b.txt").isFile());
        // After the rename the old name no longer exists.
        assertFalse(client.retrieveFile("a.txt", new ByteArrayOutputStream()));
        assertTrue(client.deleteFile("b.txt"));
        assertEquals(0, root.list().length);
    }

    @Test
    public void foldersAreMadeAndRemovedAndTheRootIsNotLeft() throws Exception {
        start(false);
        logIn();

        assertTrue(client.makeDirectory("docs"));
        assertTrue(client.changeWorkingDirectory("docs"));
        assertEquals("/docs", client.printWorkingDirectory());
        assertTrue(client.storeFile("in.txt", new ByteArrayInputStream(bytes("x"))));
        assertTrue(new File(root, "docs/in.txt").isFile());
        assertTrue(client.changeToParentDirectory());
        // A folder that still holds in.txt cannot be removed.
        assertFalse(client.removeDirectory("docs"));

        // From the root, CDUP is refused and the working directory stays "/".
        assertFalse(client.changeToParentDirectory());
        assertFalse(client.changeWorkingDirectory("docs/../.."));
        // A host path is not reachable from the session: the working directory stays "/".
        assertFalse(client.changeWorkingDirectory(root.getParent()));
        assertEquals("/", client.printWorkingDirectory());

        // An absolute session path starting at "/" maps to the shared root.
        assertTrue(client.deleteFile("/docs/in.txt"));
        assertTrue(client.removeDirectory("docs"));
        assertFalse(new File(root, "docs").exists());
    }

    @Test
    public void readOnlyServerRefusesWrites() throws Exception {
        Files.write(new File(root, "keep.txt").toPath(), bytes("kept"));
        start(true);
        logIn();

        assertFalse(client.storeFile("new.txt", new ByteArrayInputStream(bytes("x"))));
        // 550 is the refusal reply; none of the write commands changes the folder.
        assertEquals(550, client.getReplyCode());
        assertFalse(client.deleteFile("keep.txt"));
        assertFalse(client.makeDirectory("docs"));
        assertFalse(client.rename("keep.txt", "other.txt"));
        assertArrayEquals(new String[] { "keep.txt" }, root.list());

        ByteArrayOutputStream got = new ByteArrayOutputStream();
        assertTrue(client.retrieveFile("keep.txt", got));
        assertArrayEquals(bytes("kept"), got.toByteArray());
    }

    @Test
    public void aStoreWithoutADataConnectionKeepsTheFile() throws Exception {
        Files.write(new File(root, "keep.txt").toPath(), bytes("kept"));
        start(false);
        logIn();

        // STOR sent with no PASV or PORT before it gets 425, can't open a data connection. The
        // existing file must still hold its old bytes.
        assertEquals(425, client.sendCommand("STOR", "keep.txt"));
        assertArrayEquals(bytes("kept"), Files.readAllBytes(new File(root, "keep.txt").toPath()));
    }

    @Test
    public void aPortOutOfRangeIsRefusedAndTheSessionGoesOn() throws Exception {
        start(false);
        logIn();

        // PORT's last two numbers give port = p1 * 256 + p2. Here 300 is out of the 0 to 255
        // range, so the server answers 501, and the following PWD still gets 257.
        assertEquals(501, client.sendCommand("PORT", "127,0,0,1,300,0"));
        assertEquals(257, client.sendCommand("PWD"));
    }
}
