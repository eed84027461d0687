/*
 * Base for views that either inflate their own layout or adopt a view inside an existing
 * ViewGroup. Every constructor ends in initView, and getContext returns the activity when one was
 * given, otherwise the plain context. The string helpers, text setters and startActivitySafely all
 * go through getContext.
 */
package com.pelvorix.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.ui.view.ToastHelper;

public abstract class BaseInflatedView
{
  public Activity activity;
  public ResultCallback callback;
  protected Context context;
  protected LayoutInflater inflater;
  protected View rootView;

  public BaseInflatedView(Activity paramActivity)
  {
    this(paramActivity, null, true);
  }

  public BaseInflatedView(Activity paramActivity, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    this.activity = paramActivity;
    initView(paramViewGroup, paramBoolean);
  }

  public BaseInflatedView(Context paramContext)
  {
    this(paramContext, null, true);
  }

  public BaseInflatedView(Context paramContext, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    this.context = paramContext;
    initView(paramViewGroup, paramBoolean);
  }

  /**
   * Runs from the constructor, so a subclass's getLayoutId must not depend on its own fields,
   * which are not yet set at that point.
   */
  private void initView(ViewGroup paramViewGroup, boolean paramBoolean)
  {
    this.inflater = LayoutInflaterProvider.from(getContext());
    if (paramBoolean)
    {
      // LayoutInflater.inflate with a non-null parent attaches the layout to it and returns the
      // parent as the root.
      this.rootView = this.inflater.inflate(getLayoutId(), paramViewGroup);
      return;
    }
    // With inflation off, the parent must not be null. The layout id is searched as a view id
    // inside it, and the parent itself is used when nothing matches.
    this.rootView = paramViewGroup.findViewById(getLayoutId());
    if (this.rootView == null)
      this.rootView = paramViewGroup;
  }

  public View findView(int paramInt)
  {
    return this.rootView.findViewById(paramInt);
  }

  protected TextView findTextView(int paramInt)
  {
    return (TextView)findView(paramInt);
  }

  public Context getContext()
  {
    if (this.activity != null)
      return this.activity;
    return this.context;
  }

  protected abstract int getLayoutId();

  public String getString2(int paramInt)
  {
    return getContext().getResources().getString(paramInt);
  }

  public String getText2(int paramInt)
  {
    return getContext().getText(paramInt).toString();
  }

  public View getRootView()
  {
    return this.rootView;
  }

  public void setCallback(ResultCallback paramResultCallback)
  {
    this.callback = paramResultCallback;
  }

  public void setTextRes(int paramInt1, int paramInt2)
  {
    TextView localTextView = findTextView(paramInt1);
    if (localTextView != null)
      localTextView.setText(getString2(paramInt2));
  }

  /**
   * Pairs the two arrays by index over the first array's length, so the second array must be at
   * least as long. Ids with no TextView are skipped.
   */
  public void setTexts(int[] paramArrayOfInt1, int[] paramArrayOfInt2)
  {
    int i = paramArrayOfInt1.length;
    for (int j = 0; ; j++)
    {
      if (j >= i)
        return;
      setTextRes(paramArrayOfInt1[j], paramArrayOfInt2[j]);
    }
  }

  /**
   * Any failure to start is caught and shown as a long toast that includes the intent.
   */
  public void startActivitySafely(Intent paramIntent)
  {
    try
    {
      getContext().startActivity(paramIntent);
      return;
    }
    catch (Exception localException)
    {
      ToastHelper.showText(getContext(), "Failed to start the activity: " + paramIntent, 1);
    }
  }
}
