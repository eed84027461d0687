/*
 * Passes each button click of FlickrPhotoPrivacyDialog to answer. The positive button counts as
 * OK, and every other button as cancel.
 */
package com.pelvorix.android.pop.spfs.dialog;

import android.content.DialogInterface;

class PrivacyAnswerListener implements DialogInterface.OnClickListener {
    final FlickrPhotoPrivacyDialog dialog;

    PrivacyAnswerListener(FlickrPhotoPrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.answer(which == DialogInterface.BUTTON_POSITIVE);
    }
}
