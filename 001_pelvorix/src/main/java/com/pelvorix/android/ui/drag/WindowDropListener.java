/*
 * Forwards a drop on a window's cell to the controller with that window's index; coming over a
 * cell does nothing, so no drag is taken over here.
 */
package com.pelvorix.android.ui.drag;

/** A window's cell in the multi-window layer. */
class WindowDropListener implements DropListener {
    final MultiWindowDragController owner;
    final int window;

    WindowDropListener(MultiWindowDragController owner, int window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onDrop(DragSource source, Object info) {
        owner.dropInto(window, source, info);
    }

    @Override
    public void onDragStart(DragSource source, Object info) {
    }
}
