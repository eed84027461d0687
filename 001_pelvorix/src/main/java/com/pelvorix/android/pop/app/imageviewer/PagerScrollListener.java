/*
 * Page listener that maps a selection in a three-page pager back to a single step through the
 * image list, then shows that image and selects it in the thumbnail gallery.
 */
package com.pelvorix.android.pop.app.imageviewer;

import com.pelvorix.android.widget.PageChangeListener;

class PagerScrollListener implements PageChangeListener {
    final ViewImage21 viewer;
    /**
     * The wrap distance between the first and last of the three pages.
     */
    private int pageStep;

    PagerScrollListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
        pageStep = 2;
    }

    @Override
    public void onScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f) {
    }

    @Override
    public void onScrollStarted(int i) {
    }

    @Override
    public void onPageSelected(int newPage) {
        // The page holding currentPosition is its index mod 3. A difference of +1 or -2 means one
        // step forward, and -1 or +2 means one step back. For example, currentPosition 5 sits on
        // page 2, so selecting page 0 gives index -2 and targetPage 6.
        int initialPage = viewer.currentPosition % 3;

        if (initialPage != newPage) {
            int index = newPage - initialPage;
            int targetPage = 0;

            if (index > 0 && index != pageStep || -pageStep == index) {
                targetPage = viewer.currentPosition + 1;
            } else if (index < 0 && -pageStep != index || pageStep == index) {
                targetPage = viewer.currentPosition - 1;
            }

            // Targets before the first image or past the last one are ignored, so paging never
            // runs off either end.
            if (targetPage >= 0 && targetPage < viewer.imageList.getCount()) {
                viewer.showImage(targetPage, viewer.animateTransition);
                viewer.thumbnailGallery.setSelection(targetPage);
            }
        }
    }

    @Override
    public void onScrollFinished(int i) {
    }
}
