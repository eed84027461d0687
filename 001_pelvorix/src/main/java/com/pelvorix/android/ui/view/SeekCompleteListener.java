package com.pelvorix.android.ui.view;

/**
 * Told when a seek of an ESVideoView has been done.
 */
public interface SeekCompleteListener {
    void onSeekComplete();
}
