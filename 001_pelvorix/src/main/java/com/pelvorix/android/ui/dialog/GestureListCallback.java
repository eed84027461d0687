/*
 * Handler that refreshes the gesture dialog's NaviListView when a message arrives with what 1 and
 * arg2 0; every other message is ignored.
 */
package com.pelvorix.android.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.pelvorix.android.ui.view.NaviListView;

/**
 * The default Handler constructor binds to the looper of the thread that creates it.
 */
class GestureListCallback extends Handler {

    final GestureActionDialog owner;
    final NaviListView listView;

    GestureListCallback(GestureActionDialog owner, NaviListView naviListView) {
        this.owner = owner;
        listView = naviListView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        int what = msg.what;
        int arg = msg.arg1;

        if(what == 1) {
            arg = msg.arg2;
            if(arg == 0) {
                listView.refresh();
            }
        }
    }
}
