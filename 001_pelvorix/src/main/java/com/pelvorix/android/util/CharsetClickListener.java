package com.pelvorix.android.util;

import android.content.DialogInterface;

/** A charset tapped in the chooser: the chooser closes and the listener gets it. */
class CharsetClickListener implements DialogInterface.OnClickListener {
    final CharsetSelectListener listener;

    CharsetClickListener(CharsetSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String charset = EncodingUtils.ENCODINGS[which];
        listener.onNameChosen(charset, charset, which);
    }
}
