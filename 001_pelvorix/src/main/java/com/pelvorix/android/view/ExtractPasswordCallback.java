package com.pelvorix.android.view;

import com.pelvorix.android.pop.app.compress.CompressTask;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

import java.util.List;

/**
 * The archive was checked before extracting: when it reads and needs no password (or has one
 * given), the extraction starts; a locked archive asks for its password first.
 */
class ExtractPasswordCallback implements TaskPostListener {
    final ArchiveExplorerView owner;
    final String path;
    final List<FileItem> items;
    final boolean all;

    ExtractPasswordCallback(ArchiveExplorerView owner, String path, List<FileItem> items, boolean all) {
        this.owner = owner;
        this.path = path;
        this.items = items;
        this.all = all;
    }

    @Override
    public void onTaskFinished(BackgroundTask task, boolean success) {
        if (success || owner.password != null) {
            owner.startExtract(items, all);
        } else if (task.getTaskResult().resultCode == CompressTask.RESULT_NEEDS_PASSWORD) {
            owner.activity.runOnUiThread(new PasswordPromptRunnable(owner, owner.archive));
        } else {
            owner.handler.obtainMessage(0, owner.getString2(R.string.msg_operation_exception)).sendToTarget();
        }
    }
}
