/*
 * Single-method listener notified of a scroll change with four ints.
 */
package com.pelvorix.android.view;

public abstract interface ScrollChangeListener
{
  public abstract void onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4);
}
