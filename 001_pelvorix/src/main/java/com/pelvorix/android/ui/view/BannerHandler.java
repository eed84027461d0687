package com.pelvorix.android.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The carousel's messages: 1 moves to the next page and comes again in 6 s, 2 stops that while
 * the user drags, 4 says which page shows (arg1); a banner's art loaded by the ThumbnailLoader
 * (arg1 123468) redraws the pages.
 */
class BannerHandler extends Handler {
    final BannerPager pager;
    final WeakReference<Context> context;

    BannerHandler(BannerPager pager, WeakReference<Context> context) {
        super(Looper.getMainLooper());
        this.pager = pager;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (context.get() == null) {
            return;
        }
        if (msg.arg1 == 123468) {
            pager.adapter.refreshAll();
            return;
        }
        switch (msg.what) {
            case 1:
                if (pager.adapter.getCount() > 0) {
                    pager.viewPager.setCurrentItem(pager.viewPager.getCurrentItem() + 1);
                    sendEmptyMessageDelayed(1, 6000L);
                }
                break;
            case 2:
                removeMessages(1);
                break;
            case 4:
                pager.currentPage = msg.arg1;
                break;
            default:
                break;
        }
    }
}
