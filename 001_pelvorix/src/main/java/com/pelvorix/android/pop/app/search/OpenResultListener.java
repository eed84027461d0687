/*
 * Opens the explorer at the tapped result's folder and closes the search screen.
 */
package com.pelvorix.android.pop.app.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.pelvorix.android.pop.view.FileExplorerActivity;

import java.io.File;

/** Shows the tapped result in the explorer: a folder opened, a file in its folder. */
class OpenResultListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    OpenResultListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The result list has no header rows, so position indexes results directly.
        File result = activity.results.get(position);
        File folder = result.isDirectory() ? result : result.getParentFile();
        Intent intent = new Intent(activity, FileExplorerActivity.class).setData(Uri.fromFile(folder))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
