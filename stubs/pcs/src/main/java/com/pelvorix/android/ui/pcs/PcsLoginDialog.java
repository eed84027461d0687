package com.pelvorix.android.ui.pcs;

// Stand-in: the cloud disk (PCS) sign-in dialog, whose sign-in page can't be had. It asks to
// sign in; OK signs the stand-in account in through PcsLoginHelper, Cancel ends the sign-in
// unsigned. The listener hears either end.

import android.content.Context;
import android.content.DialogInterface;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

public class PcsLoginDialog extends AppDialog implements DialogInterface.OnClickListener {
    private PcsLoginListener listener;

    public PcsLoginDialog(Context context) {
        super(context);
        setTitle(getString(R.string.pcs_login_title));
        setConfirmButton(getString(R.string.confirm_ok), this);
        setCancelButton(getString(R.string.confirm_cancel), this);
    }

    public void setListener(PcsLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            new PcsLoginHelper(getContext(), false, listener).start(false);
        } else if (listener != null) {
            listener.onLoginResult(false, null, getString(R.string.pcs_login_cancel));
        }
    }
}
