package com.pelvorix.android.ui.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pelvorix.android.ui.a.MenuItem2;
import com.pelvorix.android.ui.guesture.GestureConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps that can be started into the adapter's app group, then tells its callback.
 */
class AppListLoadThread extends Thread {
    final GestureActionAdapter adapter;

    AppListLoadThread(GestureActionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        PackageManager pm = adapter.context.getPackageManager();
        List<MenuItem2> apps = new ArrayList<MenuItem2>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            if (pm.getLaunchIntentForPackage(app.packageName) != null) {
                apps.add(new MenuItem2(pm.getApplicationLabel(app).toString(), GestureConfig.START_APP + app.packageName));
            }
        }
        adapter.apps.addAll(apps);
        // message 1 with arg2 0: the list is complete
        adapter.callback.sendMessage(adapter.callback.obtainMessage(1, 0, 0));
    }
}
