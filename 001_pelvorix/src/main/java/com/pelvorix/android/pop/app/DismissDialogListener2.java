/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener
{
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
