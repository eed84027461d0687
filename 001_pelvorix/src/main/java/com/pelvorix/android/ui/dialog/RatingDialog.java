/*
 * Builds and shows a rate-the-app prompt with a rating button and a feedback button.
 * maybeShowRating decides from stored launch history whether to show it at all.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;

import com.pelvorix.android.pop.CleanHistory;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;

public class RatingDialog {
    Context context;
    private AppDialog dialog;

    public RatingDialog(Context context) {
        this.context = context;
        buildDialog();
    }

    public static void maybeShowRating(Context context) {
        CleanHistory history = CleanHistory.getInstance(context);
        if (FexApplication.getInstance().isRatingEnabled()) {
            boolean rated = history.isRated();
            int launches = history.getLaunchCount();
            // It is shown once, after more than five launches, so a count of 6 shows it and 5 does
            // not. rated is set right after show(), whichever button the user picks later.
            if (!rated && launches > 5) {
                new RatingDialog(context).show();
                history.setRated(true);
            }
        }
    }

    private void buildDialog() {
        this.dialog = new DialogBuilder(this.context).setTitle(R.string.rating_title).setMessage(R.string.rating_message).setNegativeButton(R.string.about_feedback, new FeedbackListener(this)).setPositiveButton(R.string.rating_confirm, new GoRatingListener(this)).create();
    }

    public void show() {
        // Guards against a missing dialog.
        if (this.dialog != null) {
            this.dialog.show();
        }
    }
}
