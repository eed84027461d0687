/*
 * Keeps one static indeterminate progress dialog for the app. showLoading creates it, shows it and
 * sets showing. dismissLoading does nothing unless showing is set; otherwise it posts
 * DismissLoadingRunnable to a handler, which does the closing.
 */
package com.pelvorix.android.pop.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.pelvorix.android.pop.prp.R;

public class LoadingDialog {
   static ProgressDialog dialog = null;
   static boolean showing = false;
   private static Handler handler = new Handler();

   public static final void dismissLoading() {
      if(showing) {
         handler.post(new DismissLoadingRunnable());
      }
   }

   public static final void showLoading(Context context) {
      showing = true;
      // Each call replaces the stored dialog, so dismissLoading only closes the most recent one.
      dialog = new ProgressDialog(context);
      dialog.setMessage(context.getText(R.string.progress_loading));
      dialog.setIndeterminate(true);
      dialog.setCancelable(true);
      dialog.show();
   }
}
