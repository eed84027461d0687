package com.pelvorix.android.ui.menu;

/**
 * Callback that FloatingPopup runs after it has hidden and removed itself.
 */
public interface OnPopupDismissListener {
    void onDismiss();
}
