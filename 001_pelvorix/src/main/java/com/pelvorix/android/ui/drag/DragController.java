package com.pelvorix.android.ui.drag;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Runs a drag of selected items: the image follows the finger on the drag layer, the drop
 * targets show while it runs, and releasing over a target hands the items to its listener.
 */
public class DragController {
    private final DragLayer dragLayer;
    /** The layer the image shows on now. */
    private DragLayer dragLayerShown;
    private final Map<View, DropListener> dropTargets = new LinkedHashMap<View, DropListener>();
    private final Set<DragGrid> dragViews = Collections.newSetFromMap(new WeakHashMap<DragGrid, Boolean>());
    private boolean dragging;
    private DragSource source;
    private Object info;
    /** The target the finger is over. */
    private DropListener enteredTarget;
    private DragSource lastSource;
    private Object lastInfo;
    private Bitmap lastImage;
    private float lastX;
    private float lastY;

    public DragController(DragLayer dragLayer) {
        this.dragLayer = dragLayer;
        this.dragLayerShown = dragLayer;
    }

    public void addDragView(DragGrid view) {
        dragViews.add(view);
    }

    public void addDropTarget(View target, DropListener listener) {
        dropTargets.put(target, listener);
    }

    public void removeDropTarget(View target) {
        dropTargets.remove(target);
    }

    public DropListener getDropListener(View target) {
        return dropTargets.get(target);
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * Starts dragging info from source, the image shown at the screen point (x, y).
     */
    public void startDrag(DragSource source, Object info, Bitmap image, float x, float y) {
        this.source = lastSource = source;
        this.info = lastInfo = info;
        lastImage = image;
        lastX = x;
        lastY = y;
        dragging = true;
        if (image != null) {
            dragLayer.showDragImage(image, x, y);
        }
        showDropTargets();
    }

    /**
     * Follows the finger, telling a target when the finger comes over it (it may take the drag
     * over then); a release drops the items on the target under it, if any.
     */
    public void onDragEvent(int action, float x, float y) {
        if (!dragging) {
            return;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            lastX = x;
            lastY = y;
            dragLayerShown.moveDragImage(x, y);
            DropListener target = findTarget(x, y);
            if (target != enteredTarget) {
                enteredTarget = target;
                if (target != null) {
                    target.onDragStart(source, info);
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            DropListener target = findTarget(x, y);
            DragSource dropSource = source;
            Object dropInfo = info;
            cancelDrag();
            if (target != null) {
                target.onDrop(dropSource, dropInfo);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            cancelDrag();
        }
    }

    private DropListener findTarget(float x, float y) {
        Rect bounds = new Rect();
        for (Map.Entry<View, DropListener> entry : dropTargets.entrySet()) {
            View target = entry.getKey();
            if (target.isShown() && target.getGlobalVisibleRect(bounds) && bounds.contains((int) x, (int) y)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void showDropTargets() {
        for (View target : dropTargets.keySet()) {
            target.setVisibility(View.VISIBLE);
        }
    }

    public void hideDropTargets() {
        for (View target : dropTargets.keySet()) {
            target.setVisibility(View.GONE);
        }
    }

    /**
     * Goes on with the drag cancelled last, on the given layer: a drop target that took the drag
     * over shows its own targets there.
     */
    public void restartDrag(DragLayer layer) {
        if (lastSource == null || dragging) {
            return;
        }
        source = lastSource;
        info = lastInfo;
        dragging = true;
        if (lastImage != null && !lastImage.isRecycled()) {
            layer.showDragImage(lastImage, lastX, lastY);
        }
        dragLayerShown = layer;
    }

    /** Ends the drag without a drop. */
    public void cancelDrag() {
        dragging = false;
        enteredTarget = null;
        source = null;
        info = null;
        dragLayerShown.hideDragImage();
        dragLayerShown = dragLayer;
        // The view the drag started from never saw its touch end.
        for (DragGrid view : dragViews) {
            view.setPressed(false);
        }
    }
}
