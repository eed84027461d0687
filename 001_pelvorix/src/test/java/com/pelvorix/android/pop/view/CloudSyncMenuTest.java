package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.cloudsync.CloudSync;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.netfs.DropboxServerConfig;
import com.pelvorix.android.pop.netfs.INetFileSystem;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.netfs.NetFsConnector;
import com.pelvorix.stubs.dropbox.DropboxStandInServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * Syncing a folder to a cloud account from the selection menu, against the Dropbox stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncMenuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DropboxStandInServer server;
    private String folder;

    @After
    public void stop() {
        if (folder != null) {
            CloudSync.removeBackupPath(folder);
        }
        if (server != null) {
            server.stop();
        }
        DropboxServerConfig.setServerUrl(null);
    }

    @Test
    public void syncAsksForTheAccountCopiesAndUnsyncDropsTheBadge() throws Exception {
        File root = tmp.newFolder("sync");
        File photos = new File(root, "photos");
        photos.mkdir();
        Files.write(new File(photos, "a.txt").toPath(), "sync me".getBytes());
        folder = photos.getPath();
        FileExplorerActivity activity = MainScreen.start(root);

        // no account yet: the no-cloud dialog
        MainScreen.select(activity, "photos");
        MainScreen.tapAction(activity, R.string.sync_2_cloud);
        TextView title = (TextView) MainScreen.latestDialog().findViewById(R.id.dialog_title);
        assertEquals(activity.getString(R.string.syncorize_no_cloud_title), title.getText().toString());
        MainScreen.press(MainScreen.latestDialog(), R.id.dialog_button_left);

        // an account signed in on the Dropbox stand-in
        File drive = tmp.newFolder("drive");
        server = new DropboxStandInServer(drive, 100);
        server.start();
        DropboxServerConfig.setServerUrl(server.getUrl());
        INetFileSystem dropbox = NetFsConnector.getDrive("dropbox");
        HttpURLConnection page = (HttpURLConnection) new URL(dropbox.getOAuthLoginUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        String code = page.getHeaderField("Location").replaceAll(".*[?&]code=([^&]*).*", "$1");
        String account = PathUtils.buildNetPath("dropbox", dropbox.getUserLoginName(URLDecoder.decode(code, "UTF-8")), "fake", "/");
        AppContext.getInstance(activity).addServerPath(account, "Drive");

        MainScreen.select(activity, "photos");
        MainScreen.tapAction(activity, R.string.sync_2_cloud);
        // the picker's list is the dialog's content
        ListView accounts = (ListView) MainScreen.find(MainScreen.latestDialog().findViewById(R.id.dialog_content), ListView.class, null);
        assertEquals(1, accounts.getCount());
        // the account's saved name, not its path with the password
        assertNotNull(MainScreen.find(accounts.getAdapter().getView(0, null, accounts), null, "Drive"));
        shadowOf(accounts).performItemClick(0);
        MainScreen.idleUntil(() -> new File(drive, "esbackup/photos/a.txt").isFile());
        MainScreen.idleUntil(() -> MainScreen.item(activity, "photos").findViewById(R.id.item_sync).getVisibility() == View.VISIBLE);

        MainScreen.select(activity, "photos");
        MainScreen.tapAction(activity, R.string.cloud_unsync);
        assertNull(CloudSync.getBackupPath(folder));
        MainScreen.idleUntil(() -> MainScreen.item(activity, "photos").findViewById(R.id.item_sync).getVisibility() == View.GONE);
    }
}
