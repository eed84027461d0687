/*
 * Callbacks for storage paths being added or removed, each given the affected paths.
 */
package com.pelvorix.android.ui.homepage.storage;

import java.util.ArrayList;

public interface PathListener {
    void onPathsAdded(ArrayList<String> paths);

    void onPathsRemoved(ArrayList<String> paths);
}
