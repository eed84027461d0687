package com.pelvorix.android.ui.view;

/**
 * Told when an ESVideoView starts (onShow: a loading view may show) and stops buffering.
 */
public interface BufferingListener {
    void onShow();

    void onHide();
}
