package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.netfs.DropboxServerConfig;
import com.pelvorix.android.pop.netfs.INetFileSystem;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.netfs.NetFsConnector;
import com.pelvorix.stubs.dropbox.DropboxStandInServer;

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

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;

/**
 * Connecting a network location from the selection menu, against the Dropbox stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkConnectTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DropboxStandInServer server;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        server = new DropboxStandInServer(tmp.newFolder("drive"), 100);
        server.start();
        DropboxServerConfig.setServerUrl(server.getUrl());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(FileExplorerActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopServer() {
        server.stop();
        DropboxServerConfig.setServerUrl(null);
    }

    /** Signs an account in with the drive's sign-in page, as the new account dialog does. */
    private String signIn() throws Exception {
        INetFileSystem drive = NetFsConnector.getDrive("dropbox");
        HttpURLConnection page = (HttpURLConnection) new URL(drive.getOAuthLoginUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        String code = page.getHeaderField("Location").replaceAll(".*[?&]code=([^&]*).*", "$1");
        return PathUtils.buildNetPath("dropbox", drive.getUserLoginName(URLDecoder.decode(code, "UTF-8")), "fake", "/");
    }

    @Test
    public void connectedLocationIsListedAgain() throws Exception {
        AppContext settings = AppContext.getInstance(activity);
        settings.addServerPath(signIn(), "Drive");
        activity.gotoPath("net://");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Drive"), MainScreen.shown(activity));

        // saved meanwhile: shown once the connect refreshes the list
        settings.addServerPath("net://later:fake@dropbox/", "Later");
        MainScreen.select(activity, "Drive");
        MainScreen.tapAction(activity, R.string.action_connect);
        MainScreen.idleUntil(() -> MainScreen.shown(activity).size() == 2);
    }
}
