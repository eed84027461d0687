/*
 * Tests selection mode on the explorer's RecyclerView of four empty files, and the switch between
 * grid and list layout. start runs AsyncTasks inline and opens the explorer with a MAIN intent
 * whose data is the folder. item lays the list out at a fixed size so a view holder exists for a
 * position, and selectionBar fetches the appcompat context bar. tapAction finds an action by title
 * in the bar's slots or else in its overflow submenu. The bar's title reads selected over total,
 * for example 2/4.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.BaseExplorerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** The grid or list with selection mode and its bar. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileExplorerActivity activity;
    private BaseExplorerView view;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        // Paused AsyncTasks run on the calling thread, so the folder load completes during setup
        // and idling rather than on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File root = tmp.newFolder("home");
        for (String name : new String[]{"a.txt", "b.txt", "c.txt", "d.txt"}) {
            new File(root, name).createNewFile();
        }
        activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(root))).setup().get();
        ShadowLooper.idleMainLooper();
        view = activity.getCurrentView();
        list = view.getRecyclerView();
    }

    private View item(int position) {
        // A RecyclerView binds holders only after measure and layout, so the list gets an exact
        // 480 by 800 size first. If a position is not laid out, it has no holder and the line
        // below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private ActionBarContextView selectionBar() {
        return (ActionBarContextView) activity.findViewById(android.support.v7.appcompat.R.id.action_context_bar);
    }

    /** Taps the selection bar's entry with that title, in its slots or under More. */
    private void tapAction(int title) {
        // Slots are matched by content description or text. An overflow entry has no view until
        // More is shown, so it is fired through the submenu instead.
        View action = find(selectionBar(), activity.getString(title));
        if (action != null) {
            action.performClick();
        } else {
            // findMenuView locates the ActionMenuView inside the bar, and its menu_overflow item
            // holds the entries that did not fit in slots.
            SubMenu more = ((ActionMenuView) findMenuView(selectionBar())).getMenu().findItem(R.id.menu_overflow).getSubMenu();
            MenuItem entry = null;
            for (int i = 0; i < more.size(); i++) {
                if (activity.getString(title).equals(more.getItem(i).getTitle().toString())) {
                    entry = more.getItem(i);
                }
            }
            assertNotNull(activity.getString(title), entry);
            // performIdentifierAction runs the entry as if it were picked, with no flags.
            more.performIdentifierAction(entry.getItemId(), 0);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first ActionMenuView found. The loop condition also
     * stops at views that are not groups.
     */
    private static View findMenuView(View root) {
        if (root instanceof ActionMenuView) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findMenuView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View root, String title) {
        // String.valueOf keeps a null content description from throwing. Both the description and
        // a TextView's text count as a match.
        if (title.equals(String.valueOf(root.getContentDescription()))
                || (root instanceof TextView && title.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void longPressSelectsThenAllNoneAndIntervalAndLeavingRefreshes() {
        // A long press enters selection mode with that item picked, so the title reads 1/4.
        item(1).performLongClick();
        assertTrue(view.isSelectMode());
        assertEquals(1, view.getSelectedItems().size());
        assertEquals("1/4", selectionBar().getTitle().toString());

        tapAction(R.string.action_select_all);
        assertTrue(view.isAllSelected());
        assertEquals("4/4", selectionBar().getTitle().toString());

        tapAction(R.string.action_select_none);
        assertEquals("0/4", selectionBar().getTitle().toString());

        // Taps in selection mode pick items; the range fills the gap between them.
        item(0).performClick();
        item(3).performClick();
        assertEquals("2/4", selectionBar().getTitle().toString());
        // After the taps on positions 0 and 3 give 2/4, the interval fills positions 1 and 2,
        // making 4/4.
        tapAction(R.string.action_select_interval);
        assertEquals("4/4", selectionBar().getTitle().toString());

        // Back leaves selection mode, clears the selection, hides the bar, and hides item 0's
        // check mark.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(view.isSelectMode());
        assertTrue(view.getSelectedItems().isEmpty());
        assertTrue(selectionBar().getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, item(0).findViewById(R.id.item_check).getVisibility());
    }

    @Test
    public void viewSwitchesBetweenGridAndList() {
        // A grid item has no item_info view. After View is picked from the options menu, the list
        // layout's item does have one.
        assertNull(item(0).findViewById(R.id.item_info));
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem entry = menu.getItem(i);
            if (activity.getString(R.string.action_view).equals(entry.getTitle().toString())) {
                activity.onOptionsItemSelected(entry);
            }
        }
        ShadowLooper.idleMainLooper();
        assertNotNull(item(0).findViewById(R.id.item_info));
    }
}
