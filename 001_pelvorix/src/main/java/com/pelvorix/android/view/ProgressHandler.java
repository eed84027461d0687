/*
 * Applies progress updates to a ProgressDialogView, choosing the update by message code: 1 total
 * size, 3 speed, 4 completed bytes, 5 message, 6 indeterminate, 7 file total, 8 file completed, 9
 * locked message, 10 reset. Values are read from the owner's fields when the message is handled,
 * so quick repeated setter calls may show only the latest value. A scale factor shrinks large
 * totals so they fit the progress bar's int range.
 */
package com.pelvorix.android.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.fs.util.SizeFormatter;

class ProgressHandler extends Handler
{
  /**
   * Once raised to 100, the scale stays for the handler's lifetime and applies to both byte and
   * file progress.
   */
  private int scale = 1;

  final ProgressDialogView owner;

  ProgressHandler(ProgressDialogView dialogView)
  {
    owner = dialogView;
  }

  private void setTextIfPresent(TextView textView, String text)
  {
    if (textView != null)
      textView.setText(text);
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 5:
      // A locked message is kept; only code 9 can replace it, and that code locks it again.
      if (!owner.messageLocked)
        owner.messageView.setText(owner.message);
      return;
    case 6:
      owner.progressBar.setIndeterminate(true);
      return;
    case 4:
      // Completed bytes are divided by the same scale as the maximum so the bar stays in
      // proportion.
      owner.progressBar.setProgress((int) (owner.completed / this.scale));
      if (owner.completedView != null)
      {
        TextView localTextView = owner.completedView;
        String str;
        if (owner.humanReadable)
          str = SizeFormatter.formatSize(owner.completed);
        else
          str = String.valueOf(owner.completed);
        localTextView.setText(str);
      }
      // The percentage is truncated to an int, so 33.33 shows as 33%.
      owner.percentView.setText(String.valueOf((int)owner.percentOf(owner.completed, owner.total)) + "%");
      return;
    case 8:
      owner.progressBar.setProgress(owner.completedFile / this.scale);
      if (owner.completedView != null)
      {
        TextView localTextView = owner.completedView;
        String str;
        if (owner.humanReadable)
          str = SizeFormatter.formatSize(owner.completedFile);
        else
          str = String.valueOf(owner.completedFile);
        localTextView.setText(str);
      }
      owner.percentView.setText(String.valueOf((int)owner.percentOf(owner.completedFile, owner.totalFile)) + "%");
      return;
    case 7:
    {
      String str;
      if (owner.humanReadable)
        str = SizeFormatter.formatSize(owner.totalFile);
      else
        str = String.valueOf(owner.totalFile);
      if (owner.footPercent != null)
        owner.footPercent.setVisibility(View.VISIBLE);
      if (owner.totalView != null)
        owner.totalView.setText(str);
      // Unlike code 1, the file total also makes the bar visible.
      owner.progressBar.setVisibility(View.VISIBLE);
      owner.progressBar.setIndeterminate(false);
      if (owner.totalFile > 2147483647)
        this.scale = 100;
      owner.progressBar.setMax(owner.totalFile / this.scale);
      return;
    }
    case 3:
      if (owner.footSpeed != null)
        owner.footSpeed.setVisibility(View.VISIBLE);
      if (owner.speedView != null)
      {
        String str = (owner.humanReadable ? SizeFormatter.formatSize(owner.bytesPerSecond) : String.valueOf(owner.bytesPerSecond)) + "/s";
        owner.speedView.setText(str);
      }
      return;
    case 1:
    {
      String str;
      if (owner.humanReadable)
        str = SizeFormatter.formatSize(owner.total);
      else
        str = String.valueOf(owner.total);
      if (owner.footPercent != null)
        owner.footPercent.setVisibility(View.VISIBLE);
      if (owner.totalView != null)
        owner.totalView.setText(str);
      owner.progressBar.setIndeterminate(false);
      // For example, a total of 5,000,000,000 bytes is above Integer.MAX_VALUE, so the scale
      // becomes 100 and the bar's maximum is 50,000,000.
      if (owner.total > 2147483647)
        this.scale = 100;
      owner.progressBar.setMax((int) (owner.total / this.scale));
      return;
    }
    case 9:
      owner.messageLocked = true;
      owner.messageView.setText(owner.message);
      return;
    case 10:
      owner.progressBar.setIndeterminate(true);
      // Code 10 clears each text view that exists and returns the bar to indeterminate.
      setTextIfPresent(owner.totalView, null);
      setTextIfPresent(owner.completedView, null);
      setTextIfPresent(owner.percentView, null);
      setTextIfPresent(owner.messageView, null);
      setTextIfPresent(owner.speedView, null);
      return;
    }
  }
}
