package com.pelvorix.android.ui.homepage.storage;

import android.view.View;

/**
 * Opens a category tile's library or folder in a new window.
 */
class CategoryClickListener implements View.OnClickListener {
    final CategoryBlock owner;
    final String path;

    CategoryClickListener(CategoryBlock owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        owner.activity.openNewWindow(path);
    }
}
