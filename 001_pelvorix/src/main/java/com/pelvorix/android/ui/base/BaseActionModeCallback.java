package com.pelvorix.android.ui.base;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.view.Menu;

/**
 * Base of the selection bars: a bar starts only while its callback is available.
 */
public abstract class BaseActionModeCallback implements ActionMode.Callback {
    public abstract Context getContext();

    public boolean isAvailable() {
        return true;
    }

    /**
     * Whether the bar works on several items at once.
     */
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return isAvailable();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }
}
