/*
 * Checks that an action popup given a list of items shows one row per item, in order, each row a
 * button carrying the item's title and a left icon. It also checks that tapping a row runs that
 * item's click listener, hides the popup and calls onDismissed exactly once. The clicked items and
 * the dismissal count live in fields so the anonymous popup subclass and the item listeners can
 * both report back to the assertions.
 */
package com.pelvorix.android.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.filter.ViewInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionPopupBaseTest {
    /**
     * Every listener built in item() appends to this list, so the assertions can tell which item a
     * tap reached.
     */
    private final List<MenuItem> clicked = new ArrayList<>();
    private int dismissals;

    @Test
    public void showsItsItemsInOrderAndATapRunsTheItemAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onDismissed is overridden only to count calls, so the closing caused by a tap can be
        // asserted.
        ActionPopupBase popup = new ActionPopupBase(activity, true) {
            @Override
            public void onDismissed() {
                dismissals++;
            }
        };
        List<ViewInfo> items = Arrays.asList(item("Copy"), item("Cut"), item("Paste"));

        popup.setItems(items);
        // Idling the main looper runs any posted showing work before isShown is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(popup.isShown());
        LinearLayout rows = (LinearLayout) popup.content.getView().findViewById(R.id.extra_edit_panel);
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            Button button = (Button) rows.getChildAt(i).findViewById(R.id.button);
            assertEquals(items.get(i).getTitle(), button.getText().toString());
            // Index 0 of getCompoundDrawables is the left drawable, so each button must show its
            // item's icon at its start.
            assertTrue(button.getCompoundDrawables()[0] != null);
        }

        // Tapping the middle row, index 1 ("Cut"), must reach only that item's listener: one click
        // recorded, and it is the same object as items.get(1).
        rows.getChildAt(1).performClick();
        assertEquals(1, clicked.size());
        assertSame(items.get(1), clicked.get(0));
        assertFalse(popup.isShown());
        assertEquals(1, dismissals);
    }

    private ViewInfo item(String title) {
        // Every item gets the same add icon and only the title differs; the listener returns true
        // to mark the click handled.
        return new ViewInfo(android.R.drawable.ic_menu_add, title).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                clicked.add(item);
                return true;
            }
        });
    }
}
