package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.pelvorix.android.pop.prp.R;

/**
 * A net drive type picked in the chooser: its sign-in starts (the cloud disk offers two kinds of
 * account first).
 */
class NetworkItemClickListener implements AdapterView.OnItemClickListener {
    final NetworkChooserDialog owner;
    final Context context;

    NetworkItemClickListener(NetworkChooserDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String type = (String) parent.getItemAtPosition(position);
        owner.dialog.dismiss();
        if ("pcs".equals(type)) {
            NetworkChooserDialog.showLoginOptions(owner, position, context.getString(R.string.pcs_login_title));
        } else {
            new NetdiskSignInDialog(owner, type).show();
        }
    }
}
