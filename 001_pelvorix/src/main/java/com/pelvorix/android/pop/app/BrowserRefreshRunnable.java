/*
 * Redraws the image browser through updateView, then closes the shared loading dialog once the
 * refresh has run.
 */
package com.pelvorix.android.pop.app;

class BrowserRefreshRunnable implements Runnable {
    final PopRemoteImageBrowser browser;

    BrowserRefreshRunnable(PopRemoteImageBrowser browser) {
        this.browser = browser;
    }

    public void run() {
        browser.updateView();
        LoadingDialog.dismissLoading();
    }
}
