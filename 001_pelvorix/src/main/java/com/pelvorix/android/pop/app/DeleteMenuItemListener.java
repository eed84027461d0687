/*
 * Handles the delete item of the player's more menu. It resolves the playing video's path, chooses
 * recycling or permanent deletion, and shows a yes/no dialog whose buttons are
 * ConfirmDeleteListener and CancelDeleteListener. Recycling is used only when the app-wide recycle
 * bin is on and RecycleHelper reports the path as recyclable.
 */
package com.pelvorix.android.pop.app;

import android.net.Uri;
import android.view.MenuItem;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.RecycleHelper;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.util.PathUtils;

import java.text.MessageFormat;

class DeleteMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final PopVideoPlayer player;

    DeleteMenuItemListener(PopVideoPlayer player) {
        this.player = player;
    }

    public boolean onMenuItemClick(MenuItem item) {
        Uri uri = player.getIntent().getData();
        String str = player.getPathFromUri(uri);
        // A URI that yields no path shows no dialog and leaves the menu open, but the click still
        // counts as handled.
        if (str == null)
            return true;
        boolean recycle = AppContext.getInstance(FexApplication.getInstance()).isRecycleBinEnabled();
        if (recycle) {
            recycle = RecycleHelper.getPathType(str) == RecycleHelper.TYPE_RECYCLABLE;
        }
        // Title and message follow the recycle choice. A recyclable movie.mp4 gets the recycle
        // title and the formatted recycle message naming movie.mp4; otherwise the delete prompt is
        // followed by a space and the file name.
        int title = recycle ? R.string.action_recycle : R.string.action_delete;
        String message = recycle ? MessageFormat.format(player.getString(R.string.recycle_confirm_message_1),
                PathUtils.getFileName(str))
                : player.getText(R.string.video_player_delete_confirm) + " "
                + PathUtils.getFileName(str);
        new DialogBuilder(player).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.confirm_yes, new ConfirmDeleteListener(
                        this, str, recycle)).setNegativeButton(R.string.confirm_no, new CancelDeleteListener(this)).show();
        // The menu closes as soon as the dialog is shown; deletion only happens if the user
        // confirms.
        player.moreMenu.dismiss();
        return true;
    }
}
