/*
 * Empty marker interface that declares no methods.
 */
package com.pelvorix.android.ui.view;

public interface VideoViewListener {
}
