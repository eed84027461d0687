package com.pelvorix.fs.impl.local;

import android.net.Uri;

/**
 * Told the folder the user granted access to, or null when none was granted.
 */
public interface TreeAccessCallback {
    void onTreeUri(Uri uri);
}
