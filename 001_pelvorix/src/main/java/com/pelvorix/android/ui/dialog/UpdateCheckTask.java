package com.pelvorix.android.ui.dialog;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.RecommendServerConfig;

import org.json.JSONObject;

/**
 * The update check's request: this app's package and version code go to the server, whose answer
 * the dialog shows (null when it can't be had); a newer version of a package on the update ignore
 * list is not offered.
 */
class UpdateCheckTask extends AsyncTask<Void, Void, JSONObject> {
    final UpdateCheckDialog dialog;

    UpdateCheckTask(UpdateCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        try {
            PackageInfo info = dialog.activity.getPackageManager().getPackageInfo(dialog.activity.getPackageName(), 0);
            String url = RecommendServerConfig.resolve(dialog.url);
            if (url == null) {
                return null;
            }
            return new JSONObject(RecommendServerConfig.fetch(url + (url.contains("?") ? "&" : "?")
                    + "package=" + info.packageName + "&code=" + info.versionCode));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject answer) {
        if (answer == null) {
            dialog.setMessage(dialog.getString(R.string.upgrade_net_error));
        } else if (answer.optBoolean("newer") && !AppContext.getUpdateIgnoreList(dialog.activity).contains(dialog.activity.getPackageName())) {
            JSONObject app = answer.optJSONObject("app");
            dialog.setMessage(dialog.getString(R.string.new_version) + " " + app.optString("versionName"));
            dialog.setRightButton(dialog.getString(R.string.action_upgrade_now), new UpgradeClickListener(dialog, app.optString("packageName")));
        } else {
            dialog.setMessage(dialog.getString(R.string.upgrade_is_latest));
        }
    }
}
