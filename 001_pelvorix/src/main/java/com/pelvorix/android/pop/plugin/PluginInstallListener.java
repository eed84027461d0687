/*
 * Positive button of the plugin install dialog built by PluginInstaller.showInstallDialog. It
 * closes the dialog, opens the plugin's store page and then always runs the waiting action.
 */
package com.pelvorix.android.pop.plugin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Install: opens the plugin's store page, then runs what waits for it.
 */
class PluginInstallListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String type;
    final Runnable then;

    PluginInstallListener(Activity activity, String type, Runnable then) {
        this.activity = activity;
        this.type = type;
        this.then = then;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + PluginInstaller.PACKAGE_PREFIX + type)));
        } catch (ActivityNotFoundException e) {
            // No app can handle market links, so only an error toast is shown.
            ToastHelper.showResText(activity, R.string.app_type_error, Toast.LENGTH_SHORT);
        }
        // This runs whether or not the store page opened.
        then.run();
    }
}
