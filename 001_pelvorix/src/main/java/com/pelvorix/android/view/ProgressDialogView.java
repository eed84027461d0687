/*
 * Progress panel with a message, a progress bar, completed and total amounts, a percentage and a
 * speed. Each setter stores its value in a field and sends a numbered message to a
 * ProgressHandler, which updates the views on the thread that owns the handler. A message passed
 * to the constructor locks the message line, so later setMessage calls leave it unchanged.
 */
package com.pelvorix.android.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.task.listener.TaskProgressInfo;
import com.pelvorix.task.listener.TaskProgressListener;

import java.math.BigDecimal;

public class ProgressDialogView extends BaseInflatedView
{
  int bytesPerSecond;
  long completed;
  int completedFile;
  public TextView completedView;
  boolean humanReadable = true;
  /**
   * ProgressHandler is built with no Looper argument, so it is bound to the thread that constructs
   * this view.
   */
  public final Handler handler;
  public final TaskProgressListener listener;
  String message;
  public TextView messageView;
  boolean messageLocked;
  public TextView percentView;
  ProgressBar progressBar;
  View footPercent;
  View footSpeed;
  public TextView speedView;
  long total = 0;
  int totalFile;
  public TextView totalView;

  public ProgressDialogView(Activity paramActivity, ViewGroup paramViewGroup, String paramString)
  {
    super(paramActivity, paramViewGroup, paramViewGroup == null);
    this.handler = new ProgressHandler(this);
    this.listener = new ProgressListener(this);
    this.messageView = ((TextView)findView(R.id.message));
    this.progressBar = ((ProgressBar)findView(R.id.progress_bar));
    this.percentView = ((TextView)findView(R.id.precent));
    this.completedView = ((TextView)findView(R.id.completed));
    this.totalView = ((TextView)findView(R.id.total));
    this.speedView = ((TextView)findView(R.id.speed));
    this.footPercent = findView(R.id.foot_percent);
    this.footSpeed = findView(R.id.foot_speed);
    if (paramString != null)
    {
      this.messageLocked = true;
      this.messageView.setText(paramString);
      this.messageView.setSingleLine(false);
    }
  }

  double percentOf(long paramLong1, long paramLong2)
  {
    // When the total is zero, the method returns 1.0 instead of dividing by zero.
    if (paramLong2 == 0L)
      return 1.0D;
    // Scale 2 with rounding mode 4 (ROUND_HALF_UP): 1 of 3 gives 33.333... and becomes 33.33. The
    // float division limits precision for large counts.
    return new BigDecimal(1.0F * (float)paramLong1 / (float)paramLong2 * 100.0F).setScale(2, 4).doubleValue();
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.progress;
  }

  protected String formatMessage(TaskProgressInfo paramTaskProgressInfo)
  {
    // Gives only the file name of the current item, or null when there is none.
    if (!DeviceUtil.isEmpty((CharSequence)paramTaskProgressInfo.currentItem))
      return PathUtils.getFileName(paramTaskProgressInfo.currentItem);
    return null;
  }

  public void setBytesPerSecond(int paramInt)
  {
    this.bytesPerSecond = paramInt;
    this.handler.sendEmptyMessage(3);
  }

  public void setTotal(long paramLong)
  {
    this.total = paramLong;
    this.handler.sendEmptyMessage(1);
  }

  public void setMessage(String paramString)
  {
    this.message = paramString;
    this.handler.sendEmptyMessage(5);
  }

  public void setIndeterminate()
  {
    this.handler.sendEmptyMessage(6);
  }

  public void setCompleted(long paramLong)
  {
    this.completed = paramLong;
    this.handler.sendEmptyMessage(4);
  }

  public void setFileTotal(long paramLong)
  {
    // File counts are narrowed to int when stored.
    this.totalFile = (int)paramLong;
    this.handler.sendEmptyMessage(7);
  }

  public void setFileCompleted(long paramLong)
  {
    this.completedFile = (int)paramLong;
    this.handler.sendEmptyMessage(8);
  }
}
