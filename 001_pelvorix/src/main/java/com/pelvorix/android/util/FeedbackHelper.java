package com.pelvorix.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Feedback from the user, written in their mail app.
 */
public class FeedbackHelper {

    /** Opens a new mail headed as feedback on the app; a toast tells when no mail app is there. */
    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.about_feedback) + ": "
                + context.getApplicationInfo().loadLabel(context.getPackageManager()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showResText(context, R.string.can_not_startup_email_app, Toast.LENGTH_SHORT);
        }
    }
}
