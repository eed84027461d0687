/*
 * Click handler that searches for the current image through ExplorerLauncher using its normalized
 * path. It first records two statistics events when a statistics object exists. Then, depending on
 * the LaunchInfo it gets back, it either closes the viewer or opens FileExplorerActivity at the
 * returned URL. Exceptions from tracking and from the search are swallowed in separate blocks, so
 * a tracking failure never stops the search.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;
import com.pelvorix.android.pop.utils.ExplorerLauncher;
import com.pelvorix.android.pop.utils.LaunchInfo;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.PathUtils;

class SearchClickListener implements View.OnClickListener {
    final ViewImage21 viewer;

    SearchClickListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public void onClick(View view) {
        ImageItem imageObject = viewer.getCurrentImage();

        // Without a current image neither tracking nor search happens.
        if (imageObject != null) {
            try {
                if (viewer.statistics != null) {
                    viewer.statistics.trackEvent("Search_Wan", "Search_Wan");
                    viewer.statistics.trackUniqueEvent("Search_Wan_UV", "Search_Wan");
                }
            } catch (Exception e) {
            }
            try {
                String filePath = PathUtils.normalizePath(imageObject.getPath());
                LaunchInfo info = ExplorerLauncher.search(viewer, "image", filePath);
                if (info != null) {
                    // The launcher decides whether the viewer closes; otherwise the file explorer
                    // opens at info.url. A null result does nothing.
                    if (ExplorerLauncher.isExternal(info.target)) {
                        viewer.finish();
                    } else {
                        Intent mIntent = new Intent(viewer, FileExplorerActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing
                        // FileExplorerActivity in the task. It clears the activities above it and
                        // delivers the intent to onNewIntent instead of stacking a new copy.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mIntent.setData(Uri.parse(info.url));
                        viewer.startActivity(mIntent);
                    }

                }

            } catch (Exception e) {
            }
        }
    }
}
