/*
 * Dialog button handler that cancels the pending operation of the given explorer view, then
 * dismisses the dialog that holds the button.
 */
package com.pelvorix.android.pop.view;

import android.view.View;

import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.view.BaseExplorerView;

class CancelClickListener implements View.OnClickListener {
  final FileExplorerActivity activity;
  final BaseExplorerView view;
  final AppDialog dialog;

  CancelClickListener(FileExplorerActivity activity, BaseExplorerView view, AppDialog dialog) {
    this.activity = activity;
    this.view = view;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    view.cancelOperation();
    dialog.dismiss();
  }
}
