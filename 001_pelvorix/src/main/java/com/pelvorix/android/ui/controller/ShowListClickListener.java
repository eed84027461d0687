/*
 * Click handler that opens an item-list popup anchored to the clicked view, showing the list given
 * at construction; a new popup is built on every click.
 */
package com.pelvorix.android.ui.controller;

import android.view.View;

import com.pelvorix.android.ui.searchcategory.ItemListPopup;

import java.util.List;

class ShowListClickListener implements View.OnClickListener {
   final ToolbarMenuController owner;
   final List items;

   ShowListClickListener(ToolbarMenuController controller, List list) {
      owner = controller;
      items = list;
   }

   @Override
   public void onClick(View v) {
      new ItemListPopup(owner.activity, v, items).show();
   }
}
