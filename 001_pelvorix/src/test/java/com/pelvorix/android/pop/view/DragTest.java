package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.drag.DragLayer;
import com.pelvorix.android.ui.drag.DragSource;
import com.pelvorix.android.ui.drag.DropListener;
import com.pelvorix.android.ui.drag.MultiWindowDragController;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.fs.FileItem;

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
import java.time.Duration;
import java.util.List;

/** The drag layer: selected items dragged from a window onto a drop target or into another window. */
@RunWith(RobolectricTestRunner.class)
public class DragTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileExplorerActivity activity;
    private BaseExplorerView view;
    private List<?> dropped;

    private class Target implements DropListener {
        @Override
        public void onDrop(DragSource source, Object info) {
            dropped = (List<?>) info;
            activity.endDrag();
        }

        @Override
        public void onDragStart(DragSource source, Object info) {
        }
    }

    @Before
    public void start() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File root = tmp.newFolder("home");
        new File(root, "a.txt").createNewFile();
        new File(root, "b.txt").createNewFile();
        new File(root, "c.txt").createNewFile();
        activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(root))).setup().get();
        ShadowLooper.idleMainLooper();
        view = activity.getCurrentView();
        layout();
    }

    private View item(int position) {
        layout();
        RecyclerView list = view.getRecyclerView();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Selects a and c, and starts dragging them. */
    private void startDrag() {
        item(0).performLongClick();
        item(2).performClick();
        item(2).performLongClick();
        assertTrue(activity.isDragging);
        layout();
    }

    /** Moves the finger onto target and lifts it. */
    private void dropOn(View target) {
        hover(target);
        touch(target, MotionEvent.ACTION_UP);
    }

    /** Moves the finger onto target. */
    private void hover(View target) {
        touch(target, MotionEvent.ACTION_MOVE);
    }

    private void touch(View target, int action) {
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        item(2).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        layout();
    }

    private static String name(Object item) {
        return ((FileItem) item).getName();
    }

    @Test
    public void selectedItemsDropOnATarget() {
        View share = activity.findViewById(R.id.drop_share);
        activity.dragController.addDropTarget(share, new Target());
        startDrag();
        dropOn(share);
        assertEquals(2, dropped.size());
        assertEquals("a.txt", name(dropped.get(0)));
        assertEquals("c.txt", name(dropped.get(1)));
        assertFalse(activity.isDragging);
        assertEquals(View.GONE, activity.floatingBar.getVisibility());
    }

    @Test
    public void itemsDropIntoAnotherWindow() throws Exception {
        String other = tmp.newFolder("other").getPath();
        activity.openNewWindow(other);
        activity.switchToWindow(0);
        activity.dragController.addDropTarget(activity.findViewById(R.id.drop_paste), new Target());
        // Taken over as the multi-window drop target does: the windows become the targets.
        activity.dragController.addDropTarget(activity.findViewById(R.id.drop_windows), new DropListener() {
            @Override
            public void onDrop(DragSource source, Object info) {
            }

            @Override
            public void onDragStart(DragSource source, Object info) {
                activity.multiWindowLayer = (DragLayer) LayoutInflater.from(activity).inflate(R.layout.drag_multi_window, null);
                activity.rootLayout.addView(activity.multiWindowLayer);
                activity.multiWindowController = new MultiWindowDragController(activity, activity.multiWindowLayer, activity.dragController);
                activity.dragController.hideDropTargets();
                activity.dragController.cancelDrag();
                activity.multiWindowController.show();
            }
        });
        startDrag();
        hover(activity.findViewById(R.id.drop_windows));
        ViewGroup windows = (ViewGroup) activity.multiWindowLayer.findViewById(R.id.content_mutiwindow);
        assertEquals(2, windows.getChildCount());
        dropOn(windows.getChildAt(1));
        assertEquals(other, activity.getCurrentPath());
        assertEquals(2, dropped.size());
        assertEquals(View.GONE, activity.multiWindowLayer.getVisibility());
    }
}
