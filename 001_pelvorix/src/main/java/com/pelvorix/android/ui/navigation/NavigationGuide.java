/*
 * Shows the main screen's tips as a list dialog with one OK button and returns the dialog so the
 * caller can keep or dismiss it.
 */
package com.pelvorix.android.ui.navigation;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.AppDialog;

/**
 * The guide to the main screen's gestures and places: its tips in one dialog.
 */
public class NavigationGuide {
    /**
     * The rows appear in this order; adding a tip here adds a row to the dialog.
     */
    private static final int[] TIPS = {R.string.guideline_slide_to_quick, R.string.guideline_longpress_to_edit,
            R.string.guideline_drag_to_share, R.string.guideline_zoom_to_switch, R.string.guideline_layout_settings};

    public static AppDialog show(FileExplorerActivity activity) {
        String[] tips = new String[TIPS.length];
        for (int i = 0; i < TIPS.length; i++) {
            tips[i] = activity.getString(TIPS[i]);
        }
        AppDialog dialog = new AppDialog(activity);
        dialog.setTitle(activity.getString(R.string.navigation_guide_title));
        // No row listener is set, so tapping a tip does nothing.
        dialog.setItems(tips, -1, null);
        dialog.setSelectable(false);
        dialog.setSingleButton(activity.getString(R.string.confirm_ok), null);
        dialog.show();
        return dialog;
    }
}
