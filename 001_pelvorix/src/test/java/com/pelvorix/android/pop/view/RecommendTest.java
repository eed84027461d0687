/*
 * Runs the recommended-apps screen against a local server that serves the data folder under stubs.
 * Its URL is set in RecommendServerConfig before each test and cleared after it. Tests reach the
 * screen through the tools list and rebuild the started RecommAcitivity from its intent. They
 * inspect list rows built straight from the adapter. Some tests restart the server on a rewritten
 * list.tsv or apps.tsv to change which apps, links and previews are served. ThumbnailLoader is a
 * shared singleton, so it is released after each test along with the server.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.app.RecommAcitivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.ItemInfo;
import com.pelvorix.android.pop.view.utils.RecommendServerConfig;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;
import com.pelvorix.stubs.recommend.RecommendStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The recommended apps from the stand-in server, their icons and previews, the banners. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private RecommendStandInServer server;

    @Before
    public void startServer() throws Exception {
        // The data path is relative to the working directory, so the tests must run from the
        // module folder.
        server = new RecommendStandInServer(new File("../stubs/recommend-server/data"), 0);
        RecommendServerConfig.setServerUrl(server.getUrl());
    }

    @After
    public void stopServer() {
        // The config is static, the loader is a singleton and the server keeps running, so all
        // three are reset after every test.
        RecommendServerConfig.setServerUrl(null);
        ThumbnailLoader.getInstance().release();
        server.stop();
    }

    /** The stand-in server started again on a copy of its data, which the test may change. */
    private File serveCopy(String name) throws Exception {
        File data = tmp.newFolder(name);
        // Only plain files are copied; subfolders of the data folder are left out.
        for (File file : new File("../stubs/recommend-server/data").listFiles()) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(data, file.getName()).toPath());
            }
        }
        serve(data);
        return data;
    }

    /** The stand-in server started again on that data folder. */
    private void serve(File data) throws Exception {
        // The old server is stopped first, and the config gets the new URL because the app reads
        // the address from the config while the tests read it from server.getUrl().
        server.stop();
        server = new RecommendStandInServer(data, 0);
        RecommendServerConfig.setServerUrl(server.getUrl());
    }

    /** The tools list's Recommended entry, its screen opened and its rows laid out. */
    static RecommAcitivity openRecommended(FileExplorerActivity activity) {
        MainScreen.tool(activity, R.string.recommend_title);
        // Under Robolectric the tool tap only records the started intent, so the screen is built
        // from that same intent to get its extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommAcitivity.class.getName(), intent.getComponent().getClassName());
        RecommAcitivity screen = Robolectric.buildActivity(RecommAcitivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    static View row(RecommAcitivity screen, int position) {
        // The ListView is found by class inside recommend_list. populateItems makes the adapter's
        // rows available. getView with no convert view builds a new row on each call, so later
        // calls reflect the item's current state.
        ListView list = (ListView) MainScreen.find(screen.findViewById(R.id.recommend_list), ListView.class, null);
        shadowOf(list).populateItems();
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void rowsComeFromTheServerAnInstalledAppLaunchesAnotherFollowsItsLink() throws Exception {
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("recommend"));
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Installing com.example.notes with a launcher activity makes the Notes row an installed
        // app, so a tap on it launches main instead of following a link.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        packages.installPackage(notes);
        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);

        RecommAcitivity screen = openRecommended(activity);
        View installed = row(screen, 0);
        assertEquals("Notes", ((TextView) installed.findViewById(R.id.recomm_item_name)).getText().toString());
        assertEquals("Player", ((TextView) row(screen, 1).findViewById(R.id.recomm_item_name)).getText().toString());

        installed.performClick();
        // The launch intent targets the registered main activity.
        assertEquals(main, shadowOf(screen).getNextStartedActivity().getComponent());

        // the other's link is resolved through the server's redirect, then the store opens it
        row(screen, 1).performClick();
        // The redirect is resolved after the tap returns, so the test waits until an activity
        // start has been recorded.
        MainScreen.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.player", store.getDataString());
    }

    @Test
    public void aLinkFollowedInAPageThatNeverReachesTheStoreEndsWithTheFailure() throws Exception {
        File data = serveCopy("data");
        // Once list.tsv holds direct and no, the link is opened in a WebView popup instead of
        // being resolved without one.
        Files.write(new File(data, "list.tsv").toPath(), "direct\nno\n".getBytes(StandardCharsets.UTF_8));
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("timeout"));
        RecommAcitivity screen = openRecommended(activity);

        row(screen, 1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WebView page = (WebView) popup.getContentView().findViewById(R.id.switch_google_play_webview);
        // The popup's page loads row 1's link on the server, /go/player.
        assertEquals(server.getUrl() + "/go/player", shadowOf(page).getLastLoadedUrl());
        // the page finishes without going on to the store: 4 s later the popup closes and says so
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(popup.isShowing());
        assertEquals(screen.getString(R.string.failed_to_switch_google_play), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anAppWithoutALinkIsDownloadedAndTellsWhenThatFails() throws Exception {
        File data = tmp.newFolder("no-link");
        // Here list.tsv holds direct and yes, and the only app's link column is empty. A tap on
        // its row starts a download, which fails against this server.
        Files.write(new File(data, "list.tsv").toPath(), "direct\nyes\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, "apps.tsv").toPath(),
                "packageName\ttitle\trecommended\tlink\ncom.example.nolink\tNo link\tyes\t\n".getBytes(StandardCharsets.UTF_8));
        serve(data);
        RecommAcitivity screen = openRecommended(MainScreen.start(tmp.newFolder("no-link-start")));

        row(screen, 0).performClick();
        // row() rebuilds the row on each poll, so the button text checked is the current one and
        // not the text of the first view built.
        MainScreen.idleUntil(() -> ((TextView) row(screen, 0).findViewById(R.id.recomm_item_install_stop)).getText()
                .toString().equals(screen.getString(R.string.recommend_button_download_fail)));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPreviewThatFailsToDownloadFreesItsOwnSlotOnly() throws Exception {
        File data = serveCopy("missing");
        String apps = new String(Files.readAllBytes(new File(data, "apps.tsv").toPath()), StandardCharsets.UTF_8);
        // Only the Notes preview is pointed at a file the server lacks; the rest matches the stock
        // data.
        Files.write(new File(data, "apps.tsv").toPath(),
                apps.replace("/files/notes-shot.png", "/files/missing.png").getBytes(StandardCharsets.UTF_8));
        RecommAcitivity screen = openRecommended(MainScreen.start(tmp.newFolder("missing-preview")));
        row(screen, 0);
        ShadowLooper.idleMainLooper();
        // Row 0 is Notes, the first item held by the shared loader.
        ItemInfo notes = ThumbnailLoader.getInstance().getItems()[0];
        // the failed download leaves its slot free for the next try; the icon is not touched
        assertNull(notes.previewTasks[0]);
        assertNull(notes.previews[0]);
        assertNull(notes.iconTasks);
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.recomm_item_preview).getVisibility());
    }

    @Test
    public void iconsAndPreviewsLoadAndShowOnTheirRows() throws Exception {
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("icons"));
        RecommAcitivity screen = openRecommended(activity);
        // The first row() call starts the icon and preview loads; after idling, a second call
        // builds a row that picks up the loaded bitmaps.
        row(screen, 0);
        ShadowLooper.idleMainLooper();
        View shown = row(screen, 0);
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) shown.findViewById(R.id.recomm_item_icon)).getDrawable();
        // The widths 4 and 8 match the icon and preview images in the server data, which shows
        // each image landed on its own view.
        assertEquals(4, icon.getBitmap().getWidth());
        BitmapDrawable preview = (BitmapDrawable) ((ImageView) shown.findViewById(R.id.recomm_item_preview)).getDrawable();
        assertNotNull(preview);
        assertEquals(8, preview.getBitmap().getWidth());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.recomm_item_preview).getVisibility());
    }

    /**
     * An indicator dot counts as on when its GradientDrawable's fill is opaque white; the cast
     * throws if the background is any other drawable type.
     */
    private static boolean on(View point) {
        return ((GradientDrawable) point.getBackground()).getColor().getDefaultColor() == 0xFFFFFFFF;
    }

    @Test
    public void bannerPagesComeFromTheServerTheIndicatorFollowsASwipeATapOpensTheLink() throws Exception {
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("banners"));
        RecommAcitivity screen = openRecommended(activity);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        LinearLayout points = (LinearLayout) screen.findViewById(R.id.ll_points);
        // two banners, with a wrap page at each end
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, points.getChildCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(on(points.getChildAt(0)));

        // Page 2 is the second real banner, so the highlight moves from the first dot to the
        // second.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertFalse(on(points.getChildAt(0)));
        assertTrue(on(points.getChildAt(1)));

        View root = screen.getWindow().getDecorView();
        // A measure and layout pass at 480 by 800 gives the pages a size before the banner is
        // looked up by its text.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ImageView page = (ImageView) MainScreen.find(pager, null, "Music on the go");
        // The banner image is 12 pixels wide in the server data.
        assertEquals(12, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        page.performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // A banner tap opens its link as given, the server's /go/player address, with no redirect
        // resolved first.
        assertEquals(server.getUrl() + "/go/player", link.getDataString());
    }
}
