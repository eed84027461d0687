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
        // The preference flag is stored before the clipboard is replaced.
        PreferenceHelper.getInstance().putBoolean(outer.owner.activity.explorer.getPreferenceKey(), true);
        outer.owner.activity.moveMode = false;
        // Cleared first, so the clipboard holds only this selection.
        outer.owner.activity.clipboardItems.clear();
        outer.owner.activity.clipboardItems.addAll(list);
        outer.owner.activity.closeMenu();
        // Navigation to the current path runs before the explicit refresh.
        outer.owner.activity.navigateTo(outer.owner.activity.explorer.getCurrentPath(), true);
        outer.owner.activity.explorer.refresh();
    }
}
