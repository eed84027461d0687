package com.pelvorix.android.pop.app.imageviewer;

import com.pelvorix.android.pop.esclasses.ESActivity;

/**
 * An activity that long jobs with a progress dialog (BitmapUtils.showProgressAndRun) run for.
 */
public class MonitoredActivity extends ESActivity {
}
