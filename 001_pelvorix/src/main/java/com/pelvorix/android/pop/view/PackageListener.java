package com.pelvorix.android.pop.view;

import android.content.Context;
import android.content.Intent;

/**
 * Told of the package broadcasts the explorer receives.
 */
public interface PackageListener {
    void onPackageInstalled(Context context, Intent intent);

    void onPackageUpdated(Context context, Intent intent);

    void onPackageRemoved(Context context, Intent intent);
}
