package com.pelvorix.android.ui.appsearch;

import android.content.Context;

/**
 * The app store app through which listed apps can be updated: where it can be downloaded from,
 * once that is known (nothing has fetched it yet: null).
 */
public class AppSearchHelper {
    private static AppSearchHelper instance;
    private String downloadInfo;

    private AppSearchHelper(Context context) {
    }

    public static synchronized AppSearchHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppSearchHelper(context.getApplicationContext());
        }
        return instance;
    }

    public String getDownloadInfo() {
        return downloadInfo;
    }
}
