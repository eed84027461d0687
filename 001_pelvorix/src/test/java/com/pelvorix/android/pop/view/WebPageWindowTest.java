package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.app.DownloaderActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.view.WebViewWrapper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** The web page window from the market shortcut; its title, reload, suffixed market links, a video link's download and share. */
@RunWith(RobolectricTestRunner.class)
public class WebPageWindowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    @After
    public void stop() {
        // The field stays null if create threw, and then there is nothing to stop.
        if (server != null) {
            // A delay of zero closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void marketPageOpensTitledReloadsAndAVideoLinkDownloadsOrShares() throws Exception {
        byte[] clip = {1, 2, 3, 4, 5};
        // Port 0 lets the system choose a free port; the URL below reads the real one back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            // The declared length is five bytes, matching what the handler writes; closing the
            // body ends the exchange.
            exchange.sendResponseHeaders(200, clip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(clip);
            }
        });
        server.start();
        String video = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
        File downloads = tmp.newFolder("downloads");

        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("web"));
        // The download is later expected in this folder, so it is set before the shortcut opens
        // anything.
        AppContext.getInstance(activity).setSecondPath(downloads.getPath());
        activity.onNewIntent(new Intent().putExtra(FileExplorerActivity.EXTRA_SHORTCUT, "market"));
        // Runs the posted work so the shortcut's window is the current view before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        WebViewWrapper window = (WebViewWrapper) activity.getCurrentView();
        WebView web = (WebView) MainScreen.find(window.getRootView(), WebView.class, null);
        ShadowWebView shadow = shadowOf(web);
        String market = activity.pageHelper.getPagePath("Market");
        assertEquals(market, shadow.getLastLoadedUrl());

        // the page loads: the window is titled after it
        WebViewClient client = shadow.getWebViewClient();
        // The shadow loads nothing itself, so the page-start and page-finish callbacks are called
        // directly; the window must show as refreshing only between them.
        client.onPageStarted(web, market, null);
        assertTrue(window.isRefreshing());
        client.onPageFinished(web, market);
        assertFalse(window.isRefreshing());
        assertEquals(web.getTitle(), window.getTitleText());
        assertEquals(web.getTitle(), activity.getTitle().toString());

        // a market link is asked in the device's language
        assertTrue(client.shouldOverrideUrlLoading(web, market + "/details?id=i15"));
        // True means the client loaded a rewritten URL itself: the same link with "&hl=" and a
        // language added, whose value is not checked.
        assertTrue(shadow.getLastLoadedUrl().startsWith(market + "/details?id=i15&hl="));

        MainScreen.tool(activity, R.string.web_page_reload);
        assertEquals(1, shadow.getReloadInvocations());

        // a video link offers download and share
        assertTrue(client.shouldOverrideUrlLoading(web, video));
        // Item 0 of this dialog's list starts the download and item 1 the share.
        AppDialog overlay = (AppDialog) MainScreen.latestDialog();
        ListView actions = (ListView) overlay.findViewById(R.id.dialog_items);
        shadowOf(actions).performItemClick(0);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloaderActivity.class.getName(), download.getComponent().getClassName());
        // Robolectric only records the started intent, so the downloader is built from it here and
        // runs its setup.
        DownloaderActivity downloader = Robolectric.buildActivity(DownloaderActivity.class, download).setup().get();
        File saved = new File(downloads, "clip.mp4");
        TextView status = (TextView) ((ViewGroup) downloader.findViewById(android.R.id.content)).getChildAt(0);
        String done = activity.getString(R.string.download_saved, saved.getAbsolutePath());
        // Waits until the status reads the saved message with the file's absolute path, then
        // compares the bytes on disk with the five served.
        MainScreen.idleUntil(() -> done.equals(status.getText().toString()));
        assertArrayEquals(clip, Files.readAllBytes(saved.toPath()));

        // The same link opens a fresh dialog, which latestDialog then returns.
        client.shouldOverrideUrlLoading(web, video);
        actions = (ListView) MainScreen.latestDialog().findViewById(R.id.dialog_items);
        shadowOf(actions).performItemClick(1);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(video, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aDownloadThatFailsSaysSoAndLeavesNoFile() throws Exception {
        // With no context registered, the server answers every path with 404.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        File downloads = tmp.newFolder("downloads-failed");
        // No activity exists yet, so the setting goes through the application instance.
        AppContext.getInstance(RuntimeEnvironment.getApplication()).setSecondPath(downloads.getPath());
        Intent download = new Intent(RuntimeEnvironment.getApplication(), DownloaderActivity.class)
                .setData(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/missing.mp4"));
        DownloaderActivity downloader = Robolectric.buildActivity(DownloaderActivity.class, download).setup().get();
        TextView status = (TextView) ((ViewGroup) downloader.findViewById(android.R.id.content)).getChildAt(0);
        // The status must begin with the failure message formatted with an empty argument;
        // whatever text the downloader puts in the argument's place is not compared.
        MainScreen.idleUntil(() -> status.getText().toString().startsWith(downloader.getString(R.string.download_failed, "")));
        assertFalse(new File(downloads, "missing.mp4").exists());
    }
}
