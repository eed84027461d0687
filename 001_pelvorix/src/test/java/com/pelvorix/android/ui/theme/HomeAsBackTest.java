/*
 * Opens the colour editor the way the theme screen does, by clicking its first colour row and
 * building the editor from the recorded intent. Two behaviours are checked: the Home item finishes
 * the editor, and the default menu item resets the picker to the stock background colour.
 * tapMenuItem and find locate a menu button by its visible text anywhere in the content view, and
 * ThemeColorActivityTest reuses tapMenuItem.
 */
package com.pelvorix.android.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** The colour editor is built on HomeAsBackActivity: Home closes it, its menu items show and run. */
@RunWith(RobolectricTestRunner.class)
public class HomeAsBackTest {

    /** The menu item's button in the bottom toolbar (the menu's place without the material theme). */
    static void tapMenuItem(Activity activity, int title) {
        // find walks the view tree depth first and returns the first TextView whose text equals
        // the item's title string.
        View button = find(activity.findViewById(android.R.id.content), activity.getString(title));
        // The title doubles as the failure message, so a missing button names the item that was
        // not found.
        assertNotNull(activity.getString(title), button);
        ((View) button.getParent()).performClick();
        // The looper is idled so posted handling of the click runs before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A matching TextView is returned at once; otherwise each child of a ViewGroup is searched in
     * order, and null means no view in the subtree shows that text.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ThemeColorActivity openEditor() {
        ThemeActivity themes = Robolectric.setupActivity(ThemeActivity.class);
        ViewGroup rows = (ViewGroup) themes.findViewById(android.R.id.content);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick(); // background colour
        // The click only records the intent, so the editor is built from that intent and gets the
        // same extras the theme screen sent.
        Intent edit = shadowOf(themes).getNextStartedActivity();
        return Robolectric.buildActivity(ThemeColorActivity.class, edit).setup().get();
    }

    @Test
    public void homeClosesTheEditor() {
        ThemeColorActivity editor = openEditor();
        // A RoboMenuItem with android.R.id.home plays the action bar's Home press.
        editor.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void defaultPutsTheStockColourBack() {
        ThemeColorActivity editor = openEditor();
        ColorPickerView picker = editor.colorPickerView;
        // A different colour is set first, so the reset has to change the picker; 0xFF3366CC is
        // fully opaque (alpha FF).
        picker.setColor(0xFF3366CC, true);
        tapMenuItem(editor, R.string.theme_default);
        assertEquals(editor.getResources().getColor(R.color.background_default), picker.getColor());
    }
}
