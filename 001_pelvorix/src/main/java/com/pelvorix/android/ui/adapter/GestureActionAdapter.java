package com.pelvorix.android.ui.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.a.MenuAdapter;
import com.pelvorix.android.ui.a.MenuItem2;
import com.pelvorix.android.ui.guesture.GestureConfig;

import java.util.List;

/**
 * The actions a gesture can run: group 0 opens a folder (picked when the group is tapped), then
 * the plain actions, then the apps to start, listed in the background; callback is told (message
 * 1) once they are.
 */
public class GestureActionAdapter extends MenuAdapter {
    final Handler callback;
    final List<MenuItem2> apps;

    public GestureActionAdapter(Context context, Handler callback) {
        super(context);
        this.callback = callback;
        addGroup(context.getString(R.string.open_folder_title));
        List<MenuItem2> common = addGroup(context.getString(R.string.gesture_action_group_common));
        for (int i = 0; i < GestureConfig.ACTIONS.length; i++) {
            common.add(new MenuItem2(context.getString(GestureConfig.ACTION_LABELS[i]), GestureConfig.ACTIONS[i]));
        }
        apps = addGroup(context.getString(R.string.gesture_action_group_app));
        new AppListLoadThread(this).start();
    }
}
