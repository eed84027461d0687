/*
 * Styles a floating action button once and afterwards only refreshes it. The first applyTheme call
 * picks one of two color pairs, sets a fixed text size, the icon and a default warn ratio, then
 * starts a MemoryThresholdThread, which reads the threshold preference and memory usage and posts
 * them back to the button through WarnPercentUpdater.
 */
package com.pelvorix.android.ui.controller;

import android.content.res.ColorStateList;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.controller.widget.ESFloatingActionButton;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.view.filter.ViewInfo;

public class FloatingButtonThemer {

  /**
   * Set after the first styling pass; later applyTheme calls go straight to refresh, so
   * useNormalColors, th and vi only matter on the first call.
   */
  private boolean colorsApplied;
  FileExplorerActivity activity;
  ESFloatingActionButton floatingButton;

  public FloatingButtonThemer(FileExplorerActivity activity, ESFloatingActionButton floatingButton) {
    this.colorsApplied = false;
    this.activity = activity;
    this.floatingButton = floatingButton;
  }

  public void applyTheme(ViewInfo vi, ThemeHelper th, boolean useNormalColors) {
    if (!colorsApplied) {
      final ColorStateList normalColor;
      final ColorStateList warnColor;
      if (useNormalColors) {
        normalColor = new ColorStateList(new int[1][1], new int[]{
                th.getColor(R.color.home_cleaner_float_action_button_color)
        });
        warnColor = new ColorStateList(new int[1][1], new int[]{
                th.getColor(R.color.home_cleaner_float_action_button_warn_color)
        });
      } else {
        normalColor = new ColorStateList(new int[1][1], new int[]{
                th.getColor(R.color.home_cleaner_float_action_button_hightlight_color)
        });
        warnColor = new ColorStateList(new int[1][1], new int[]{
                th.getColor(R.color.home_cleaner_float_action_button_warn_hightlight_color)
        });
      }
      floatingButton.setNormalColor(normalColor);
      floatingButton.setWarnColor(warnColor);
      // Provisional ratio until the thread posts the preference value, which is 70 percent by
      // default and so gives the same 0.7.
      floatingButton.setWarnPercent(0.7f);
      floatingButton.setTextSize(14.0f);
      floatingButton.setNeedRotateWhenWarn(true);
      floatingButton.setIcon(vi.getIcon(), 30.0f);

      Thread t = new MemoryThresholdThread(this);
      t.start();
      colorsApplied = true;
    } else {
      floatingButton.refresh();
    }
  }
}
