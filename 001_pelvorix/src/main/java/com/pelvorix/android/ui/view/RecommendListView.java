package com.pelvorix.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The list of recommended apps.
 */
public class RecommendListView extends LinearLayout {
    final Context context;
    boolean popupStyle;

    public RecommendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** Rows drawn for a dialog's background. */
    public void setDialogStyle(boolean popupStyle) {
        this.popupStyle = popupStyle;
    }
}
