package com.pelvorix.android.pop.utils;

import android.app.Activity;
import android.widget.Toast;

import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.dialog.InputDialog;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds files to a playlist; opens and runs the items of the menus.
 */
public final class FileActionUtils {
    private FileActionUtils() {
    }

    /**
     * Adds the files to the saved playlist of that name; without a name the user picks one (or
     * names a new one). callback then gets the files.
     */
    public static void processFiles(Activity activity, List<FileItem> files, String playlistName, ResultCallback callback) {
        if (playlistName != null) {
            addToPlaylist(activity, files, playlistName, callback);
            return;
        }
        List<Playlist> playlists = PlaylistManager.getInstance().getPlaylists();
        String[] names = new String[playlists.size() + 1];
        for (int i = 0; i < playlists.size(); i++) {
            names[i] = playlists.get(i).getTitle();
        }
        names[playlists.size()] = activity.getString(R.string.menu_new_playlist);
        new DialogBuilder(activity).setTitle(R.string.audio_add_to_list)
                .setSingleChoiceItems(names, -1, new PlaylistPickListener(activity, files, names, callback))
                .show();
    }

    static void askNewPlaylist(Activity activity, List<FileItem> files, ResultCallback callback) {
        InputDialog dialog = new InputDialog(activity, activity.getString(R.string.menu_new_playlist), "");
        dialog.setInputListener(new NewPlaylistListener(activity, files, callback));
        dialog.show();
    }

    static void addToPlaylist(Activity activity, List<FileItem> files, String name, ResultCallback callback) {
        Playlist target = null;
        for (Playlist playlist : PlaylistManager.getInstance().getPlaylists()) {
            if (name.equalsIgnoreCase(playlist.getTitle())) {
                target = playlist;
            }
        }
        if (target == null) {
            target = new Playlist(name);
        }
        for (FileItem file : files) {
            target.add(PathUtils.toLocalPath(file.getAbsolutePath()));
        }
        target.save();
        PlaylistManager.getInstance().reload();
        ToastHelper.showResText(activity, R.string.audio_player_song_added, Toast.LENGTH_SHORT);
        if (callback != null) {
            callback.onFilesLoaded(files);
        }
    }

    /** Opens the folder at path in the current window, or the file there in its app. */
    public static void openItem(FileExplorerActivity activity, String path) {
        activity.openPath(path);
    }

    /**
     * Runs what the items are for: package files are installed, anything else is opened (the
     * first item).
     */
    public static void runAction(FileExplorerActivity activity, List<FileItem> items) {
        List<String> apks = new ArrayList<String>();
        for (FileItem item : items) {
            if (PathUtils.isLocalPath(item.getAbsolutePath()) && FileTypeUtils.isApk(item.getName())) {
                apks.add(PathUtils.toLocalPath(item.getAbsolutePath()));
            }
        }
        if (apks.size() == items.size()) {
            AppRunner.installApks(activity, apks, null);
        } else {
            openItem(activity, items.get(0).getAbsolutePath());
        }
    }
}
