package com.pelvorix.android.pop.app.host;

import android.app.Activity;
import android.content.Context;

import com.pelvorix.android.pop.esclasses.ActivityResultListener;

/**
 * An activity that hands its results on to registered listeners and runs work on its UI thread.
 */
public interface ActivityHost {
    Activity getActivity();

    Context getContext();

    void addResultListener(ActivityResultListener listener);

    void removeResultListener(ActivityResultListener listener);

    void runOnUi(Runnable r);
}
