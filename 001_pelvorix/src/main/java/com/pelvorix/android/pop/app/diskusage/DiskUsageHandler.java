package com.pelvorix.android.pop.app.diskusage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * Brings the scan's news to the UI thread: 4 the scan runs, 5 it ended (obj: its entries), 6 an
 * entry is sized (arg1: its file count), 7 count the folder again.
 */
class DiskUsageHandler extends Handler {
    final DiskUsageFragment fragment;

    DiskUsageHandler(DiskUsageFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                fragment.onScanStarted();
                break;
            case 5:
                fragment.onScanFinished((List) msg.obj);
                break;
            case 6:
                fragment.onEntrySized(msg.arg1);
                break;
            case 7:
                fragment.refreshView();
                break;
            default:
                break;
        }
    }
}
