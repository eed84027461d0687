/*
 * Handles the confirm button of an audio player options dialog by saving the check box's state as
 * the player option and reapplying the player's settings.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.app.PopAudioPlayer;

class CheckBoxPlayerListener implements DialogInterface.OnClickListener {
    final AudioPlayerMenu dialogOwner;
    final CheckBox checkBox;
    final boolean originalState;
    final PopAudioPlayer player;

    CheckBoxPlayerListener(AudioPlayerMenu dialogOwner, CheckBox checkBox, boolean originalState, PopAudioPlayer player) {
        this.dialogOwner = dialogOwner;
        this.checkBox = checkBox;
        this.originalState = originalState;
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean checked = this.checkBox.isChecked();
        // It writes and reapplies only when the box differs from its state when the dialog opened,
        // so an unchanged confirm just closes the dialog.
        if (this.originalState != checked) {
            AppContext.getInstance(this.player).setAudioPlayerOption(checked);
            this.player.applySettings();
        }
        dialog.dismiss();
    }
}
