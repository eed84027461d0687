package com.pelvorix.android.pop.app.imageviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Shows a picture fitted into the view, turned by quarter turns, zoomed from the fitted size
 * (scale 1) and moved while zoomed.
 */
public class ImageViewTouch extends ImageView {
    /**
     * Zooming stops where one picture pixel would cover this many screen pixels.
     */
    private static final float MAX_PIXEL_SCALE = 4f;

    private Bitmap bitmap;
    private int rotation;
    private float scale = 1f;
    private float panX;
    private float panY;

    public ImageViewTouch(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows bitmap upright, fitted, unzoomed.
     */
    public void setImageBitmapReset(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotation = 0;
        resetZoom();
        setImageBitmap(bitmap);
        updateMatrix();
    }

    /**
     * Turns the picture by degrees (a multiple of 90) and fits it again.
     */
    public void rotate(int degrees) {
        rotation = (rotation + degrees) % 360;
        resetZoom();
        updateMatrix();
    }

    public float getScale() {
        return scale;
    }

    public float getDefaultScale() {
        return 1f;
    }

    /**
     * Below 1 when the fitted picture is already magnified past the limit.
     */
    public float getMaxZoom() {
        float fit = getFitScale();
        return fit > 0 ? MAX_PIXEL_SCALE / fit : 1f;
    }

    public void zoomTo(float scale) {
        this.scale = scale;
        panBy(0, 0);
    }

    public boolean isZoomed() {
        return scale > getDefaultScale();
    }

    /**
     * Moves the zoomed picture, no further than its edges.
     */
    public void panBy(float dx, float dy) {
        float fit = getFitScale();
        if (fit == 0) {
            return;
        }
        float maxX = Math.max(0, (getShownWidth() * fit * scale - getWidth()) / 2);
        float maxY = Math.max(0, (getShownHeight() * fit * scale - getHeight()) / 2);
        panX = Math.max(-maxX, Math.min(maxX, panX + dx));
        panY = Math.max(-maxY, Math.min(maxY, panY + dy));
        updateMatrix();
    }

    private void resetZoom() {
        scale = 1f;
        panX = 0;
        panY = 0;
    }

    private int getShownWidth() {
        return rotation % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    private int getShownHeight() {
        return rotation % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
    }

    private float getFitScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 0;
        }
        return Math.min(getWidth() / (float) getShownWidth(), getHeight() / (float) getShownHeight());
    }

    private void updateMatrix() {
        float fit = getFitScale();
        if (fit == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(fit * scale, fit * scale);
        matrix.postTranslate(getWidth() / 2f + panX, getHeight() / 2f + panY);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        panBy(0, 0);
    }
}
