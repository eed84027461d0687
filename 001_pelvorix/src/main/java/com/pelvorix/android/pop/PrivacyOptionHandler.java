/*
 * Callback for the Flickr photo privacy dialog. On cancel it sets result 3 and returns the event;
 * otherwise it stores the chosen parameters on the PrivacyEvent and returns that, both with code
 * 5.
 */
package com.pelvorix.android.pop;

import com.pelvorix.android.pop.spfs.dialog.FlickrPhotoPrivacyDialog;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.task.event.PrivacyEvent;

class PrivacyOptionHandler implements FlickrPhotoPrivacyDialog.PrivacyOptionCallback {
    final TaskEventRunnable owner;

    PrivacyOptionHandler(TaskEventRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void setPrivacty(TypedMap parameters, boolean cancel) {
        if (cancel) {
            this.owner.task.result = 3;
            this.owner.session.sendMessage(5, this.owner.task);
            // Returning here keeps a cancelled event from also receiving the parameters.
            return;
        }
        ((PrivacyEvent) this.owner.task).params = parameters;
        this.owner.session.sendMessage(5, this.owner.task);
    }
}
