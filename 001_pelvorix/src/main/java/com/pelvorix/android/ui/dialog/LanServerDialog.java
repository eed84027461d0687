package com.pelvorix.android.ui.dialog;

import android.content.Context;

import com.pelvorix.android.pop.prp.R;

/**
 * Adds a Windows share server (SMB) of the LAN, or scans the LAN for them.
 */
public class LanServerDialog extends NewServerDialog {

    public LanServerDialog(Context context) {
        super(context, "smb", true);
        dialog.setMiddleButton(context.getString(R.string.action_scan), new LanScanClickListener(this));
    }
}
