/*
 * Positive-button handler of the delete confirmation. It stops local playback, wraps the chosen
 * path in a one-item file list and hands that list to DeleteFileThread, which deletes it and then
 * closes the player.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteMenuItemListener owner;
    final String path;
    final boolean recycle;

    ConfirmDeleteListener(DeleteMenuItemListener owner,
                          String path, boolean recycle) {
        this.owner = owner;
        this.path = path;
        this.recycle = recycle;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (owner.player.videoView.isPlaying()) {
            owner.player.videoView.stopVideo();
        }
        // If looking up the file item throws, the stack trace is printed and the player finishes
        // without deleting anything.
        try {
            List files = new ArrayList<>(1);
            files.add(owner.player.fileSystem.getFileItem(path));
			new DeleteFileThread(
            		this, files).start();
        } catch (Exception e) {
            e.printStackTrace();
            owner.player.finish();
        }
    }
}
