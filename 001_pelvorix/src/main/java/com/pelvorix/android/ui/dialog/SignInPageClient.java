package com.pelvorix.android.ui.dialog;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Follows the sign-in pages until one leads to the address that carries the sign-in's code.
 */
class SignInPageClient extends WebViewClient {
    final NetdiskSignInDialog owner;

    SignInPageClient(NetdiskSignInDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String code = Uri.parse(url).getQueryParameter("code");
        if (code == null) {
            return false;
        }
        owner.onCode(code);
        return true;
    }
}
