package com.pelvorix.android.ui.dialog;

import android.webkit.WebView;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.impl.netfs.NetFsConnector;

/**
 * A net drive's sign-in page; once it sends back its code, the account is added to the server
 * list.
 */
class NetdiskSignInDialog {
    final NetworkChooserDialog chooser;
    final String type;
    final WebView page;
    private final AppDialog dialog;

    NetdiskSignInDialog(NetworkChooserDialog chooser, String type) {
        this.chooser = chooser;
        this.type = type;
        page = new WebView(chooser.context);
        page.setWebViewClient(new SignInPageClient(this));
        dialog = new DialogBuilder(chooser.context).setTitle(R.string.pcs_login_title).setContentView(page)
                .setNegativeButton(R.string.confirm_cancel, null).create();
    }

    void show() {
        String url = NetFsConnector.getDrive(type).getOAuthLoginUrl();
        if (url == null) {
            ToastHelper.showResText(chooser.context, R.string.error_oauth_get_url, Toast.LENGTH_SHORT);
            return;
        }
        dialog.show();
        page.loadUrl(url);
    }

    /** The page sent the sign-in's code: the account is saved off the UI thread. */
    void onCode(String code) {
        dialog.dismiss();
        new Thread(new AccountSaveRunnable(this, code)).start();
    }
}
