/*
 * Searches for the current video's file name through ExplorerLauncher. When the result targets an
 * external handler the player just finishes; otherwise FileExplorerActivity opens on the result
 * URL.
 */
package com.pelvorix.android.pop.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvorix.android.pop.utils.ExplorerLauncher;
import com.pelvorix.android.pop.utils.LaunchInfo;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.PathUtils;

class OpenInExplorerClickListener implements View.OnClickListener {
    final PopVideoPlayer player;

    OpenInExplorerClickListener(PopVideoPlayer player) {
        this.player = player;
    }

    public void onClick(View view) {
        String name = PathUtils.getFileName(player.videoPath);
        // Without a file name there is nothing to search for, so the click is ignored.
        if (name == null) return;
        try {
            // Statistics events are sent only when a tracker exists, and a failure there never
            // stops the search.
            if (player.statistics != null) {
                player.statistics.trackEvent("Search_Wan", "Search_Wan");
                player.statistics.trackUniqueEvent("Search_Wan_UV", "Search_Wan");
            }
        } catch (Exception e) {
        }
        try {
            LaunchInfo info = ExplorerLauncher.search(player, "video",
                    PathUtils.toSearchKeyword(name));
            // A null result does nothing, and exceptions from the search or the launch are
            // swallowed, so the player stays open.
            if (info != null)
                if (ExplorerLauncher.isExternal(info.target))
                    player.finish();
                else {
                    Intent intent = new Intent(player, FileExplorerActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses an existing FileExplorerActivity
                    // in the task and removes the activities above it, instead of stacking a new
                    // copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setData(Uri.parse(info.url));
                    player.startActivity(intent);
                }
        } catch (Exception e) {
        }
    }
}
