/*
 * Address-bar path click handler holding a list of path strings indexed like the clicked segments;
 * clicking a segment browses the explorer view to the matching path.
 */
package com.pelvorix.android.ui.controller;

import android.view.View;

import com.pelvorix.android.ui.addressbar.OnPathClickListener;
import com.pelvorix.android.view.BaseExplorerView;

import java.util.ArrayList;

class PathClickListener implements OnPathClickListener {
   final ToolbarMenuController owner;
   final BaseExplorerView explorerView;
   final ArrayList paths;

   PathClickListener(ToolbarMenuController controller, BaseExplorerView baseExplorerView, ArrayList arrayList) {
      owner = controller;
      explorerView = baseExplorerView;
      paths = arrayList;
   }

   @Override
   public void onPathClick(View view, int index, int deep) {
      // Only indices below deep - 1 navigate: with deep 4, indices 0 to 2 browse and index 3 or
      // higher does nothing.
      if (index < deep - 1) {
         explorerView.browseTo((String) paths.get(index));
      }
   }
}
