/*
 * Starts an action mode on its host at most once. If the host is not yet active, it starts the
 * mode, lets the host handle it, then marks the host active, so later runs do nothing.
 */
package com.pelvorix.android.ui.base;

import android.support.v7.view.ActionMode;

class ActionModeRunnable implements Runnable {
    final ActionModeHost owner;
    final ActionMode mode;

    ActionModeRunnable(ActionModeHost owner, ActionMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (!owner.active) {
            ActionModeHost.startActionMode(owner, mode);
            owner.handleActionMode(mode);
            owner.active = true;
        }
    }
}
