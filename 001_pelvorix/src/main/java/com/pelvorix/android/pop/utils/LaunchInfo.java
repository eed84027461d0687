package com.pelvorix.android.pop.utils;

/**
 * Where a search went: to an outside app (target 1) or to be shown in the file explorer
 * (target 0), and the address searched.
 */
public class LaunchInfo {
    public final int target;
    public final String url;

    public LaunchInfo(int target, String url) {
        this.target = target;
        this.url = url;
    }
}
