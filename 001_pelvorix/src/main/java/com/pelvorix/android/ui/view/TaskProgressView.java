package com.pelvorix.android.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.view.ProgressDialogView;
import com.pelvorix.task.listener.TaskProgressListener;

/**
 * The body of a task's progress dialog: the progress panel plus the task's source and target, the
 * time left and the current item's own progress. progressListener is what the task reports to.
 */
public class TaskProgressView extends ProgressDialogView {
    public final TaskProgressListener progressListener;
    final TextView taskNameView;
    final TextView timeView;
    final TextView detailView;
    private final TextView progressTextView;

    public TaskProgressView(Activity activity, String source, String target) {
        super(activity, null, null);
        taskNameView = findTextView(R.id.task_name);
        timeView = findTextView(R.id.time);
        detailView = findTextView(R.id.detail);
        progressTextView = findTextView(R.id.progress_text);
        showPath(R.id.source, R.string.download_source, source);
        showPath(R.id.target, R.string.task_destination, target);
        progressListener = new TaskProgressUpdater(this);
    }

    private void showPath(int viewId, int labelId, String path) {
        if (DeviceUtil.isNotEmpty(path)) {
            TextView view = findTextView(viewId);
            view.setText(getString2(labelId) + ": " + path);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For a task that is over: its name and the message it ended with, in full.
     */
    public void setTaskInfo(String name, String message) {
        taskNameView.setText(name);
        taskNameView.setVisibility(View.VISIBLE);
        messageView.setSingleLine(false);
        messageView.setText(message);
        setProgressBarVisible(false);
    }

    public void setSpeedVisibility(int visibility) {
        speedView.setVisibility(visibility);
    }

    public void setTimeVisibility(int visibility) {
        timeView.setVisibility(visibility);
    }

    public void setDetailVisibility(int visibility) {
        detailView.setVisibility(visibility);
    }

    public void setProgressText(String label, String text) {
        progressTextView.setText(label + ": " + text);
        progressTextView.setVisibility(View.VISIBLE);
    }

    public void setProgressBarVisible(boolean visible) {
        findView(R.id.progress_bar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
