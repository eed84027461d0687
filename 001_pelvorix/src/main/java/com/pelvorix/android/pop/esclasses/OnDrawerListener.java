package com.pelvorix.android.pop.esclasses;

/**
 * Told each time an ESImageView has drawn itself.
 */
public interface OnDrawerListener {
    void onDraw();
}
