/*
 * Single-method callback that receives one result as a plain Object.
 */
package com.pelvorix.android.view;

public abstract interface ResultCallback
{
  public abstract void onResult(Object paramObject);
}
