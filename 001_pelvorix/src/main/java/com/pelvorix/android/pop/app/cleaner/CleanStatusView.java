package com.pelvorix.android.pop.app.cleaner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The line above the cleaning list that counts down the size still to clean.
 */
public class CleanStatusView extends TextView {

    public CleanStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the line, as the countdown starts.
     */
    public void update() {
        setVisibility(VISIBLE);
    }
}
