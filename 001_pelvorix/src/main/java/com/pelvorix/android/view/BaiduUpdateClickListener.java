package com.pelvorix.android.view;

import android.content.Intent;
import android.view.View;

/**
 * The update list's button: the installed app store app opens, to update the listed apps there.
 */
class BaiduUpdateClickListener implements View.OnClickListener {
    final AppUpdateView owner;

    BaiduUpdateClickListener(AppUpdateView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = owner.activity.getPackageManager().getLaunchIntentForPackage("com.baidu.appsearch");
        if (intent != null) {
            owner.activity.startActivity(intent);
        }
    }
}
