/*
 * Holds a context, a text and a Toast duration, and shows that toast each time it is run, such as
 * when posted to another thread.
 */
package com.pelvorix.android.pop.esclasses;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {
    final Context context;
    final String text;
    final int length;

    ToastRunnable(Context context, String text, int length) {
        this.context = context;
        this.text = text;
        this.length = length;
    }

    @Override
    public void run() {
        Toast.makeText(this.context, this.text, this.length).show();
    }
}
