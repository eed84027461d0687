/*
 * Checks the vertical fast scroller attached to an explorer window's RecyclerView. It stays hidden
 * while the list is at the top and shows, with its handle moved down, once the list scrolls. A
 * touch at its bottom edge jumps the list to the last item, and it hides again two seconds after
 * the finger lifts. 200 files shown in view mode 3 give a list long enough to scroll.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.pelvorix.android.ui.fastscroller.vertical.VerticalRecyclerViewFastScroller;
import com.pelvorix.android.view.BaseExplorerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

/** The fast scroller follows the window's list and jumps it to a position. */
@RunWith(RobolectricTestRunner.class)
public class FastScrollTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void followsTheListAndJumpsToTheEnd() throws Exception {
        // Folder listing runs inline, so all 200 entries are loaded when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File root = tmp.newFolder("many");
        for (int i = 0; i < 200; i++) {
            // Zero-padded names, file000 to file199, keep name order equal to number order.
            new File(root, String.format("file%03d.txt", i)).createNewFile();
        }
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(root))).setup().get();
        ShadowLooper.idleMainLooper();
        BaseExplorerView view = activity.getCurrentView();
        // Mode 3 gives the list a GridLayoutManager, which the cast below relies on.
        view.setViewMode(3);
        ShadowLooper.idleMainLooper();
        RecyclerView list = view.getRecyclerView();
        VerticalRecyclerViewFastScroller scroller = view.getFastScroller();
        assertEquals(View.INVISIBLE, scroller.getVisibility());

        // Scrolling 2000 px shows the scroller and moves the handle down from 0.
        list.scrollBy(0, 2000);
        assertEquals(View.VISIBLE, scroller.getVisibility());
        // The handle is the scroller's second child.
        View handle = scroller.getChildAt(1);
        assertTrue(handle.getTranslationY() > 0);

        long now = SystemClock.uptimeMillis();
        // One pixel above the bottom edge is still inside the scroller and maps to the last
        // position, 199.
        float bottom = scroller.getHeight() - 1;
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bottom, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(199, ((GridLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, bottom, 0));
        // Two seconds after the finger lifts, the scroller has hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, scroller.getVisibility());
    }
}
