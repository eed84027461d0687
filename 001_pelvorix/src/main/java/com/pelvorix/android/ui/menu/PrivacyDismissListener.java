/*
 * OK button of the Instagram hint dialog shown by FlickrPrivacyListener; it only dismisses that
 * dialog and starts nothing.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

class PrivacyDismissListener implements android.content.DialogInterface.OnClickListener {
    final FlickrPrivacyListener parent;

    PrivacyDismissListener(FlickrPrivacyListener flickrprivacylistener)
    {
        parent = flickrprivacylistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
