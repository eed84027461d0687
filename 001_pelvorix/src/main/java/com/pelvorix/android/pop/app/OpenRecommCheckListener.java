package com.pelvorix.android.pop.app;

import android.widget.CompoundButton;

/**
 * The "always" box: whether the app picked next opens this type from now on.
 */
class OpenRecommCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OpenRecomm owner;

    OpenRecommCheckListener(OpenRecomm owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        owner.alwaysUse = checked;
    }
}
