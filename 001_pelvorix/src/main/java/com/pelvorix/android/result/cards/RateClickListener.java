package com.pelvorix.android.result.cards;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;

import com.pelvorix.android.pop.CleanHistory;
import com.pelvorix.android.pop.utils.PackageUtils;

/**
 * Rate button: remembers that the user rated and opens the app's market page, if a market is
 * there.
 */
class RateClickListener implements View.OnClickListener {
    final Context context;

    RateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        CleanHistory.getInstance(context).setRated(true);
        try {
            PackageUtils.openMarketPage(context, context.getPackageName(), "pname");
        } catch (ActivityNotFoundException e) {
        }
    }
}
