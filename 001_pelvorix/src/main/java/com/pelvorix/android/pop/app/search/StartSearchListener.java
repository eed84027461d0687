/*
 * Starts a search for the typed query when the search button is tapped.
 */
package com.pelvorix.android.pop.app.search;

import android.view.View;

class StartSearchListener implements View.OnClickListener {
    final SearchActivity activity;

    StartSearchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }
}
