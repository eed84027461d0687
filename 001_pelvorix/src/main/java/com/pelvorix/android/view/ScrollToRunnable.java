/*
 * Scrolls the wrapper's web view to x 0 and a stored y offset, and does nothing once the web view
 * is gone.
 */
package com.pelvorix.android.view;

class ScrollToRunnable
  implements Runnable
{
  final WebViewWrapperClient parent;
  final Integer scrollY;

  ScrollToRunnable(WebViewWrapperClient paramWebViewWrapperClient, Integer paramInteger)
  {
    this.parent = paramWebViewWrapperClient;
    this.scrollY = paramInteger;
  }

  @Override
  public void run()
  {
    if (this.parent.wrapper.webView != null)
      this.parent.wrapper.webView.scrollTo(0, this.scrollY.intValue());
  }
}
