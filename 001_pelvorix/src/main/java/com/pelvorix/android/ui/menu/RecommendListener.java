/*
 * Menu handler that opens RecommAcitivity in a new task through the activity's launchIntent and
 * passes a title extra. It then logs a Recommend_Show event when an Analytics instance exists.
 */
package com.pelvorix.android.ui.menu;

import android.content.Intent;
import android.view.MenuItem;

import com.pelvorix.android.pop.app.RecommAcitivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.Analytics;

class RecommendListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    RecommendListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        Intent localIntent = new Intent(this.host.activity, RecommAcitivity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The extra carries the resource id as an int, not the resolved text.
        localIntent.putExtra("com.pelvorix.intent.extra.TITLE", R.string.toolbar_toolkit);

        this.host.activity.launchIntent(localIntent);

        Analytics localAnalytics = Analytics.getInstance();
        if (localAnalytics != null) {
            localAnalytics.trackEvent("Recommend_Show", "Recommend_Show");
        }
        return true;
    }
}
