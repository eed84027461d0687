package com.pelvorix.android.ui.dialog;

import android.content.Context;

/**
 * Adds a Windows share server (SMB) of the LAN.
 */
public class LanServerDialog extends NewServerDialog {

    public LanServerDialog(Context context) {
        super(context, "smb", true);
    }
}
