/*
 * Handles a tap in the list of playlist names. The dialog is dismissed first; the last entry leads
 * to FileActionUtils.askNewPlaylist, and any other entry adds the files to the playlist at that
 * index.
 */
package com.pelvorix.android.pop.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvorix.fs.FileItem;

import java.util.List;

/**
 * The playlist picked to add files to; the last choice names a new one.
 */
class PlaylistPickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final List<FileItem> files;
    final String[] names;
    final ResultCallback callback;

    PlaylistPickListener(Activity activity, List<FileItem> files, String[] names, ResultCallback callback) {
        this.activity = activity;
        this.files = files;
        this.names = names;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // names must end with the new-playlist entry: with three names, which 2 asks for a new
        // name, and 0 or 1 adds to that playlist.
        if (which == names.length - 1) {
            FileActionUtils.askNewPlaylist(activity, files, callback);
        } else {
            FileActionUtils.addToPlaylist(activity, files, names[which], callback);
        }
    }
}
