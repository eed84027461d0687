package com.pelvorix.android.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvorix.fs.util.listing.ListingOptions;

/**
 * A window showing a web page ("http://", "https://") instead of a folder's items; its path is
 * the page's address.
 */
public class WebViewWrapper extends BaseExplorerView {
    private final WebView webView;

    public WebViewWrapper(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity, options, listener);
        recyclerView.setVisibility(View.GONE);
        webView = new WebView(activity);
        ((ViewGroup) rootView).addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static boolean isWebPath(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    @Override
    public void browseTo(String path) {
        currentPath = path;
        webView.loadUrl(path);
        if (loadListener != null) {
            loadListener.onLoadFinished(this, false);
        }
    }

    @Override
    public void listCurrentDir(boolean force) {
        webView.reload();
    }
}
