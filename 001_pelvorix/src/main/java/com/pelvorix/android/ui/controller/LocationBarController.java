package com.pelvorix.android.ui.controller;

import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;

/**
 * The location bar around the address bar: its button takes the window home.
 */
public class LocationBarController {
    final FileExplorerActivity activity;

    public LocationBarController(FileExplorerActivity activity, View bar) {
        this.activity = activity;
        bar.findViewById(R.id.location_home).setOnClickListener(new LocationClickListener(this));
    }
}
