/*
 * A callback taking the same arguments as Activity.onActivityResult.
 */
package com.pelvorix.android.pop.esclasses;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
