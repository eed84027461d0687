package com.pelvorix.android.ui.view;

import java.util.regex.Pattern;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;

class PlayStoreWebViewClient extends WebViewClient {

	final RecommendItemClickListener listener;
	final boolean[] errorFlag;
	final boolean[] redirectFlag;
	final boolean useMarket;
	final int position;
	final PopupWindow popup;
	final Runnable timeoutTask;

	PlayStoreWebViewClient(RecommendItemClickListener listener,
			boolean[] errorFlag, boolean[] redirectFlag, boolean useMarket,
			int position, PopupWindow popup, Runnable timeoutTask) {
		this.listener = listener;
		this.errorFlag = errorFlag;
		this.redirectFlag = redirectFlag;
		this.useMarket = useMarket;
		this.position = position;
		this.popup = popup;
		this.timeoutTask = timeoutTask;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Each finished page starts a 4000 ms wait; if no store link turns up, the timeout task
		// closes the popup.
		listener.list.postDelayed(timeoutTask, 4000);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// A new page load means the redirect chain is still moving, so the pending timeout is
		// cancelled.
		listener.list.removeCallbacks(timeoutTask);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Set first so that later redirect callbacks do nothing.
		errorFlag[0] = true;
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
		ToastHelper.showText(
				listener.list.context,
				listener.list.context.getResources().getString(
						R.string.failed_to_switch_google_play)
						+ ":\n" + description, Toast.LENGTH_SHORT);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!errorFlag[0]) {
			if (url != null && url.startsWith("market://")) {
				redirectFlag[0] = true;
				if (!useMarket && url.startsWith("market://details?")) {
					String finalUrl = url.replaceFirst(
							Pattern.quote("market://details?"),
							"https://play.google.com/store/apps/details?");
					listener.list.openMarketUrl(position,
							finalUrl, null);
				} else {
					// Other market links go out unchanged, together with the row's original action
					// URL.
					listener.list.openMarketUrl(
							position, url,
							listener.list.items[position]
									.getActionUrl());
				}
				if (popup != null && popup.isShowing()) {
					popup.dismiss();
				}
			} else if (url != null
					&& url.startsWith("https://play.google.com/store/apps/details?")) {
				String finalUrl = url;
				if (useMarket) {
					finalUrl = finalUrl
							.replaceFirst(
									Pattern.quote("https://play.google.com/store/apps/details?"),
									"market://details?");
				}
				redirectFlag[0] = true;
				listener.list.openMarketUrl(position, finalUrl,
						null);
				if (popup != null && popup.isShowing()) {
					popup.dismiss();
				}
			} else {
				// Non-store URLs load in this same view; returning true below stops the web view
				// from loading them on its own.
				view.loadUrl(url);
			}
		}
		return true;
	}
}
