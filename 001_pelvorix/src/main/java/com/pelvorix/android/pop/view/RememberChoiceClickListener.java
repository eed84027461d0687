/*
 * Dialog handler that stores the hint disabled setting through AppContext when the check box is
 * ticked. The dialog is dismissed either way, so an unticked box only closes it.
 */
package com.pelvorix.android.pop.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.pelvorix.android.pop.AppContext;

final class RememberChoiceClickListener implements DialogInterface.OnClickListener {
  final CheckBox checkBox;
  final Context context;

  RememberChoiceClickListener(CheckBox checkBox, Context context) {
    this.checkBox = checkBox;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (checkBox.isChecked()) {
      AppContext.getInstance(context).setHintDisabled(true);
    }
    dialog.dismiss();
  }
}
