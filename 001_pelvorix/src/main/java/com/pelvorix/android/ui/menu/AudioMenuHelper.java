/*
 * Holds the audio player's actions on selected tracks, plus static helpers for its dialogs and
 * ringtone setting. initActions must run first to fill the action map, and loadActions fixes the
 * order the bar shows. getFilterIds then picks the ids that fit the player's current selection,
 * and getMenuInfos turns those ids into menu entries. The static methods stand apart and take the
 * player or context they act on.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import com.pelvorix.android.pop.app.PopAudioPlayer;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.dialog.PropertyDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.filter.ViewInfo;
import com.pelvorix.fs.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The audio player's actions on the selected tracks, and its dialogs (sleep timer, properties)
 * and ringtone setting.
 */
public class AudioMenuHelper {
    private static final String ACTION_REMOVE = "remove";
    private static final String ACTION_SHARE = "share";
    private static final String ACTION_DETAILS = "details";
    /**
     * The sleep timer's choices in minutes, one dialog row each; 0 is shown as off.
     */
    private static final int[] SLEEP_MINUTES = {0, 15, 30, 60, 90};

    final PopAudioPlayer player;
    /**
     * Insertion-ordered and filled by initActions, so getMenuInfos finds nothing before that has
     * run.
     */
    private final Map<String, ViewInfo> actions = new LinkedHashMap<String, ViewInfo>();
    private final List<String> order = new ArrayList<String>();

    public AudioMenuHelper(PopAudioPlayer player) {
        this.player = player;
    }

    public void initActions() {
        actions.put(ACTION_REMOVE, new ViewInfo(R.drawable.audio_action_remove, R.string.toolbar_moveout_audio)
                .setOnMenuItemClickListener(new RemoveTracksListener(this)));
        actions.put(ACTION_SHARE, new ViewInfo(R.drawable.audio_action_share, R.string.action_share)
                .setOnMenuItemClickListener(new ShareTracksListener(this)));
        actions.put(ACTION_DETAILS, new ViewInfo(R.drawable.audio_action_details, R.string.context_menu_property)
                .setOnMenuItemClickListener(new TrackPropertiesListener(this)));
    }

    /**
     * Puts the actions in the order the bar shows them.
     */
    public void loadActions() {
        order.clear();
        order.add(ACTION_REMOVE);
        order.add(ACTION_SHARE);
        order.add(ACTION_DETAILS);
    }

    /**
     * The actions that fit the selection: none without one, properties for one track only.
     */
    public String[] getFilterIds() {
        // With 0 tracks selected no action passes; with 1, all three pass; with 3, only remove and
        // share.
        List<String> ids = new ArrayList<String>();
        int count = player.trackAdapter.getSelectedItems().size();
        for (String id : order) {
            if (count > 0 && (count == 1 || !ACTION_DETAILS.equals(id))) {
                ids.add(id);
            }
        }
        return ids.toArray(new String[0]);
    }

    public List<ViewInfo> getMenuInfos(String[] ids) {
        List<ViewInfo> infos = new ArrayList<ViewInfo>();
        for (String id : ids) {
            ViewInfo info = actions.get(id);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * Makes the file the default sound of the type (a RingtoneManager TYPE_); a player is told
     * whether it worked.
     */
    public static void setAsRingtone(Context context, String path, int type) {
        // The path is turned into a local file path first; a folder or a missing file leaves done
        // false and the setting untouched.
        File file = new File(PathUtils.toLocalPath(path));
        boolean done = false;
        if (file.isFile()) {
            try {
                // Any RuntimeException from this call leaves done false; the player is still told
                // the outcome below.
                RingtoneManager.setActualDefaultRingtoneUri(context, type, Uri.fromFile(file));
                done = true;
            } catch (RuntimeException e) {
                // not allowed to change the system settings
            }
        }
        // Only a player context gets the result, as message 9 with 1 for done or 0 for not done.
        if (context instanceof PopAudioPlayer) {
            ((PopAudioPlayer) context).sendPlayerMessage(9, done ? 1 : 0);
        }
    }

    public static void showSleepTimer(PopAudioPlayer player) {
        String[] items = new String[SLEEP_MINUTES.length];
        // Stays at 0, the off row, when the player's timer matches no listed value; e.g. a timer
        // of 45 minutes checks off.
        int checked = 0;
        int current = player.getSleepTimer();
        for (int i = 0; i < SLEEP_MINUTES.length; i++) {
            items[i] = SLEEP_MINUTES[i] == 0 ? player.getString(R.string.sleep_timer_off)
                    : player.getString(R.string.sleep_timer_minutes, SLEEP_MINUTES[i]);
            if (SLEEP_MINUTES[i] == current) {
                checked = i;
            }
        }
        new DialogBuilder(player).setTitle(R.string.sleep_timer)
                .setSingleChoiceItems(items, checked, new SleepTimerChoiceListener(player, SLEEP_MINUTES))
                .show();
    }

    public static void showProperties(PopAudioPlayer player, FileItem item) {
        // A null item shows nothing.
        if (item != null) {
            new PropertyDialog(player, item).show();
        }
    }
}
