/*
 * Checks the toolbar's view mode and window list popups and the floating action button against a
 * folder of two empty files. Each popup is found as the application's latest PopupWindow and read
 * as a ListView; a pick is made by clicking its item, and the activity's state is checked after.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

/** The toolbar's view and windows buttons open their popups, a pick applies; the fast scroller hides the floating button. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarPopupsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Clicks the toolbar button, idles so the popup shows, then asserts it is showing and returns
     * its content as a list.
     */
    private static ListView tapForPopup(FileExplorerActivity activity, int button) {
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView();
    }

    @Test
    public void viewAndWindowPopupsApplyTheirPickAndTheFastScrollerHidesTheButton() throws Exception {
        File root = tmp.newFolder("popups");
        new File(root, "a.txt").createNewFile();
        new File(root, "b.txt").createNewFile();
        FileExplorerActivity activity = MainScreen.start(root);

        ListView modes = tapForPopup(activity, R.id.toolbar_view_mode);
        assertEquals(activity.getResources().getStringArray(R.array.view_item_names)[5], modes.getItemAtPosition(5));
        shadowOf(modes).performItemClick(5);
        // The picked position becomes the view mode as is: item 5 gives mode 5.
        assertEquals(5, activity.getCurrentView().getViewMode());

        activity.openNewWindow(tmp.getRoot().getPath());
        ShadowLooper.idleMainLooper();
        ListView windows = tapForPopup(activity, R.id.toolbar_window_list);
        assertEquals(2, windows.getCount());
        // The first window, named after its folder, is listed first; picking it makes it current
        // again.
        assertEquals("popups", windows.getItemAtPosition(0));
        shadowOf(windows).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertEquals(root.getPath(), activity.getCurrentPath());

        // selecting offers the first action as the floating button; the fast scroller showing hides it
        MainScreen.select(activity, "a.txt");
        View button = activity.findViewById(R.id.floating_action);
        assertEquals(View.VISIBLE, button.getVisibility());
        activity.getCurrentView().getFastScroller().setProgress(0.5f);
        // Idles a second of clock time so anything the scroller posts with a delay runs before the
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(button.getVisibility() == View.VISIBLE);
    }
}
