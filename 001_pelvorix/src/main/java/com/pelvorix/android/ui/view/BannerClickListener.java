/*
 * Starts, from the banner's own context, the activity IntentHelper builds from the banner's web
 * URL; a banner without a URL does nothing when tapped.
 */
package com.pelvorix.android.ui.view;

import android.view.View;

import com.pelvorix.android.pop.app.IntentHelper;

/**
 * Opens the tapped banner's link.
 */
class BannerClickListener implements View.OnClickListener {
    final LinkBanner banner;

    BannerClickListener(LinkBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        if (banner.info.webUrl != null) {
            banner.context.startActivity(IntentHelper.fromUrl(banner.info.webUrl));
        }
    }
}
