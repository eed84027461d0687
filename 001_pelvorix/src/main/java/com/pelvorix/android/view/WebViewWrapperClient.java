/*
 * Keeps WebViewWrapper in step with the page lifecycle. A page start marks it loading, and a page
 * finish updates title, toolbar, history and navigation and restores scrolling. URL loads are
 * filtered so blocked or special URLs never reach the WebView, and some get the wrapper's suffix
 * appended before being reloaded.
 */
package com.pelvorix.android.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.PreferenceHelper;

class WebViewWrapperClient extends WebViewClient
{
  final WebViewWrapper wrapper;

  WebViewWrapperClient(WebViewWrapper paramWebViewWrapper)
  {
    this.wrapper = paramWebViewWrapper;
  }

  @Override
  public void onPageFinished(WebView paramWebView, String paramString)
  {
    // The flags are set before loadListener runs, so the listener already sees loaded as true.
    this.wrapper.updateUrl(paramString);
    this.wrapper.loading = false;
    this.wrapper.loaded = true;
    if (this.wrapper.loadListener != null)
      this.wrapper.loadListener.onLoadFinished(this.wrapper, true);
    String str = this.wrapper.getPageTitle(null, false);
    this.wrapper.setTitleText(str);
    FileExplorerActivity localFileExplorerActivity = (FileExplorerActivity)this.wrapper.activity;
    if (localFileExplorerActivity != null)
      localFileExplorerActivity.updateToolbar();
    PreferenceHelper.getInstance().addRecord(paramString, str, 2, null, true);
    super.onPageFinished(paramWebView, paramString);
    // The saved scroll offset is keyed by the hash of the wrapper's currentPath, not by the
    // finished URL, and is applied 100 ms later through uiHandler.
    Integer localInteger = (Integer)this.wrapper.scrollPositions.get(this.wrapper.currentPath.hashCode());
    if (localInteger != null)
      this.wrapper.uiHandler.postDelayed(new ScrollToRunnable(this, localInteger), 100L);
    this.wrapper.updateNavigation();
  }

  @Override
  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    this.wrapper.updateUrl(paramString);
    this.wrapper.loading = true;
    this.wrapper.loaded = false;
    if (this.wrapper.loadListener != null)
      this.wrapper.loadListener.onLoadStarted();
  }

  /**
   * Returning true stops the WebView from loading the URL itself.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // A false result from canLoad blocks this load.
    if (!this.wrapper.canLoad(paramString))
      return true;
    if (this.wrapper.handleSpecialUrl(paramString))
      return true;
    if (this.wrapper.needsUrlSuffix(paramString))
    {
      String str;
      // When the URL already has a query, every "?" in urlSuffix becomes "&", so the suffix
      // extends that query instead of starting a second one.
      if (paramString.contains("?"))
        str = paramString + WebViewWrapper.urlSuffix.replace("?", "&");
      else
        str = paramString + WebViewWrapper.urlSuffix;
      if (this.wrapper.webView != null)
      {
        // The pending load is stopped and the suffixed URL loaded in its place; the wrapper
        // records the new URL even when no web view exists.
        this.wrapper.webView.stopLoading();
        this.wrapper.webView.loadUrl(str);
      }
      this.wrapper.updateUrl(str);
      return true;
    }
    this.wrapper.updateUrl(paramString);
    return false;
  }
}
