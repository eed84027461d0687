package com.pelvorix.android.pop.app;

import com.pelvorix.chromecast.ChromeCastHelper;

/**
 * Whether the explorer offers casting: a cast device is found on the network.
 */
public final class CastSupport {
    private CastSupport() {
    }

    public static boolean isEnabled() {
        return new ChromeCastHelper().getDeviceNames().length > 0;
    }
}
