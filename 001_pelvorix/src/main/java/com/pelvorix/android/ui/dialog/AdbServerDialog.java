package com.pelvorix.android.ui.dialog;

import android.content.Context;

/**
 * Adds a remote device reached over ADB: its address and port.
 */
public class AdbServerDialog extends NewServerDialog {

    public AdbServerDialog(Context context) {
        super(context, "adb", true);
    }
}
