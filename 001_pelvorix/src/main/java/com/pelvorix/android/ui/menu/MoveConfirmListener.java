package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

import com.pelvorix.android.util.PreferenceHelper;

import java.util.List;

class MoveConfirmListener implements android.content.DialogInterface.OnClickListener {
    final List list;
    final MoveListener outer;

    MoveConfirmListener(MoveListener movelistener, List items)
    {
        outer = movelistener;
        list = items;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The chosen folder is kept among the recent paths before the pending items are replaced.
        PreferenceHelper.getInstance().addRecentPath(outer.owner.activity.pathChooser.getCurrentPath(), true);
        outer.owner.activity.copyMode = false;
        // Cleared first, so only this selection is moved once the folder is open.
        outer.owner.activity.pendingItems.clear();
        outer.owner.activity.pendingItems.addAll(list);
        outer.owner.activity.exitSelectionMode();
        // The target folder is read from the chooser before the chooser is dismissed.
        outer.owner.activity.gotoPath(outer.owner.activity.pathChooser.getCurrentPath());
        outer.owner.activity.pathChooser.dismiss();
    }
}
