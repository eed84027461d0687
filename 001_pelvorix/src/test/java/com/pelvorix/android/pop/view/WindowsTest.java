/*
 * Drives the explorer's multiple windows through its public entry points in Robolectric: the
 * options menu's multi-window tools list, the naming dialog for a new window, taps on the tab bar
 * and synthetic swipes on the content switcher. start makes AsyncTask work run at once on the
 * calling thread and opens the activity on a temporary home folder holding a music folder. The
 * first test grows the windows to the limit of twelve, checks that one more is refused with a
 * toast, and closes one; the second starts fresh activities from shortcut extras and checks which
 * of them add a second window.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Windows: open, switch by tab or swipe, close, and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        // With Runnable::run as executor each AsyncTask runs at once on the calling thread, so
        // folder listings are done when the calls return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        root = tmp.newFolder("home");
        new File(root, "music").mkdir();
        activity = start(new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(root)));
    }

    private static FileExplorerActivity start(Intent intent) {
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        // Runs what setup posted to the main looper, so the first window has its folder before a
        // test looks at it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Picks an entry of the tools list, reached from the options menu. */
    private void tool(int title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Opens the tools list through the menu entry titled with tool_multi_window; the loop
            // does not stop at the first match.
            if (activity.getString(R.string.tool_multi_window).equals(item.getTitle().toString())) {
                activity.onOptionsItemSelected(item);
            }
        }
        Dialog tools = ShadowDialog.getLatestDialog();
        ListView list = (ListView) tools.findViewById(R.id.dialog_items);
        for (int i = 0; i < list.getCount(); i++) {
            // Compares the title with the adapter's item, so it matches only when that item equals
            // the title string; every matching row is clicked.
            if (activity.getString(title).equals(list.getItemAtPosition(i))) {
                shadowOf(list).performItemClick(i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private void newWindow(String path) {
        tool(R.string.open_in_new_window);
        Dialog naming = ShadowDialog.getLatestDialog();
        // The dialog's content frame holds the path field as its first child.
        EditText input = (EditText) ((FrameLayout) naming.findViewById(R.id.dialog_content)).getChildAt(0);
        // It starts with the current window's folder.
        assertEquals(activity.getCurrentPath(), input.getText().toString());
        input.setText(path);
        naming.findViewById(R.id.dialog_button_right).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void swipe(float fromX, float toX) {
        ViewGroup switcher = activity.contentSwitcher;
        long now = SystemClock.uptimeMillis();
        float y = switcher.getHeight() / 2f;
        // y is half the switcher's height, and the down event starts at fromX with the event time
        // now.
        switcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal moves end exactly on toX: from 900 to 100 the x values are 820, 740 and so
            // on down to 100, 10 ms apart.
            float x = fromX + (toX - fromX) * i / 10;
            switcher.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        switcher.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, toX, y, 0));
        // Advances the main looper's clock a second so the page change the swipe starts can finish
        // before the caller reads the index.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void opensSwitchesAndClosesWindowsUpToTwelve() {
        String music = new File(root, "music").getPath();
        newWindow(music);
        assertEquals(2, activity.explorerViews.size());
        assertEquals(2, activity.getTabManager().getCount());
        assertEquals(1, activity.getPageManager().getCurrentIndex());
        assertEquals(music, activity.getCurrentPath());

        // A tap on the first tab, then a swipe back to the second window
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.textbar_top);
        tabs.getChildAt(0).performClick();
        assertEquals(root.getPath(), activity.getCurrentPath());
        int width = activity.contentSwitcher.getWidth();
        // A swipe from 90% to 10% of the width moves one window forward, from index 0 to 1.
        swipe(width * 0.9f, width * 0.1f);
        assertEquals(1, activity.getPageManager().getCurrentIndex());
        assertEquals(music, activity.getCurrentPath());
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.path);
        // The path bar's last child shows the current folder's name.
        assertEquals("music", ((TextView) bar.getChildAt(bar.getChildCount() - 1)).getText().toString());

        // Two windows are open already, so opening from index 2 up to MAX_WINDOWS minus one fills
        // the activity to the limit, which the next line pins at 12.
        for (int i = 2; i < FileExplorerActivity.MAX_WINDOWS; i++) {
            activity.openNewWindow(root.getPath());
        }
        assertEquals(12, activity.explorerViews.size());
        tool(R.string.open_in_new_window);
        assertEquals(activity.getString(R.string.toast_max_window_count), ShadowToast.getTextOfLatestToast());
        assertEquals(12, activity.explorerViews.size());

        activity.switchToWindow(1);
        tool(R.string.action_close);
        assertEquals(11, activity.explorerViews.size());
        assertEquals(11, activity.getTabManager().getCount());
        // Windows from index 2 on were all opened at root, so the one that moves into index 1
        // after the close shows root and becomes current.
        assertEquals(root.getPath(), activity.getCurrentPath());
        assertSame(activity.explorerViews.get(1), activity.getCurrentView());
    }

    @Test
    public void shortcutsOpenTheirPlaceInANewOrTheCurrentWindow() {
        // Each pair is a shortcut extra and the path its window must show; these add a window next
        // to the default one, so two are expected.
        String[][] newWindow = {{"ftp", "ftp://"}, {"smb", "smb://"}, {"bt", "bt://"}, {"net", "net://"},
                {"mynetwork", "mynetwork://"}, {"music", "music://"}, {"video", "video://"}, {"book", "book://"},
                {"gallery", "gallery://local/buckets/"}};
        for (String[] shortcut : newWindow) {
            FileExplorerActivity shown = start(new Intent(Intent.ACTION_MAIN)
                    .putExtra(FileExplorerActivity.EXTRA_SHORTCUT, shortcut[0]));
            // The shortcut name is the assertion message, so a failure names the shortcut.
            assertEquals(shortcut[0], shortcut[1], shown.getCurrentPath());
            assertEquals(shortcut[0], 2, shown.explorerViews.size());
            // Finishing each activity keeps one run's windows out of the next.
            shown.finish();
        }
        // These replace the current window's place, so the count stays at one.
        String[][] currentWindow = {{"home", "#home_page#"}, {"download", "download://"}, {"app", "app://user"}};
        for (String[] shortcut : currentWindow) {
            FileExplorerActivity shown = start(new Intent(Intent.ACTION_MAIN)
                    .putExtra(FileExplorerActivity.EXTRA_SHORTCUT, shortcut[0]));
            assertEquals(shortcut[0], shortcut[1], shown.getCurrentPath());
            assertEquals(shortcut[0], 1, shown.explorerViews.size());
            shown.finish();
        }
    }
}
