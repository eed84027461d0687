package com.pelvorix.android.pop.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.dialog.InputDialog;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.MimeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands files to other apps, or adds them to a playlist.
 */
public final class FileActionUtils {
    private static final String AUTHORITY = "com.pelvorix.android.pop.prp.files";

    private FileActionUtils() {
    }

    /**
     * Lets the user pick an app to send the files to.
     */
    public static void sendFiles(Activity activity, List<FileItem> files) {
        if (files.isEmpty()) {
            return;
        }
        Intent intent;
        if (files.size() == 1) {
            intent = buildSendIntent(activity, files.get(0).getAbsolutePath());
        } else {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (FileItem file : files) {
                uris.add(toContentUri(activity, file.getAbsolutePath()));
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_send)));
    }

    public static void shareFile(Activity activity, String path) {
        activity.startActivity(Intent.createChooser(buildSendIntent(activity, path),
                activity.getString(R.string.action_share_via)));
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

    private static Intent buildSendIntent(Activity activity, String path) {
        String type = MimeUtils.getMimeType(PathUtils.getFileName(path));
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, toContentUri(activity, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    // Other apps may not open file:// URIs, so files go out through the app's FileProvider.
    private static Uri toContentUri(Activity activity, String path) {
        return FileProvider.getUriForFile(activity, AUTHORITY, new File(PathUtils.toLocalPath(path)));
    }
}
