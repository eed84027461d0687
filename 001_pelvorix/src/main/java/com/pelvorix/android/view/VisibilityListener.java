/*
 * Single-method listener told of a state change as one boolean.
 */
package com.pelvorix.android.view;

public abstract interface VisibilityListener
{
  public abstract void onStateChanged(boolean paramBoolean);
}
