/*
 * Checks the colour editor from the theme screen's text colour row through to a picked colour
 * saved in ThemeHelper, and separately that the hue bar's rectangles are laid out within the
 * view's padding.
 */
package com.pelvorix.android.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ColorPickerHueView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorActivityTest {

    @Test
    public void aPickedTextColourIsSavedAndUsedByTheTheme() {
        ThemeActivity themes = Robolectric.setupActivity(ThemeActivity.class);
        ViewGroup rows = (ViewGroup) themes.findViewById(android.R.id.content);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick(); // text colour
        Intent edit = shadowOf(themes).getNextStartedActivity();
        // The row's click must target ThemeColorActivity; only the intent is recorded, so the
        // editor is then started by hand from it.
        assertEquals(ThemeColorActivity.class.getName(), edit.getComponent().getClassName());

        ThemeColorActivity editor = Robolectric.buildActivity(ThemeColorActivity.class, edit)
                .setup().get();
        int picked = 0xFF3366CC;
        editor.colorPickerView.setColor(picked, true);
        // Applying saves the colour and finishes the editor; the saved value is read back both
        // through getColor for the text colour resource and through getTextColor.
        HomeAsBackTest.tapMenuItem(editor, R.string.theme_apply_change);

        assertTrue(editor.isFinishing());
        assertEquals(picked, ThemeHelper.getInstance(editor).getColor(R.color.main_content_text));
        assertEquals(picked, ThemeHelper.getInstance(editor).getTextColor());
    }

    @Test
    public void hueBarStaysInsideThePadding() {
        ColorPickerHueView hue = new ColorPickerHueView(RuntimeEnvironment.getApplication());
        hue.setPadding(5, 10, 5, 10);
        // With a 300 by 100 layout and 10 pixels of top and bottom padding, the drawing area runs
        // from y 10 to 100 minus 10, which is 90.
        hue.layout(0, 0, 300, 100);

        assertEquals(90f, hue.viewRect.bottom, 0f);
        assertEquals(10f, hue.viewRect.top, 0f);
        // The hue strip must not pass the padded bottom edge at 90.
        assertTrue(hue.hueRect.bottom <= 90f);
    }
}
