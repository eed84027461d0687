package com.pelvorix.android.view;

import static com.pelvorix.android.pop.view.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.pop.view.utils.RecommendServerConfig;
import com.pelvorix.stubs.recommend.RecommendStandInServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The app update list (app://update), a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Only set by tests that start a server; otherwise it stays null and stopServer skips it.
     */
    private RecommendStandInServer server;

    @After
    public void stopServer() {
        // Clearing the URL keeps a later test from reaching a stopped server.
        RecommendServerConfig.setServerUrl(null);
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Registers an installed package whose label and version code the update check compares with
     * the server's rows; sourceDir is built from the package name and no file is created for it.
     */
    private static void install(String packageName, String label, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Touch events at y, a second apart, on view. */
    private static void drag(View view, int... ys) {
        // All events share the down time start, event i is stamped i seconds later, and all are at
        // x 100.
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first event is DOWN, the last UP and any between MOVE; with a single point only
            // a DOWN is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000 * i, action, 100, ys[i], 0));
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pullingTheAppListOpensTheUpdatesAndTheEndOfTheListLoadsTheNextPage() throws Exception {
        File data = tmp.newFolder();
        // Columns are package, title, version code, version name and size in bytes; 1048576 bytes
        // is 1 MB.
        Files.write(new File(data, "apps.tsv").toPath(), ("packageName\ttitle\tversionCode\tversionName\tsize\n"
                + "org.alpha\tAlpha\t5\t2.0\t1048576\n"
                + "org.beta\tBeta\t5\t2.0\t2097152\n"
                + "org.gamma\tGamma\t3\t1.5\t1048576\n"
                + "org.same\tSame\t1\t1.0\t1048576\n"
                + "org.absent\tAbsent\t9\t9.0\t1048576\n").getBytes(StandardCharsets.UTF_8));
        server = new RecommendStandInServer(data, 0);
        RecommendServerConfig.setServerUrl(server.getUrl());
        // All four are installed at version 1: alpha, beta and gamma are older than the server's
        // 5, 5 and 3, same equals its 1, and absent is not installed.
        install("org.alpha", "Alpha", 1);
        install("org.beta", "Beta", 1);
        install("org.gamma", "Gamma", 1);
        install("org.same", "Same", 1);
        // Inline AsyncTask execution lets the server loads finish within the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra(FileExplorerActivity.EXTRA_SHORTCUT, "app")).setup().get();
        ShadowLooper.idleMainLooper();
        AppUpdateView view = (AppUpdateView) activity.getCurrentView();
        // The view has no real window, so it is measured and laid out at 480 by 800 by hand,
        // putting the touch positions inside it.
        view.ptrRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.ptrRecyclerView.layout(0, 0, 480, 800);

        // the installed apps, pulled down from the top: the update check opens the update list
        drag(view.ptrRecyclerView, 10, 60, 300, 300);
        assertEquals("app://update", activity.getCurrentPath());
        // The first page shows two apps whose sizes sum to 3 MB; with newer rows of 1, 2 and 1 MB,
        // that pair must include Beta's 2 MB.
        assertEquals(2, shown(activity).size());
        assertEquals(View.VISIBLE, view.titleView.getVisibility());
        assertEquals("2 updates available, 3 MB in total", ((TextView) view.updateInfoView).getText().toString());

        // a drag up that ends at the last row: the server's next page follows
        RecyclerView list = view.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The drag moves from y 500 up to 100 and rests there, which scrolls to the last row and
        // asks for the next page.
        drag(list, 500, 300, 100, 100);
        List<String> shown = shown(activity);
        // After the second page all three newer apps are shown, while Same, at an equal version,
        // and Absent, not installed, are not.
        assertEquals(shown.toString(), 3, shown.size());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Alpha", "Beta", "Gamma")));

        // no more pages: another drag asks for none
        drag(list, 500, 300, 100, 100);
        // A further drag at the end adds no rows.
        assertEquals(3, shown(activity).size());
    }

    @Test
    public void theUpdateListSaysTheNetworkErrorWithoutAServerAndNoneWhenNothingButAnIgnoredAppIsNewer() throws Exception {
        // No server is started before the first visit, so the update check fails and the empty
        // view shows the network error.
        install("org.same", "Same", 1);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra(FileExplorerActivity.EXTRA_SHORTCUT, "app")).setup().get();
        ShadowLooper.idleMainLooper();
        activity.gotoPath("app://update");
        ShadowLooper.idleMainLooper();
        AppUpdateView view = (AppUpdateView) activity.getCurrentView();
        TextView empty = (TextView) view.getRootView().findViewById(android.R.id.empty);
        assertEquals(activity.getString(R.string.upgrade_net_error), empty.getText().toString());
        assertEquals(View.GONE, view.titleView.getVisibility());

        File data = tmp.newFolder();
        Files.write(new File(data, "apps.tsv").toPath(), ("packageName\ttitle\tversionCode\tversionName\tsize\n"
                + "org.same\tSame\t1\t1.0\t1048576\n"
                + "org.ignored\tIgnored\t5\t2.0\t1048576\n").getBytes(StandardCharsets.UTF_8));
        server = new RecommendStandInServer(data, 0);
        RecommendServerConfig.setServerUrl(server.getUrl());
        // a newer version of a package on the update ignore list is not listed
        install("org.ignored", "Ignored", 1);
        // The ignore list is read from the default shared preferences under "update_ignore";
        // commit writes it synchronously before the next visit.
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).edit()
                .putString("update_ignore", "org.ignored").commit();
        // Same equals the server's version and Ignored is on the ignore list, so no row remains
        // and the not-found text replaces the network error.
        activity.gotoPath("app://update");
        ShadowLooper.idleMainLooper();
        assertEquals(0, shown(activity).size());
        assertEquals(activity.getString(R.string.app_update_notfound), empty.getText().toString());
        // The header stays hidden while the list is empty, in both the error and the not-found
        // case.
        assertEquals(View.GONE, view.titleView.getVisibility());
    }
}
