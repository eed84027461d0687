/*
 * Steps the browser to the previous or next image, wrapping around the path list, and shows it.
 * Nothing happens while the list is missing or empty.
 */
package com.pelvorix.android.pop.app;

import android.view.View;

class ImageNavClickListener implements View.OnClickListener {
    final PopRemoteImageBrowser browser;

    ImageNavClickListener(PopRemoteImageBrowser browser) {
        this.browser = browser;
    }

    public void onClick(View v) {
        if ((browser.imagePaths != null) && (browser.imagePaths.length != 0)) {
            if (v == browser.prevButton) {
                // Adding the length before the modulo keeps the index non-negative: with 5 images,
                // going back from 0 gives (0-1+5)%5 = 4.
                browser.currentIndex = ((browser.currentIndex - 1 + browser.imagePaths.length) % browser.imagePaths.length);
            } else {
                browser.currentIndex = ((browser.currentIndex + 1) % browser.imagePaths.length);
            }
            browser.showCurrentImage();
        }
    }
}
