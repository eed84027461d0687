/*
 * Settings dialog for the audio player with a single check box for closing its notification. The
 * dialog is built once in the constructor, and show and dismiss then act on that same dialog.
 */
package com.pelvorix.android.ui.menu;

import android.widget.CheckBox;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.app.PopAudioPlayer;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;

/**
 * The audio player's settings: whether its notification is closed.
 */
public class AudioPlayerMenu {
    private final AppDialog dialog;

    public AudioPlayerMenu(PopAudioPlayer player) {
        // Read once, when the menu is made; this instance's box does not see a change saved later.
        boolean option = AppContext.getInstance(player).getAudioPlayerOption();
        CheckBox checkBox = new CheckBox(player);
        checkBox.setText(R.string.close_notification);
        checkBox.setChecked(option);
        // The OK listener gets the box together with the saved value the box started from.
        dialog = new DialogBuilder(player).setTitle(R.string.input_setting).setContentView(checkBox)
                .setPositiveButton(R.string.confirm_ok, new CheckBoxPlayerListener(this, checkBox, option, player))
                .setNegativeButton(R.string.confirm_cancel, new DismissDialogListener2(this))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
