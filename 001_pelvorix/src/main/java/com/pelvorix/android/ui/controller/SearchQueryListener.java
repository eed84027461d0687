/*
 * Routes search-view input to the activity. Each text change is stored as the controller's keyword
 * and forwarded while searching, and a submit starts a search on the current view.
 */
package com.pelvorix.android.ui.controller;

import android.support.v7.widget.SearchView;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.view.BaseExplorerView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
   final ToolbarMenuController owner;

   SearchQueryListener(ToolbarMenuController controller) {
      owner = controller;
   }

   @Override
   public boolean onQueryTextChange(String newText) {
      // Text changes that arrive while the controller is not searching are dropped but still
      // reported as handled.
      if (owner.isSearching()) {
         owner.searchKeyword = newText;
         owner.activity.onSearchTextChanged(newText);
      }
      return true;
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      BaseExplorerView explorerView = owner.activity.getCurrentView();
      if (explorerView != null) {
         // An empty query is refused with a toast only when the view's scope is "all"; an empty
         // query in any other scope still searches. With no current view, the submit is left
         // unhandled.
         if (query.length() == 0 && "all".equals(explorerView.getSearchScope())) {
            ToastHelper.showResText(owner.activity, R.string.input_search_keyword, Toast.LENGTH_SHORT);
         } else {
            owner.activity.search(query);
         }
         return true;
      } else {
         return false;
      }
   }
}
