/*
 * Handles the confirm button of the create-folder dialog. It makes the folder at the activity's
 * inputPath and, on success, hands that path to the change listener of the preference chosen by
 * inputPathType.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;
import android.preference.EditTextPreference;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

import java.io.File;

/**
 * Creates the folder last typed and, once it exists, sets it on the preference it was typed for.
 */
class PathCreateListener implements DialogInterface.OnClickListener {
    final PopPreferenceActivity activity;

    PathCreateListener(PopPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // mkdirs also returns false when the folder already exists, so that case shows the error
        // toast too.
        if (activity.inputPath == null || !new File(activity.inputPath).mkdirs()) {
            ToastHelper.showResText(activity, R.string.path_create_error, 1);
            return;
        }
        // Type 2 selects pathPreference; any other type selects the second one.
        EditTextPreference preference = activity.inputPathType == 2 ? activity.pathPreference
                : activity.secondPathPreference;
        preference.getOnPreferenceChangeListener().onPreferenceChange(preference, activity.inputPath);
    }
}
