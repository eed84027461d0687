package com.pelvorix.android.pop.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Ends the tapped app of the task manager.
 */
class EndTaskClickListener implements AdapterView.OnItemClickListener {
    final TaskManagerActivity activity;

    EndTaskClickListener(TaskManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the memory line heads the list
        activity.endTask(position - ((ListView) parent).getHeaderViewsCount());
    }
}
