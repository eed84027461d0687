package com.pelvorix.android.pop.esclasses;

import android.app.Activity;
import android.view.View;

/**
 * Post-processes a freshly set content view: right-to-left locales lay it out from the right.
 */
class LayoutProcessor {
    LayoutProcessor(Activity activity) {
    }

    void process(int layoutResID, View root) {
        if (root != null && LocaleUtils.isRtl()) {
            root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
