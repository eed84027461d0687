package com.pelvorix.android.pop.app;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents made from links.
 */
public class IntentHelper {
    /** A view intent for url, started in a task of its own. */
    public static Intent fromUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
