/*
 * Holds one final reference to a VideoEnabledWebView.
 */
package com.pelvorix.android.view;

class VideoWebViewHolder
{
  final VideoEnabledWebView webView;

  VideoWebViewHolder(VideoEnabledWebView paramVideoEnabledWebView)
  {
    this.webView = paramVideoEnabledWebView;
  }
}
