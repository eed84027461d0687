/*
 * Builds a vertical list of tappable rows in code, one per theme colour. Row i gets target i + 1,
 * and its ThemeRowClickListener calls editColor, which starts ThemeColorActivity with that target
 * as an extra; the order of TITLES has to match ThemeColorActivity's TARGET_COLORS for each row to
 * edit its own colour.
 */
package com.pelvorix.android.ui.theme;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.prp.R;

/**
 * The theme's colours, one row each; a row opens ThemeColorActivity on its colour.
 */
public class ThemeActivity extends ESActivity {
    // Row titles in target order (1 to 5).
    private static final int[] TITLES = {R.string.theme_bg_color, R.string.theme_text_color,
            R.string.theme_modify_navi_tab, R.string.theme_modify_navi_content,
            R.string.theme_modify_navi_text};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.theme_modify);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // 8 dp, e.g. 16 px at density 2; rows get twice that on the sides.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TITLES.length; i++) {
            TextView row = new TextView(this);
            row.setText(TITLES[i]);
            row.setBackgroundResource(R.drawable.theme_setnetwork_bg);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setOnTouchListener(new ThemeTouchListener(this, padding));
            row.setOnClickListener(new ThemeRowClickListener(this, i + 1));
            list.addView(row);
        }
        setContentView(list);
    }

    void editColor(int target) {
        // The target travels as an int extra under EXTRA_TARGET; the editor falls back to 1 when
        // it is missing.
        startActivity(new Intent(this, ThemeColorActivity.class)
                .putExtra(ThemeColorActivity.EXTRA_TARGET, target));
    }
}
