/*
 * Supplies the rectangle floating popups use to place and size themselves.
 */
package com.pelvorix.android.ui.menu;

import android.graphics.Rect;

public interface AnchorRectProvider {
    Rect getAnchorRect();
}
