package com.pelvorix.android.ui.drag;

/**
 * Where a drag starts: the explorer view whose selected items are dragged. Drop listeners are
 * told which source the dropped items came from.
 */
public interface DragSource {
}
