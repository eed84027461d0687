package com.pelvorix.android.pop.view.utils;

import android.graphics.drawable.Drawable;

/**
 * One app that can handle an intent: the activity to start, its label and icon.
 */
public class ResolvedApp {
    public String packageName;
    public String className;
    /** The action to start it with, when it differs from the intent's. */
    public String action;
    public CharSequence label;
    public Drawable icon;
}
