/*
 * Opens its storage path in the activity when the item is tapped, then records two analytics
 * events.
 */
package com.pelvorix.android.ui.homepage.storage;

import android.view.View;

import com.pelvorix.android.util.Analytics;

class PathClickListener implements View.OnClickListener {
    DeviceBlock owner;
    String path;

    PathClickListener(DeviceBlock owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    public void onClick(View view) {
        this.owner.activity.openPath(this.path);
        Analytics.trackEvent("Home_Sdcard", "Home_Sdcard");
        Analytics.trackUniqueEvent("Home_Sdcard_UV", "Home_Sdcard_UV");
    }
}
