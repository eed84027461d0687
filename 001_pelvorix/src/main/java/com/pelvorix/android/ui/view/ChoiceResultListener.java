package com.pelvorix.android.ui.view;

import com.pelvorix.android.util.CharsetSelectListener;

/**
 * The charset picked for the server becomes its choice and shows in its field.
 */
class ChoiceResultListener implements CharsetSelectListener {
    final OpenDialogClickListener owner;

    ChoiceResultListener(OpenDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNameChosen(String charset, String displayName, int index) {
        owner.owner.currentChoice = charset;
        owner.owner.encodingText.setText(displayName);
    }
}
