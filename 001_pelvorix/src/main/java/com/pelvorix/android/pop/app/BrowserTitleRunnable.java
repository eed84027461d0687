/*
 * Sets the stored title on the given image browser when run, so the change can be posted to
 * another thread.
 */
package com.pelvorix.android.pop.app;

class BrowserTitleRunnable implements Runnable {
    final PopRemoteImageBrowser browser;
    final String title;

    BrowserTitleRunnable(PopRemoteImageBrowser browser, String title) {
        this.browser = browser;
        this.title = title;
    }

    @Override
    public void run() {
        browser.setTitle(title);
    }
}
