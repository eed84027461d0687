/*
 * Puts the browser's current drawable into the image view, or a gallery placeholder when none is
 * loaded. It then centres whatever is shown with padding and recycles the bitmap of the previously
 * shown drawable.
 */
package com.pelvorix.android.pop.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.pelvorix.android.pop.AndroidVersion;

class ImageDisplayUpdater implements Runnable {
    final PopRemoteImageBrowser browser;

    ImageDisplayUpdater(PopRemoteImageBrowser browser) {
        this.browser = browser;
    }

    public void run() {
        if (browser.currentDrawable == null) {
            browser.imageView.setImageResource(android.R.drawable.ic_menu_gallery);
        } else {
            if (AndroidVersion.getSdkInt() < 8) {
                browser.currentDrawable.setAlpha(0);
            }
            browser.imageView.setImageDrawable(browser.currentDrawable);
        }

        // measure what is shown, which is the placeholder when no image was loaded
        Drawable shown = browser.imageView.getDrawable();
        int i = shown.getIntrinsicWidth();
        int j = shown.getIntrinsicHeight();
        // Equal padding on both sides centres the image: a 480x800 view and a 200x300 image give k
        // = 140 and l = 250. An image larger than the view gives a negative value, which is
        // clamped to 0.
        int k = (browser.viewWidth - i) / 2;
        int l = (browser.viewHeight - j) / 2;
        if (k < 0) {
            k = 0;
        }
        if (l < 0) {
            l = 0;
        }
        browser.imageView.setPadding(k, l, k, l);
        // The old bitmap is recycled only after the view has switched to the new drawable.
        // oldDrawable is then cleared so the same bitmap is never recycled twice.
        if (browser.oldDrawable != null) {
            Bitmap bitmap = browser.oldDrawable.getBitmap();
            if (bitmap != null) {
                bitmap.recycle();
            }
            browser.oldDrawable = null;
        }
    }
}
