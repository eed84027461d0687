package com.pelvorix.android.util;

/** Told which charset was picked: its name, the name shown for it, its place in the list. */
public interface CharsetSelectListener {
    void onNameChosen(String charset, String displayName, int index);
}
