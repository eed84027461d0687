/*
 * When the rating button is pressed, dismisses the dialog, opens this app's market page and
 * records an analytics event.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.pop.utils.PackageUtils;
import com.pelvorix.android.util.Analytics;

class GoRatingListener implements DialogInterface.OnClickListener {
    final RatingDialog dialog;

    GoRatingListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Any exception from opening the market page is swallowed. In that case the analytics
        // event is skipped, because it comes after the call inside the same try block.
        try {
            PackageUtils.openMarketPage(this.dialog.context, this.dialog.context.getPackageName(), "pname");
            Analytics analytics = Analytics.getInstance();
            if (analytics != null) {
                analytics.trackEvent("Go_Rating", "Go_Rating");
            }
        } catch (Exception e) {
        }
    }
}
