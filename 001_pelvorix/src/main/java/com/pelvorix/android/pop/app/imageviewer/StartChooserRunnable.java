/*
 * Checks with the package manager whether any activity accepts the intent. If none does, it shows
 * a short toast with noAppRes. Otherwise it starts a chooser titled with titleRes.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Lets the user pick the app for an intent; says so when no app takes it.
 */
class StartChooserRunnable implements Runnable {
    final Activity activity;
    final Intent intent;
    final int titleRes;
    final int noAppRes;

    StartChooserRunnable(Activity activity, Intent intent, int titleRes, int noAppRes) {
        this.activity = activity;
        this.intent = intent;
        this.titleRes = titleRes;
        this.noAppRes = noAppRes;
    }

    @Override
    public void run() {
        if (activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            ToastHelper.showResText(activity, noAppRes, Toast.LENGTH_SHORT);
        } else {
            activity.startActivity(Intent.createChooser(intent, activity.getText(titleRes)));
        }
    }
}
