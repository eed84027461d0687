/*
 * Holds one lazily made, 70% opaque ImageView that DragController adds, moves and removes.
 * Positions come in as raw screen coordinates and are turned into this layer's own by subtracting
 * its on-screen origin.
 */
package com.pelvorix.android.ui.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A full-size layer over the screen that shows the image of the dragged items under the finger.
 */
public class DragLayer extends FrameLayout {
    private ImageView dragView;

    public DragLayer(Context context) {
        super(context);
    }

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image centred on the screen point (x, y). */
    void showDragImage(Bitmap image, float x, float y) {
        if (dragView == null) {
            dragView = new ImageView(getContext());
            dragView.setAlpha(0.7f);
        }
        // hideDragImage removes the view, so each new drag adds it again; this check stops a
        // second add while it is still attached.
        if (dragView.getParent() == null) {
            addView(dragView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dragView.setImageBitmap(image);
        moveDragImage(x, y);
    }

    void moveDragImage(float x, float y) {
        if (dragView == null) {
            return;
        }
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        // Example: finger at screen x 500, layer origin at x 100, image 80 wide gives 500 - 100 -
        // 40 = 360. Before the first layout the width is 0, so the corner sits under the finger.
        dragView.setTranslationX(x - origin[0] - dragView.getWidth() / 2f);
        dragView.setTranslationY(y - origin[1] - dragView.getHeight() / 2f);
    }

    void hideDragImage() {
        if (dragView != null) {
            dragView.setImageBitmap(null);
            removeView(dragView);
        }
    }
}
