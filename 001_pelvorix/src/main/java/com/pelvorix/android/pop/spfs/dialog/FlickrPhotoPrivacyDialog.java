/*
 * Dialog with two check boxes for the friend and family flags, filled from the given options. Both
 * buttons share one PrivacyAnswerListener, which calls answer. answer closes the dialog and
 * reports to the callback exactly once: a new map on OK, or null with cancel set on Cancel.
 */
package com.pelvorix.android.pop.spfs.dialog;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.spfs.SPFileObject;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.util.TypedMap;

/**
 * Asks who may see the photos: friends and/or family ("is_friend", "is_family"), starting from
 * the given options. OK hands on the options with the chosen values; Cancel hands on a cancel.
 */
public class FlickrPhotoPrivacyDialog extends AppDialog {
    final PrivacyOptionCallback callback;
    final TypedMap options;
    final CheckBox friend;
    final CheckBox family;

    public interface PrivacyOptionCallback {
        /**
         * parameters is null exactly when cancel is true.
         */
        void setPrivacty(TypedMap parameters, boolean cancel);
    }

    /** Asks who may see photo, starting from its stored privacy. */
    public FlickrPhotoPrivacyDialog(Activity activity, PrivacyOptionCallback callback, SPFileObject photo) {
        this(activity, callback, photo.getPrivacy());
    }

    public FlickrPhotoPrivacyDialog(Activity activity, PrivacyOptionCallback callback, TypedMap options) {
        super(activity);
        this.callback = callback;
        this.options = options;
        setTitle(getString(R.string.privacy_title));
        setMessage(getString(R.string.privacy_description));
        // A box starts checked only when its key holds Boolean.TRUE; null options, a missing key
        // or any other value leave it unchecked.
        friend = option(R.string.friend, "is_friend");
        family = option(R.string.family, "is_family");
        LinearLayout body = new LinearLayout(getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(friend);
        body.addView(family);
        setContentView(body);
        // answer uses the button's which value to tell the two buttons apart.
        PrivacyAnswerListener listener = new PrivacyAnswerListener(this);
        setConfirmButton(getString(R.string.confirm_ok), listener);
        setCancelButton(getString(R.string.confirm_cancel), listener);
        // Back presses and outside touches do not close the dialog, so it ends through one of the
        // two buttons.
        setCancelable(false);
    }

    private CheckBox option(int labelId, String key) {
        CheckBox box = new CheckBox(getContext());
        box.setText(labelId);
        box.setChecked(options != null && Boolean.TRUE.equals(options.get(key)));
        return box;
    }

    final void answer(boolean confirmed) {
        dismiss();
        if (!confirmed) {
            callback.setPrivacty(null, true);
            return;
        }
        // A new map is filled so the passed options, which may be the photo's stored privacy, stay
        // unchanged. is_public and any other keys carry over. For example {is_public:true,
        // is_friend:false, is_family:true} with only friend checked gives {is_public:true,
        // is_friend:true, is_family:false}.
        TypedMap params = new TypedMap();
        if (options != null) {
            params.putAll(options);
        }
        params.put("is_friend", friend.isChecked());
        params.put("is_family", family.isChecked());
        callback.setPrivacty(params, false);
    }
}
