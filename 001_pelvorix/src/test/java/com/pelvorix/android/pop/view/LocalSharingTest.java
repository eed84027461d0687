/*
 * Tests the two ways selected files reach LocalFileSharingActivity: the selection bar's sharing
 * entry, and dragging one selected item onto the drop_local_share target. Each time, the intent
 * the explorer started is built into the sharing screen, whose list must show the names in order.
 * The share that screen forwards is then taken from its started intent's EXTRA_INTENT: two files
 * give ACTION_SEND_MULTIPLE with two streams, one gives ACTION_SEND. A second test taps the
 * sharing exit entry from the More popup with nothing selected and expects a toast and selection
 * mode still off.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.pelvorix.android.pop.app.LocalFileSharingActivity;
import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Sharing selected files on the device: the selection menu's entry and the drop target open the
 * sharing screen with them, which hands them to the share chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSharingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The sharing screen the explorer started, run: its list and the share it sent. */
    private static Intent runSharingScreen(FileExplorerActivity activity, List<String> names) {
        // getNextStartedActivity consumes the intent, so each call checks the latest start only
        // once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalFileSharingActivity.class.getName(), started.getComponent().getClassName());
        LocalFileSharingActivity screen = Robolectric.buildActivity(LocalFileSharingActivity.class, started).setup().get();
        // Takes the first ListView anywhere in the screen's window.
        ListView shown = (ListView) MainScreen.find(screen.getWindow().getDecorView(), ListView.class, null);
        assertEquals(names.size(), shown.getCount());
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), shown.getItemAtPosition(i));
        }
        // The screen starts a chooser; the share itself is the intent carried in its EXTRA_INTENT.
        return shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void selectedOrDroppedFilesAreShared() throws Exception {
        File root = tmp.newFolder("share");
        new File(root, "a.txt").createNewFile();
        new File(root, "b.txt").createNewFile();
        FileExplorerActivity activity = MainScreen.start(root);

        MainScreen.select(activity, "a.txt", "b.txt");
        MainScreen.tapAction(activity, R.string.local_file_sharing);
        Intent share = runSharingScreen(activity, Arrays.asList("a.txt", "b.txt"));
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());

        // dragged onto the sharing target
        activity.getCurrentView().clearSelection();
        MainScreen.select(activity, "b.txt");
        // Advancing the clock 100 ms lets delayed work from the selection and the long press run
        // before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View from = MainScreen.item(activity, "b.txt");
        from.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View target = activity.findViewById(R.id.drop_local_share);
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // The drop point is the target's centre in screen coordinates.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the dragged item's view: a move onto the target's centre, then an up
        // 50 ms later there.
        from.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        from.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        share = runSharingScreen(activity, Arrays.asList("b.txt"));
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void nothingSelectedSaysSo() throws Exception {
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("none"));
        MainScreen.barButton(activity, R.string.edit_button_more).performClick();
        ShadowLooper.idleMainLooper();
        View entry = null;
        // The More popup lives in its own window, so every view the window manager holds is
        // searched; the last match wins.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            View found = MainScreen.find(window, null, activity.getString(R.string.local_file_sharing_exit));
            entry = found != null ? found : entry;
        }
        assertNotNull(entry);
        entry.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.grid_item_not_selected), ShadowToast.getTextOfLatestToast());
        // With nothing selected, the entry must not leave the list in selection mode.
        assertFalse(activity.getCurrentView().isSelectMode());
    }
}
