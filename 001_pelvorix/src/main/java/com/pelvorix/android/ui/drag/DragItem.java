package com.pelvorix.android.ui.drag;

import android.graphics.Bitmap;

/**
 * One selected item that can be dragged: its adapter position, its item view and a snapshot of
 * that view drawn while dragging.
 */
public class DragItem {
    private int position;
    private DragGrid dragGrid;
    private Bitmap dragImage;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDragGrid(DragGrid dragGrid) {
        this.dragGrid = dragGrid;
    }

    public DragGrid getDragGrid() {
        return dragGrid;
    }

    public void setDragImage(Bitmap dragImage) {
        this.dragImage = dragImage;
    }

    public Bitmap getDragImage() {
        return dragImage;
    }

    /** Frees the snapshot; the item is not dragged afterwards. */
    public void release() {
        if (dragImage != null && !dragImage.isRecycled()) {
            dragImage.recycle();
        }
        dragImage = null;
        dragGrid = null;
    }
}
