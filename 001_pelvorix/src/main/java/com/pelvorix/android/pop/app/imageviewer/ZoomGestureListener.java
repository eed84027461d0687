/*
 * Pinch-zoom listener that keeps a running scale through a gesture. onScaleBegin seeds
 * currentScale from the image view. Each onScale multiplies in the detector's factor, clamps the
 * result between the view's default scale and 3.0, and zooms to it.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.ScaleGestureDetector;

public class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    float currentScale = 1.0f;
    final ViewImage21 viewer;

    protected ZoomGestureListener(ViewImage21 imageviewer) {
        viewer = imageviewer;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        ImageViewTouch imageViewTouch = viewer.imageView;
        // When the max zoom is below 1, zooming is skipped, but the event is still reported as
        // handled.
        if (imageViewTouch.getMaxZoom() < 1.0F) {
            return true;
        }

        currentScale *= detector.getScaleFactor();

        // As an example, 1.5 times a factor of 2.4 gives 3.6, which is clamped to 3.0.
        if (currentScale - imageViewTouch.getDefaultScale() < 0.0F) {
            currentScale = imageViewTouch.getDefaultScale();
        }

        if (currentScale - 3.0F > 0F) {
            currentScale = 3.0F;
        }

        imageViewTouch.zoomTo(currentScale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        currentScale = viewer.imageView.getScale();
        return true;
    }
}
