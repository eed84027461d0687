package com.pelvorix.android.ui.drag;

/**
 * A drop target's action. info is what the drag carries: the list of dragged items.
 */
public interface DropListener {
    /** The items were released over this target. */
    void onDrop(DragSource source, Object info);

    /** The dragged items came over this target; it may take the drag over. */
    void onDragStart(DragSource source, Object info);
}
