package com.pelvorix.fs.impl.adb;

import android.content.Context;

import com.pelvorix.android.pop.prp.R;

/**
 * Explains the failure codes of a package install on the remote device (Android's
 * INSTALL_FAILED_* codes).
 */
public final class AdbErrorHelper {
    private AdbErrorHelper() {
    }

    /**
     * Null for a code without an explanation.
     */
    public static String getErrorMessage(Context context, int errorCode) {
        switch (errorCode) {
            case -1:
                return context.getString(R.string.apk_install_failed_already_exist);
            case -2:
                return context.getString(R.string.apk_install_failed_invalid_apk);
            case -4:
                return context.getString(R.string.apk_install_failed_insufficient_storage);
            case -10:
                return context.getString(R.string.apk_install_failed_update_couldnt_delete);
            default:
                return null;
        }
    }
}
