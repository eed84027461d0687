package com.pelvorix.android.pop.app;

import android.preference.Preference;

/**
 * "Delete saved text": shows the progress dialog 102 and deletes the saved text off the UI thread.
 */
class DeleteTextClickListener implements Preference.OnPreferenceClickListener {
    final PopPreferenceActivity activity;

    DeleteTextClickListener(PopPreferenceActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference preference) {
        this.activity.showDialog(102);
        new DeleteTextThread(this.activity).start();
        return true;
    }
}
