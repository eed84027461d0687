/*
 * Created by the update check when the server reports a newer version; it keeps the package name
 * the server sent and, on click, closes the check dialog before opening the market URL for that
 * package.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.pop.app.IntentHelper;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;

/**
 * Opens the newer version's store page.
 */
class UpgradeClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckDialog dialog;
    final String packageName;

    UpgradeClickListener(UpdateCheckDialog dialog, String packageName) {
        this.dialog = dialog;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
        dialog.activity.startActivity(IntentHelper.fromUrl(ThumbnailLoader.getMarketUrl(packageName)));
    }
}
