/*
 * Builds an AppDialog whose only content is one small ProgressBar; show creates, configures and
 * displays one in a single call.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The app's progress dialog: a message over a turning wheel while work goes on.
 */
public class ProgressDialog extends AppDialog {
    private final ProgressBar bar;

    public ProgressDialog(Context context) {
        super(context);
        // Small wheel style, indeterminate by default so it turns without any progress value.
        bar = new ProgressBar(context, null, 0, android.R.style.Widget_ProgressBar_Small);
        bar.setIndeterminate(true);
        setContentView(bar);
    }

    public static ProgressDialog show(Context context, CharSequence title, CharSequence message,
                                      boolean indeterminate, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        // A null message is passed on as null rather than as the text "null".
        dialog.setMessage(message == null ? null : message.toString());
        // The caller may ask for a determinate bar, overriding the indeterminate default set in
        // the constructor.
        dialog.bar.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
