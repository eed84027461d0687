/*
 * Each setter forwards to the one AppDialog made in the constructor and returns the builder, so
 * calls chain; create, show and getDialog all hand back that same instance.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds an AppDialog. The builder holds one dialog from the start, so what is set after create()
 * or show() still reaches that same dialog. Positive is the right button, negative the left one
 * and neutral the middle one; a button given a null listener just closes the dialog.
 */
public class DialogBuilder {
    private final AppDialog dialog;

    public DialogBuilder(Context context) {
        dialog = new AppDialog(context);
    }

    public DialogBuilder setTitle(int resId) {
        dialog.setTitle(resId);
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        dialog.setTitle(title);
        return this;
    }

    public DialogBuilder setMessage(int resId) {
        // The resource is resolved through the dialog's own context.
        return setMessage(dialog.getContext().getText(resId));
    }

    public DialogBuilder setMessage(CharSequence message) {
        // toString keeps only the plain characters of the message, so any styling spans are
        // dropped; a null message is passed on as null.
        dialog.setMessage(message == null ? null : message.toString());
        return this;
    }

    public DialogBuilder setContentView(View view) {
        dialog.setContentView(view);
        return this;
    }

    /**
     * setView is just another name for setContentView.
     */
    public DialogBuilder setView(View view) {
        return setContentView(view);
    }

    public DialogBuilder setSingleChoiceItems(String[] items, int checkedItem,
                                              DialogInterface.OnClickListener listener) {
        // Named as on the platform builder, but it passes the same three arguments to
        // AppDialog.setItems.
        dialog.setItems(items, checkedItem, listener);
        return this;
    }

    public DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text(resId), listener);
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // setPositiveButton and setConfirmButton reach the same AppDialog call, so whichever is
        // called last decides the button's text and listener.
        dialog.setConfirmButton(text, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text(resId), listener);
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // setNegativeButton and setCancelButton share this call as well; the last one wins.
        dialog.setCancelButton(text, listener);
        return this;
    }

    public DialogBuilder setNeutralButton(int resId, DialogInterface.OnClickListener listener) {
        // setNeutralButton and setMiddleButton both end in setMiddleButton, so they overwrite each
        // other.
        dialog.setMiddleButton(text(resId), listener);
        return this;
    }

    public DialogBuilder setMiddleButton(int resId, DialogInterface.OnClickListener listener) {
        dialog.setMiddleButton(text(resId), listener);
        return this;
    }

    public DialogBuilder setLeftButton(int resId, DialogInterface.OnClickListener listener) {
        dialog.setLeftButton(text(resId), listener);
        return this;
    }

    public DialogBuilder setRightButton(int resId, DialogInterface.OnClickListener listener) {
        dialog.setRightButton(text(resId), listener);
        return this;
    }

    public DialogBuilder setConfirmButton(int resId, DialogInterface.OnClickListener listener) {
        dialog.setConfirmButton(text(resId), listener);
        return this;
    }

    public DialogBuilder setCancelButton(int resId, DialogInterface.OnClickListener listener) {
        dialog.setCancelButton(text(resId), listener);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * Nothing is built here and the dialog is not shown; calling create twice returns the same
     * object.
     */
    public AppDialog create() {
        return dialog;
    }

    public AppDialog show() {
        dialog.show();
        return dialog;
    }

    public AppDialog getDialog() {
        return dialog;
    }

    /**
     * getText keeps the resource's styled text, unlike the String form.
     */
    private CharSequence text(int resId) {
        return dialog.getContext().getText(resId);
    }
}
