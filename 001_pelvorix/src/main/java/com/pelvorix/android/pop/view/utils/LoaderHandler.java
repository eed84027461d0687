package com.pelvorix.android.pop.view.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvorix.android.util.DownloadTask;

/**
 * The loader's messages on the UI thread: a finished download is taken in, then every message
 * goes on to the loader's handlers.
 */
class LoaderHandler extends Handler {
    final ThumbnailLoader loader;

    LoaderHandler(ThumbnailLoader loader) {
        super(Looper.getMainLooper());
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 123460:
                ((ItemInfo) ((DownloadTask) msg.obj).data).pendingTask = null;
                break;
            case 123467:
                loader.slotLoaded((DownloadTask) msg.obj, msg.arg2, false);
                break;
            case 123468:
                loader.slotLoaded((DownloadTask) msg.obj, msg.arg2, true);
                break;
            default:
                break;
        }
        loader.dispatch(msg);
    }
}
