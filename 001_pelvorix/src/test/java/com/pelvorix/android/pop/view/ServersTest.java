package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.shown;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static com.pelvorix.android.pop.view.MainScreen.tool;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.ClipboardManager2;
import com.pelvorix.android.view.NetworkView;
import com.pelvorix.fs.impl.server.TestServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * FTP, SFTP, FTPS and WebDAV servers from the main screen, each added through the network
 * dialogs, against a server started here on 127.0.0.1 at a free port: it opens, lists, shows a
 * file's properties, takes a file and gives one, and a folder is made, renamed and deleted on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File local;
    private File served;
    private FileExplorerActivity activity;
    private TestServers.Server server;

    @Before
    public void start() throws Exception {
        // The clipboard's groups outlive activities: each test starts with none.
        Field groups = ClipboardManager2.class.getDeclaredField("groupViews");
        groups.setAccessible(true);
        ((List<?>) groups.get(null)).clear();
        local = tmp.newFolder("local");
        served = tmp.newFolder("served");
        Files.write(new File(local, "up.txt").toPath(), "going up".getBytes(StandardCharsets.UTF_8));
        new File(served, "docs").mkdir();
        Files.write(new File(served, "docs/down.txt").toPath(), "coming down".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    private void open(String shortcut) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(FileExplorerActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra(FileExplorerActivity.EXTRA_SHORTCUT, shortcut)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Picks an entry of the list dialog shown. */
    /** New in the current window, then the server's type: types the server into its dialog. */
    private void addServer(String type, int port, String user, String password, String name) {
        tool(activity, R.string.new_folder);
        NetworkPlacesTest.pick(type);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.server_address)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.server_port)).setText(String.valueOf(port));
        ((EditText) dialog.findViewById(R.id.server_user)).setText(user);
        ((EditText) dialog.findViewById(R.id.server_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.server_display)).setText(name);
        press(dialog, R.id.dialog_button_right);
    }

    /** Opens the server listed under name in the FTP window. */
    private void openServer(String name) {
        activity.gotoPath("ftp://");
        ShadowLooper.idleMainLooper();
        FileExplorerActivityTest.tapItem(activity.getCurrentView(), shown(activity).indexOf(name));
    }

    private void gotoPath(String path) {
        activity.gotoPath(path);
        ShadowLooper.idleMainLooper();
    }

    private void typeName(String name) {
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.prompt_input)).setText(name);
        press(dialog, R.id.dialog_button_right);
    }

    /** Copies the item from the window shown and pastes it from the clipboard panel in folder. */
    private void copy(String name, String folder) {
        select(activity, name);
        tapAction(activity, R.string.action_copy);
        gotoPath(folder);
        tool(activity, R.string.location_clipboard);
        latestDialog().findViewById(R.id.clipboard_button_paste).performClick();
    }

    /** Whether the file is there with that text (a copy shows the file before its bytes). */
    private static boolean holds(File file, String text) {
        try {
            return text.equals(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
    }

    /** The server added as name lists its folders and takes what a user does on it. */
    private void browse(String name) throws Exception {
        openServer(name);
        String server = activity.getCurrentPath();
        assertEquals(List.of("docs"), shown(activity));

        tool(activity, R.string.new_folder);
        typeName("new");
        idleUntil(() -> new File(served, "new").isDirectory());

        gotoPath(local.getPath());
        copy("up.txt", server + "new/");
        idleUntil(() -> holds(new File(served, "new/up.txt"), "going up"));

        gotoPath(server + "docs/");
        select(activity, "down.txt");
        tapAction(activity, R.string.context_menu_property);
        Dialog properties = latestDialog();
        TextView size = (TextView) properties.findViewById(R.id.property_size);
        idleUntil(() -> size.getText().toString().endsWith("(11 bytes)"));
        properties.dismiss();
        activity.exitSelectionMode();
        copy("down.txt", local.getPath());
        idleUntil(() -> holds(new File(local, "down.txt"), "coming down"));

        gotoPath(server);
        select(activity, "new");
        tapAction(activity, R.string.action_rename);
        typeName("old");
        idleUntil(() -> new File(served, "old/up.txt").isFile());
        gotoPath(server);
        idleUntil(() -> shown(activity).contains("old"));

        select(activity, "old");
        tapAction(activity, R.string.action_delete);
        press(latestDialog(), R.id.dialog_button_right);
        idleUntil(() -> !new File(served, "old").exists());
    }

    /** A wrong password leaves the server's window empty, with the logon error shown. */
    private void refused(String name, String error) {
        openServer(name);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), shown(activity));
        String shownText = ((TextView) activity.getCurrentView().findView(android.R.id.empty)).getText().toString();
        assertEquals(error, shownText);
    }

    @Test
    public void ftpServerAddedInTheFtpWindowIsBrowsed() throws Exception {
        server = TestServers.ftp(served, "joe", "secret");
        open("ftp");
        assertEquals("ftp://", activity.getCurrentPath());
        addServer("ftp", server.port(), "joe", "secret", "FTP");
        idleUntil(() -> shown(activity).contains("FTP"));
        browse("FTP");

        gotoPath("ftp://");
        addServer("ftp", server.port(), "joe", "wrong", "FTP wrong");
        refused("FTP wrong", "Logon failure: the FTP server 127.0.0.1 refused the user name or password");
    }

    /** A server of type added from the network window's New is browsed, and refuses a wrong password. */
    private void addedInTheNetworkWindow(String type, String protocol) throws Exception {
        open("mynetwork");
        addServer(type, server.port(), "joe", "secret", "saved " + type);
        browse("saved " + type);

        gotoPath(NetworkView.PATH);
        addServer(type, server.port(), "joe", "wrong", "saved " + type + " wrong");
        refused("saved " + type + " wrong", "Logon failure: the " + protocol
                + " server 127.0.0.1 refused the user name or password");
    }

    @Test
    public void sftpServerAddedInTheNetworkWindowIsBrowsed() throws Exception {
        server = TestServers.sftp(served, "joe", "secret");
        addedInTheNetworkWindow("sftp", "SFTP");
    }

    @Test
    public void ftpsServerAddedInTheNetworkWindowIsBrowsed() throws Exception {
        server = TestServers.ftps(served, "joe", "secret");
        addedInTheNetworkWindow("ftps", "FTPS");
    }

    @Test
    public void webdavServerAddedInTheNetworkWindowIsBrowsed() throws Exception {
        server = TestServers.webdav(served, "joe", "secret");
        addedInTheNetworkWindow("webdav", "WebDAV");
    }
}
