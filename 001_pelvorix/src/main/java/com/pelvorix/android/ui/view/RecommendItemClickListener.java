/*
 * Handles clicks on a recommendation row or its install/stop button, finding the item through the
 * position stored in the view's tag. The item's retryCount picks the action: 1 or 5 stops a
 * download, 0, 2 or 7 launches, opens or downloads the app, 3 opens the store page and 4 downloads
 * again; other values do nothing. Store links are opened directly, resolved on a background
 * thread, or followed in a popup web view with a timeout and Back handling.
 */
package com.pelvorix.android.ui.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.pelvorix.android.pop.app.IntentHelper;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.PackageUtils;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;

class RecommendItemClickListener implements OnClickListener {

	final RecommendListView list;

	RecommendItemClickListener(final RecommendListView list) {
		this.list = list;
	}

	public void onClick(View v) {
		String url;
		// RecommendAdapter sets this tag on both the row and its button.
		int position = (int) ((Integer) v.getTag());

		if (list.items[position].retryCount == 1
				|| list.items[position].retryCount == 5) {
			// Example: a click that started a download left retryCount at 5; the next click stops
			// it, resets it to 0 and refreshes the row.
			list.stopDownload(position);
			list.items[position].retryCount = 0;
			list.updateItemView((View) list.itemViews.get(position), list.items[position]);
		} else if (list.items[position].retryCount == 0
				|| list.items[position].retryCount == 2
				|| list.items[position].retryCount == 7) {

			// State 3 launches the installed package; nothing happens if it has no launch intent.
			if (list.items[position].state == 3) {
				// launch app
				Intent intent = list.context.getPackageManager()
						.getLaunchIntentForPackage(
								list.items[position].packageName);
				if (intent != null) {
					list.context.startActivity(intent);
				}
			} else {
				if (list.items[position].getActionUrl() != null) {

					if (list.directMarket) {
						list.items[position].enabled = true;
						String untestedUrl = list.items[position].getActionUrl();
						if (untestedUrl.startsWith("market://")) {
							list.openMarketUrl(position,
									list.items[position].getActionUrl(), null);
						} else {
							// 6 makes the adapter hide the button and show the spinner until the
							// resolved URL is opened.
							list.items[position].retryCount = 6;
							list.adapter.notifyDataSetChanged();
							new UrlResolveThread(this, untestedUrl, position)
									.start();
						}
					} else {
						// follow the link in a web view until it reaches a store URL
						View viewBox = LayoutInflaterProvider
								.from(list.context)
								.inflate(R.layout.switch_google_play,
										null);
						// The last argument makes the popup focusable, so key events reach the web
						// view inside it.
						final PopupWindow popup = new PopupWindow(viewBox,
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT, true);
						// shown over the list: the popup's own view has no window to anchor it
						popup.showAtLocation(list, Gravity.CENTER, 0, 0);

						ProgressBar bar = (ProgressBar) viewBox
								.findViewById(R.id.progress_bar);
						bar.setIndeterminate(true);

						WebView web = (WebView) viewBox
								.findViewById(R.id.switch_google_play_webview);
						WebSettings settings = web.getSettings();
						settings.setJavaScriptEnabled(true);
						// One-element arrays let the web view client, timeout task and back-key
						// listener see each other's flags.
						final boolean[] errorFlag = new boolean[1];
						final boolean[] redirectFlag = new boolean[1];
						final boolean useMarket = PackageUtils
								.isPackageInstalled("com.android.vending");
						final Runnable timeoutTask = new MarketSwitchTimeoutRunnable(
								this, redirectFlag, errorFlag, popup);

						web.setWebViewClient(new PlayStoreWebViewClient(this,
								errorFlag, redirectFlag, useMarket, position,
								popup, timeoutTask));

						// The back listener gets errorFlag, so a Back press also stops later
						// redirects and the timeout toast.
						web.setOnKeyListener(new BackKeyDismissListener(this,
								popup, errorFlag));
						web.loadUrl(list.items[position].getActionUrl());
					}
				} else {
					// With no action URL the download starts here, and retryCount 5 lets the next
					// click stop it.
					list.items[position].size = 0;
					list.items[position].retryCount = 5;
					list.updateItemView((View) list.itemViews.get(position), list.items[position]);
					ThumbnailLoader.getInstance().download(list.items[position]);
				}
			}
		} else if (list.items[position].retryCount == 3) {
			url = ThumbnailLoader.getMarketUrl(list.items[position].packageName);
			Intent intent = IntentHelper.fromUrl(url);
			list.context.startActivity(intent);
		} else if (list.items[position].retryCount == 4) {
			ThumbnailLoader.getInstance().download(list.items[position]);
		}
		v.invalidate();
	}
}
