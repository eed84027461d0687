/*
 * Gives callers the running platform's API level from Build.VERSION.
 */
package com.pelvorix.android.pop;

import android.os.Build;

public class AndroidVersion {

    /**
     * The platform's API level.
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
