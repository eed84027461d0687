package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.filter.ItemFilter;

/**
 * The task list's entries: tasks are selected in the task list.
 */
class TaskItemFilter implements ItemFilter {
    final BrowserMenuContext owner;

    TaskItemFilter(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(FileItemState state) {
        return state.isTaskList && state.selectedCount > 0;
    }
}
