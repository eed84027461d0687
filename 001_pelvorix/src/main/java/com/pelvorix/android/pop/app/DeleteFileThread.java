/*
 * Worker thread that runs a FileDeleteTask on the confirmed files. Once the task returns, it posts
 * FinishActivityRunnable so the player activity closes from the UI thread.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.fs.task.FileDeleteTask;

import java.util.List;

class DeleteFileThread extends Thread {
    final ConfirmDeleteListener owner;
    final List files;

    DeleteFileThread(ConfirmDeleteListener owner,
                     List files) {
        this.owner = owner;
        this.files = files;
    }

    public void run() {
        FileDeleteTask deleteTask = new FileDeleteTask(
                owner.owner.player.fileSystem, files, false,
                owner.recycle);
        // Any decision the task needs from the user goes through a TaskUiHandler bound to the
        // player.
        deleteTask.setTaskDecisionListener(new TaskUiHandler(
                owner.owner.player));
        deleteTask.execute(false);
        PopVideoPlayer player = owner.owner.player;
        FinishActivityRunnable finishRunnable = new FinishActivityRunnable(
                this);
        // The player is finished once execute returns normally, whether or not every file was
        // deleted.
        player.runOnUiThread(finishRunnable);
    }
}
