/*
 * Opens the charset chooser with the settings view's current choice preselected; the result goes
 * to a ChoiceResultListener built around this listener.
 */
package com.pelvorix.android.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.util.CharsetChooser;

class OpenDialogClickListener implements OnClickListener {

	final ServerSettingView owner;

	OpenDialogClickListener(ServerSettingView owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		CharsetChooser dlg = new CharsetChooser(
				owner.activity, owner.currentChoice,
				new ChoiceResultListener(this));

		dlg.show();
	}
}
