/*
 * Drives drag and drop in FileExplorerActivity under Robolectric. Items are selected, a long press
 * on the last one starts the drag, and synthetic move and up events sent to that same item steer
 * the finger onto a drop target. The fixture holds a.txt and docs/inside.txt so the test can check
 * that sharing a folder expands into its files. After every step the main looper is idled for 100
 * ms, so posted layout passes and drag callbacks run before the next event or assertion.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.item;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.pop.prp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Selected items dragged onto Share, and into another window, which pastes them there. */
@RunWith(RobolectricTestRunner.class)
public class DropTargetsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        // The files are created before MainScreen.start, so they already exist when the activity
        // opens on root.
        root = tmp.newFolder("home");
        new File(root, "docs").mkdir();
        new File(root, "docs/inside.txt").createNewFile();
        new File(root, "a.txt").createNewFile();
        activity = MainScreen.start(root);
    }

    private static void layout() {
        // Runs the main-looper tasks that fall due within the next 100 ms of simulated time, and
        // moves the clock forward by that much on each call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Selects the items and drags them from the last one: a long press on a selected item. */
    private View drag(String... names) {
        select(activity, names);
        layout();
        // The last name is the drag origin, and move sends every later touch event to this view.
        View from = item(activity, names[names.length - 1]);
        from.performLongClick();
        layout();
        return from;
    }

    /** Moves the finger from the dragged item onto target, and lifts it there if drop. */
    private void move(View from, View target, boolean drop) {
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // Aims at the target's centre in screen coordinates: a target at (100, 400) that is 200 by
        // 80 gives (200, 440).
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // No down event comes first, because the long press has already started the drag.
        from.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        if (drop) {
            // The up event is stamped 50 ms after the move at the same point, so the drop lands
            // where the finger hovered.
            from.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        layout();
    }

    @Test
    public void shareTakesTheFilesAndTheFilesInDroppedFolders() {
        View from = drag("a.txt", "docs");
        move(from, activity.findViewById(R.id.drop_share), true);
        // Share starts a chooser, and the send intent is read from the chooser's EXTRA_INTENT
        // extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // There are two streams rather than three: a.txt, then docs/inside.txt standing in for the
        // docs folder itself.
        assertEquals(2, streams.size());
        assertTrue(streams.get(1).getPath().endsWith("docs/inside.txt"));
        // A drop must also end the activity's drag state.
        assertFalse(activity.isDragging);
    }

    @Test
    public void theWindowsTargetListsTheWindowsAndADropPastesThere() throws Exception {
        File other = tmp.newFolder("other");
        // A second window is opened on other, then window 0 is made current again so the drag
        // starts from root.
        activity.openNewWindow(other.getPath());
        activity.switchToWindow(0);
        layout();

        View from = drag("a.txt");
        // Hovering over the windows target without lifting shows the window list in
        // multiWindowLayer.
        move(from, activity.findViewById(R.id.drop_windows), false);
        ViewGroup windows = (ViewGroup) activity.multiWindowLayer.findViewById(R.id.content_mutiwindow);
        // There is one child per window, one for root and one for other.
        assertEquals(2, windows.getChildCount());
        move(from, windows.getChildAt(1), true);
        assertEquals(other.getPath(), activity.getCurrentPath());
        // The paste finishes off the main thread, so the test waits until the copy appears.
        idleUntil(() -> new File(other, "a.txt").exists());
        // The source file stays in root, so this drop copies rather than moves.
        assertTrue(new File(root, "a.txt").exists());
    }
}
