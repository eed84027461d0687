package com.pelvorix.fs.impl.local;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelvorix.android.pop.app.host.ActivityHost;
import com.pelvorix.android.pop.esclasses.ActivityResultListener;
import com.pelvorix.android.util.DeviceUtil;

/**
 * Takes the picker's answer: keeps the grant across restarts and hands the folder on. It removes
 * itself afterwards, posted, since the host is going through its listeners at the time.
 */
class TreeResultListener implements ActivityResultListener, Runnable {
    final ActivityHost host;
    final TreeAccessCallback callback;

    TreeResultListener(ActivityHost host, TreeAccessCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != TreeAccessHelper.REQUEST_OPEN_TREE) {
            return;
        }
        DeviceUtil.runOnUiThread(this);
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (uri != null) {
            host.getContext().getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        callback.onTreeUri(uri);
    }

    @Override
    public void run() {
        host.removeResultListener(this);
    }
}
