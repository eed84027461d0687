package com.pelvorix.fs.impl.app;

import org.json.JSONObject;

/**
 * The newer version of an installed app that the update server offers: its version name and
 * download size, from the server's entry.
 */
class NewVersion implements LinkedItem {
    final String appName;
    final JSONObject entry;

    NewVersion(String appName, JSONObject entry) {
        this.appName = appName;
        this.entry = entry;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return entry.optString("versionName");
    }

    public long getLastModified() {
        return 0;
    }

    public long getSize() {
        return entry.optLong("size");
    }

    public boolean isNewer() {
        return true;
    }
}
