/*
 * Keeps one shared Toast, created by initToast from the application instance. showText reuses it,
 * so new text replaces whatever is showing. Every method swallows exceptions, so calls made before
 * initToast do nothing. Resource text is resolved from the application, not the passed context.
 */
package com.pelvorix.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.pelvorix.android.pop.FexApplication;

public class ToastHelper {

	private static Toast toast;

	@SuppressLint("ShowToast")
	public static void initToast() {
		try {
			toast = Toast.makeText(FexApplication.getInstance(), "", Toast.LENGTH_SHORT);
		} catch (Throwable th) {
		}
	}

	public static void showResText(Context context, int resid, int duration) {
		try {
			showText(context, FexApplication.getInstance().getText(resid), duration);
		} catch (Exception e) {
		}
	}

	public static void showText(Context context, CharSequence text, int duration) {

		try {
			toast.setText(text);
			toast.setDuration(duration);
			toast.show();
		} catch (Exception e) {
		}
	}

	public static void cancelToast() {
		try {
			toast.cancel();
		} catch (Exception e) {
		}
	}

}
