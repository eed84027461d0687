/*
 * Sends the Compress button's click to CompressionActivity.compress, which disables the button and
 * starts a CompressTask.
 */
package com.pelvorix.android.pop.app.compress;

import android.view.View;

class CompressClickListener implements View.OnClickListener {
    final CompressionActivity activity;

    CompressClickListener(CompressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.compress();
    }
}
