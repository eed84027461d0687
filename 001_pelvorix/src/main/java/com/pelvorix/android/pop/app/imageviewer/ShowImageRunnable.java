/*
 * Runs on the UI thread once the image list is built and wires the viewer up for display. It
 * finishes the viewer on an empty list. Otherwise it clamps currentPosition, fills the thumbnail
 * gallery, reveals the content and controls, and hides the building progress view. When the
 * launching intent carries a true Chromecast extra, it then starts casting or shows the cast
 * dialog.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.util.DisplayMetrics;

import android.view.View;
import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;
import com.pelvorix.android.pop.prp.R;

class ShowImageRunnable implements Runnable {
    final ImageLoadThread loader;
    final ImageItem image;

    ShowImageRunnable(ImageLoadThread imageloadthread, ImageItem imageobject) {
        this.loader = imageloadthread;
        this.image = imageobject;
    }

    @Override
    public void run() {
        int size = this.loader.viewer.imageList.getCount();

        if (size == 0) {
            this.loader.viewer.finish();
        } else {
            // The list can be shorter than the saved position: with 3 images and currentPosition
            // 5, the position becomes 2.
            if (size <= this.loader.viewer.currentPosition) {
                this.loader.viewer.currentPosition = size - 1;
            }

            // The gallery selects the item that buildImageList returned, found by its place in the
            // list, instead of currentPosition.
            int index = this.loader.viewer.imageList.indexOf(this.image);

            this.loader.viewer.thumbnailAdapter = new ThumbnailAdapter(this.loader.viewer, this.loader.viewer.imageList);
            this.loader.viewer.thumbnailAdapter.setHandler(this.loader.viewer.handler);
            this.loader.viewer.displayMetrics = new DisplayMetrics();
            this.loader.viewer.getWindowManager().getDefaultDisplay().getMetrics(this.loader.viewer.displayMetrics);

            // Thumbnails are sized at 84 scaled pixels, so a scaledDensity of 2.0 gives 168
            // pixels.
            int totalHeight = (int) (84.0F * this.loader.viewer.displayMetrics.scaledDensity);

            this.loader.viewer.thumbnailAdapter.setThumbnailSize(totalHeight);
            this.loader.viewer.thumbnailGallery.setAdapter(this.loader.viewer.thumbnailAdapter);
            this.loader.viewer.thumbnailGallery.setSelection(index);
            this.loader.viewer.contentContainer.setVisibility(View.VISIBLE);
            this.loader.viewer.showControls();
            this.loader.viewer.findViewById(R.id.images_building_progress).setVisibility(View.GONE);

            if (this.loader.viewer.getIntent().getBooleanExtra("Chromecast", false)) {
                if (this.loader.viewer.castManager.isConnected()) {
                    this.loader.viewer.startCasting();
                } else {
                    // Without a connection the cast dialog is created once on first need and
                    // reused afterwards.
                    if (this.loader.viewer.castDialog == null) {
                        this.loader.viewer.createCastDialog();
                    }
                    this.loader.viewer.castDialog.show();
                }
            }
        }
    }
}
