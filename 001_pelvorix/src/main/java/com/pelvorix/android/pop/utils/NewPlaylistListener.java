/*
 * Checks the name typed for a new playlist, then adds the files to it through
 * FileActionUtils.addToPlaylist with the callback it was given. An empty or existing name shows a
 * toast and returns false; true is returned only once the files have been handed on.
 */
package com.pelvorix.android.pop.utils;

import android.app.Activity;
import android.widget.Toast;

import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.InputDialogListener;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;

import java.util.List;

/**
 * Names the new playlist the files go to; a taken or empty name is refused.
 */
class NewPlaylistListener implements InputDialogListener {
    final Activity activity;
    final List<FileItem> files;
    final ResultCallback callback;

    NewPlaylistListener(Activity activity, List<FileItem> files, ResultCallback callback) {
        this.activity = activity;
        this.files = files;
        this.callback = callback;
    }

    @Override
    public boolean onInput(String name) {
        // The empty name is checked first, so PlaylistManager.exists is only asked about a name
        // that has at least one character.
        if (name.length() == 0) {
            ToastHelper.showResText(activity, R.string.toast_input_list_n, Toast.LENGTH_SHORT);
            return false;
        }
        if (PlaylistManager.getInstance().exists(name)) {
            ToastHelper.showResText(activity, R.string.toast_same_list_n, Toast.LENGTH_SHORT);
            return false;
        }
        // The callback is the one the playlist picker passed in, so the caller gets its result the
        // same way for a new playlist as for an existing one.
        FileActionUtils.addToPlaylist(activity, files, name, callback);
        return true;
    }
}
