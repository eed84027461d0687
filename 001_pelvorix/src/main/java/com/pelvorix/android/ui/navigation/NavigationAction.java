package com.pelvorix.android.ui.navigation;

import android.view.View;

/**
 * An action started from a panel's button.
 */
public interface NavigationAction {
    void onAction(View view);
}
