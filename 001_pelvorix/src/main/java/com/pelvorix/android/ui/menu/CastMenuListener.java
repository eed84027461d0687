/*
 * Routes a cast request by what is selected. A sole video opens the video player with cast extras,
 * and an image opens the image viewer. Anything else is joined into one path string and handed to
 * the shared cast helper. Selection mode is exited afterwards.
 */
package com.pelvorix.android.ui.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.pelvorix.android.pop.app.PopVideoPlayer;
import com.pelvorix.android.pop.app.imageviewer.ViewImage21;
import com.pelvorix.android.server.StreamServer;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.io.File;

class CastMenuListener implements MenuItem.OnMenuItemClickListener {
	private final BrowserMenuContext owner;
	
	CastMenuListener(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {

        // A video counts only when it is the sole selection. With two items whose first is a
        // video, the image check below runs on that first item; it fails, so all items go to the
        // general cast path.
        if (owner.selectedItems.size() == 1 && FileTypeUtils.isVideo(((FileItem) owner.selectedItems.get(0)).getAbsolutePath())) {
            final String filePath = ((FileItem) owner.selectedItems.get(0)).getAbsolutePath();
            Intent intent = new Intent(owner.activity, PopVideoPlayer.class);
            // Network files play from a stream-server URL, local files from a file URI.
            if (PathUtils.isNetworkPath(filePath)) {

                intent.setData(Uri.parse(PathUtils.buildStreamUrl(filePath, StreamServer.getInstance(), true, true)));
            } else {
                Uri data = Uri.fromFile(new File(filePath));
                intent.setData(data);
            }
            intent.putExtra("Chromecast", true);
            // The cast URL always takes the stream-server form, even for a local file whose intent
            // data is a file URI.
            intent.putExtra("ChromecastUrl", PathUtils.buildStreamUrl(filePath, StreamServer.getInstance(), true, true));
            owner.activity.startActivity(intent);
        } else if (FileTypeUtils.isImage(((FileItem) owner.selectedItems.get(0)).getAbsolutePath())) {
            final String filePath = ((FileItem) owner.selectedItems.get(0)).getAbsolutePath();
            Intent intent = new Intent(owner.activity, ViewImage21.class);
            // The raw path is parsed as the URI here, not wrapped with fromFile as in the video
            // branch.
            Uri data = Uri.parse(filePath);
            intent.setData(data);
            intent.putExtra("Chromecast", true);
            owner.activity.startActivity(intent);
        } else {
            String selectedPath = DeviceUtil.joinPaths(owner.selectedItems);
            BrowserMenuContext.castFiles(owner.activity, false, selectedPath, true);
        }
        owner.activity.exitSelectionMode();

		return true;
	}
}
