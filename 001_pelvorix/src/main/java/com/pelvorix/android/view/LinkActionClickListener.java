/*
 * Handles a choice from a link action dialog for one URL and always dismisses the dialog
 * afterwards.
 */
package com.pelvorix.android.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelvorix.android.pop.app.DownloaderActivity;

final class LinkActionClickListener
  implements DialogInterface.OnClickListener
{
  final Context context;
  final String url;

  LinkActionClickListener(Context paramContext, String paramString)
  {
    this.context = paramContext;
    this.url = paramString;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Item 0 opens DownloaderActivity with the URL typed as video. Item 1 shares the URL as plain
    // text through a SEND intent. Any other index only dismisses.
    if (paramInt == 0)
    {
      Intent localIntent2 = new Intent(this.context, DownloaderActivity.class);
      localIntent2.setDataAndType(Uri.parse(this.url), "video/*");
      this.context.startActivity(localIntent2);
    }
    else if (paramInt == 1)
    {
      Intent localIntent1 = new Intent("android.intent.action.SEND");
      localIntent1.setType("text/plain");
      localIntent1.putExtra("android.intent.extra.TEXT", this.url);
      this.context.startActivity(localIntent1);
    }
    paramDialogInterface.dismiss();
  }
}
