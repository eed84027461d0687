/*
 * Edits one theme colour, chosen by the target extra as an index into TARGET_COLORS. onCreate
 * loads the colour through ThemeHelper (the saved custom one, else the resource's) and shows it in
 * the picker, the hue bar and the preview, then hands this activity to the picker and hue
 * listeners. Apply writes the held colour back through ThemeHelper, keyed by the target's
 * resource, but only once colorModified is set; Default runs ColorSelectClickListener.
 */
package com.pelvorix.android.ui.theme;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.base.HomeAsBackActivity;
import com.pelvorix.android.ui.view.ColorPickerHueView;
import com.pelvorix.android.ui.view.ColorPickerView;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.List;

/**
 * Edits one of the theme's colours (extra "target", 1 to 5, as in ThemeActivity's rows).
 */
public class ThemeColorActivity extends HomeAsBackActivity {
    static final String EXTRA_TARGET = "target";
    // The colour resource each target stands for; index 0 is unused.
    static final int[] TARGET_COLORS = {0, R.color.background_default, R.color.main_content_text,
            R.color.access_tab_bg, R.color.access_content_bg, R.color.access_text};

    int colorTarget;
    boolean colorModified;
    ColorPickerView colorPickerView;
    ColorPickerHueView hueView;
    View previewView;
    GradientDrawable previewDrawable = new GradientDrawable();
    private int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_color_activity);
        // Must lie in 1..5 to index a colour in TARGET_COLORS; a missing extra gives 1, the
        // background colour.
        colorTarget = getIntent().getIntExtra(EXTRA_TARGET, 1);
        colorPickerView = (ColorPickerView) findViewById(R.id.color_picker);
        hueView = (ColorPickerHueView) findViewById(R.id.hue_picker);
        previewView = findViewById(R.id.color_preview);

        color = ThemeHelper.getInstance(this).getColor(TARGET_COLORS[colorTarget]);
        colorPickerView.setColor(color);
        hueView.setHue(color);
        previewDrawable.setColor(color);
        // Later setColor calls on previewDrawable recolour the preview without setting a new
        // background.
        previewView.setBackgroundDrawable(previewDrawable);
        colorPickerView.setOnColorChangedListener(new ColorChangeListener(this));
        hueView.setOnHueChangedListener(new HueChangeListener(this));
    }

    /**
     * Default and Apply, in the action bar or the bottom toolbar.
     */
    @Override
    protected void onMenuItemsLoaded(List<ViewInfo> menuItems) {
        // Each menu entry wraps a button listener in ColorMenuListener, which calls it with a null
        // view.
        menuItems.add(new ViewInfo(R.drawable.toolbar_cancel, R.string.theme_default)
                .setOnMenuItemClickListener(new ColorMenuListener(new ColorSelectClickListener(this))));
        menuItems.add(new ViewInfo(R.drawable.toolbar_paste, R.string.theme_apply_change)
                .setOnMenuItemClickListener(new ColorMenuListener(new SaveClickListener(this))));
    }

    void applyColor(int color) {
        this.color = color;
    }

    int getResColor(int id) {
        return getResources().getColor(id);
    }

    void saveThemeColors() {
        // Nothing is written while colorModified is false, so ThemeHelper keeps returning the
        // resource's colour for an unedited target.
        if (colorModified) {
            ThemeHelper.getInstance(this).saveColor(TARGET_COLORS[colorTarget], color);
        }
    }
}
