package com.pelvorix.android.widget;

import android.content.Context;
import android.widget.PopupWindow;

/** A popup shown over a window's content. */
public class PopupView extends PopupWindow {

    public PopupView(Context context) {
        super(context);
    }
}
