package com.pelvorix.android.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.fs.impl.server.ScannedServers;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A window showing a web page (an http or https path): its title, its loads, the scroll position
 * of each page seen; a video link offers to download or share it.
 */
public class WebViewWrapper extends BaseExplorerView {
    /** Asks the market's pages in the device's language. */
    static final String urlSuffix = "?hl=" + Locale.getDefault().getLanguage();

    VideoEnabledWebView webView;
    boolean loading;
    boolean loaded;
    /** The scroll position of each page left, by the hash of its address. */
    final Map<Integer, Integer> scrollPositions = new HashMap<Integer, Integer>();
    final Handler uiHandler = new Handler(Looper.getMainLooper());
    private String titleText;

    public WebViewWrapper(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity, options, listener);
        webView = new VideoEnabledWebView(activity);
        webView.setWebViewClient(new WebViewWrapperClient(this));
        ((ViewGroup) rootView).addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static boolean isWebPath(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    @Override
    public void browseTo(String path) {
        if (rootPath == null) {
            rootPath = path;
        }
        updateUrl(path);
        webView.loadUrl(path);
    }

    @Override
    public void listCurrentDir(boolean force) {
        if (webView != null && currentPath != null && (force || (!loaded && !loading))) {
            webView.loadUrl(currentPath);
        }
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public boolean isRefreshing() {
        return loading;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onClose() {
        super.onClose();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /** The page's title, else fallback, else its address (its host only with hostOnly). */
    String getPageTitle(String fallback, boolean hostOnly) {
        String title = webView == null ? null : webView.getTitle();
        if (title != null && title.length() > 0) {
            return title;
        }
        if (fallback != null) {
            return fallback;
        }
        return hostOnly && currentPath != null ? Uri.parse(currentPath).getHost() : currentPath;
    }

    /** The title the window shows, null before a page has loaded. */
    public String getTitleText() {
        return titleText;
    }

    void setTitleText(String title) {
        titleText = title;
    }

    /** A page now at url: the page left keeps its scroll position. */
    void updateUrl(String url) {
        if (url == null || url.equals(currentPath)) {
            return;
        }
        if (currentPath != null && webView != null) {
            scrollPositions.put(currentPath.hashCode(), webView.getScrollY());
        }
        currentPath = url;
    }

    /** A closed window loads nothing. */
    boolean canLoad(String url) {
        return webView != null && url != null;
    }

    /** Back and forward follow the page's history. */
    void updateNavigation() {
        activity.invalidateOptionsMenu();
    }

    /**
     * A video link offers to download or share it; a link no web page opens (market:, mailto:...)
     * goes to the app that takes it. True when handled here.
     */
    boolean handleSpecialUrl(String url) {
        if (isVideoUrl(url)) {
            AppDialog dialog = new AppDialog(activity);
            dialog.setTitle(Uri.parse(url).getLastPathSegment());
            dialog.setItems(new String[]{activity.getString(R.string.action_download), activity.getString(R.string.action_share)},
                    -1, new LinkActionClickListener(activity, url));
            dialog.setSelectable(false);
            dialog.show();
            return true;
        }
        if (!isWebPath(url) && !url.startsWith("about:") && !url.startsWith("data:")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // nothing takes it: the page stays
            }
            return true;
        }
        return false;
    }

    static boolean isVideoUrl(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return type != null && type.startsWith("video/");
    }

    /** The market's pages are asked in the device's language, once. */
    boolean needsUrlSuffix(String url) {
        String market = ScannedServers.getInstance().getPagePath("Market");
        return url.startsWith(market) && !url.contains("hl=");
    }
}
