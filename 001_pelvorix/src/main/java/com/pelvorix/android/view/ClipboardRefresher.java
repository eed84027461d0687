/*
 * Rebuilds the clipboard container from the static groupViews list, adding one root view per group
 * and a separator image before every group except the first.
 */
package com.pelvorix.android.view;

import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.pop.esclasses.ESImageView;
import com.pelvorix.android.pop.prp.R;

class ClipboardRefresher implements Runnable {
    final ClipboardManager2 clipboardView;

    ClipboardRefresher(ClipboardManager2 clipboardManager2) {
        this.clipboardView = clipboardManager2;
    }

    @Override
    public void run() {
        this.clipboardView.container.removeAllViews();
        for (int i = 0; i < ClipboardManager2.groupViews.size(); i++) {
            // separator between groups
            if (i > 0 && i < ClipboardManager2.groupViews.size()) {
                ESImageView separatorView = new ESImageView(this.clipboardView.activity);
                separatorView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                separatorView.setBackgroundResource(R.drawable.toolbar_search_sp);
                this.clipboardView.container.addView(separatorView);
            }
            View rootView = ((ClipboardGroupView) ClipboardManager2.groupViews.get(i)).getRootView();
            // A view can have only one parent, so each root view is detached from any earlier
            // parent before being added here.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            this.clipboardView.container.addView(rootView);
        }
    }
}
