/*
 * Checks the extra edit panel that the edit toolbar's More button opens in a separate popup
 * window. The popup is found among the views held by Robolectric's window manager, by the
 * extra_edit_scroll view inside it, and it drops out of that list when it closes. The test first
 * checks which actions sit in the bar and which sit in the panel. It then lays the popup out at
 * 480 by 200 so its entries overflow, and follows the top and bottom hints through scrolling.
 * Finally it runs an entry and closes a reopened panel by tapping beside it.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.find;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;

/** The edit toolbar's More opens the extra edit panel in a floating popup. */
@RunWith(RobolectricTestRunner.class)
public class EditPanelTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the attached window view that contains the panel's scroll view, or null once the
     * popup has gone; the tests use that null as their check that the popup is closed.
     */
    private static View popupWindow(FileExplorerActivity activity) {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (window.findViewById(R.id.extra_edit_scroll) != null) {
                return window;
            }
        }
        return null;
    }

    /** The button of that title in the bar shown under the windows. */
    private static View barButton(FileExplorerActivity activity, int title) {
        // bottom_menu holds several bars. Only the first visible one is searched, and the method
        // returns null when no bar is visible.
        ViewGroup bars = (ViewGroup) activity.findViewById(R.id.bottom_menu);
        for (int i = 0; i < bars.getChildCount(); i++) {
            if (bars.getChildAt(i).getVisibility() == View.VISIBLE) {
                return find(bars.getChildAt(i), null, activity.getString(title));
            }
        }
        return null;
    }

    private static void openMore(FileExplorerActivity activity) {
        // the tap goes to the button's frame
        ((View) barButton(activity, R.string.edit_button_more).getParent()).performClick();
        // Lets the popup's posted work run before the popup is looked up.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void moreOpensThePanelItScrollsWithHintsEntriesRunAndItCloses() throws Exception {
        File root = tmp.newFolder("edit");
        new File(root, "a.txt").createNewFile();
        FileExplorerActivity activity = MainScreen.start(root);
        select(activity, "a.txt");
        // the edit toolbar stands in for the file actions bar
        assertNotNull(barButton(activity, R.string.action_copy));
        // The copy_full action is kept out of the bar; the checks below find it only in the panel.
        assertNull(barButton(activity, R.string.action_copy_full));

        openMore(activity);
        ViewGroup window = (ViewGroup) popupWindow(activity);
        assertNotNull(find(window, null, activity.getString(R.string.action_copy_full)));
        assertNull(find(window, null, activity.getString(R.string.action_copy)));

        // a short window: the entries overflow; the fade-in ends on the second frame
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // At a height of 200 px the entries are taller than the scroll view, which is what gives
        // the hints something to show.
        window.layout(0, 0, 480, 200);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888));
        window.draw(canvas);
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        window.draw(canvas);
        View top = window.findViewById(R.id.point_top);
        View bottom = window.findViewById(R.id.point_bottom);
        ViewGroup scroll = (ViewGroup) window.findViewById(R.id.extra_edit_scroll);
        // At scroll 0 only the bottom hint is visible, marking more entries below.
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());

        // The furthest scroll is the content height minus the viewport, for example 700 - 200 =
        // 500. Requiring more than 10 px keeps the midpoint distinct from both ends.
        int end = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        assertTrue(end > 10);
        // Halfway down both hints show, and at the end only the top one does.
        scroll.scrollTo(0, end / 2);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        scroll.scrollTo(0, end);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        // Back at 0 the hints return to their starting state, so they track the scroll in both
        // directions.
        scroll.scrollTo(0, 0);
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());

        // an entry closes the popup and runs
        ((View) find(window, null, activity.getString(R.string.action_copy_full)).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(popupWindow(activity));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the file's full path.
        assertEquals(new File(root, "a.txt").getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // More sits on the edit toolbar, which appears for a selection, so a.txt is selected again
        // before reopening the panel.
        select(activity, "a.txt");

        // a tap beside the panel closes it
        openMore(activity);
        // The click lands on the popup's root view, outside the panel. The popup is gone at once,
        // without idling the looper.
        popupWindow(activity).performClick();
        assertNull(popupWindow(activity));
    }
}
