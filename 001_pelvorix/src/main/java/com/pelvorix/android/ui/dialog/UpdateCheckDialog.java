package com.pelvorix.android.ui.dialog;

import android.app.Activity;

import com.pelvorix.android.pop.prp.R;

/**
 * Asks the update server whether a newer version of this app is out, and says so: its version with
 * a button that opens it in the store, or that this one is the latest. mode 1 is a check the user
 * asked for.
 */
public class UpdateCheckDialog extends AppDialog {
    final Activity activity;
    final int mode;
    final String url;

    public UpdateCheckDialog(Activity activity, int mode, String url) {
        super(activity);
        this.activity = activity;
        this.mode = mode;
        this.url = url;
        setTitle(activity.getString(R.string.app_check_update));
        setMessage(activity.getString(R.string.upgrade_checking));
    }

    @Override
    public void show() {
        super.show();
        new UpdateCheckTask(this).execute();
    }
}
