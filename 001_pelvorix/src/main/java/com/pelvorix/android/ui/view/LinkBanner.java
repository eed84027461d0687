/*
 * Shows one carousel banner as an ImageView that is made once, reused on each later createView
 * call, and refreshed in place when its art arrives.
 */
package com.pelvorix.android.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.ItemInfo;

/**
 * A banner page: the banner's art (a placeholder until it is loaded); a tap opens its link.
 */
public class LinkBanner implements BannerItem {
    final Context context;
    final ItemInfo info;
    ImageView view;

    public LinkBanner(Context context, ItemInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public View createView(int index, ViewGroup container) {
        // Built on the first call only; later calls reuse the same view and its click listener.
        if (view == null) {
            view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setContentDescription(info.title);
            view.setOnClickListener(new BannerClickListener(this));
        }
        refresh();
        return view;
    }

    @Override
    public void refresh() {
        // There is nothing to update before createView has made the view.
        if (view == null) {
            return;
        }
        // Only the first thumbnail is shown; the blank drawable stands in until it exists.
        if (info.thumbnails != null && info.thumbnails[0] != null) {
            view.setImageBitmap(info.thumbnails[0]);
        } else {
            view.setImageResource(R.drawable.blank);
        }
    }
}
