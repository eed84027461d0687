/*
 * Text-bar location bound to a navigation controller; selecting an item forwards its index to the
 * controller's activity, which decides what the selection does.
 */
package com.pelvorix.android.ui.controller;

import android.content.Context;
import android.widget.LinearLayout;

import com.pelvorix.android.ui.textbar.TextBarLocation;

class TextBarView extends TextBarLocation {
   final NavigationController owner;

   TextBarView(NavigationController navigationController, LinearLayout linearLayout, Context context) {
      super(linearLayout, context);
      owner = navigationController;
   }

   @Override
   public void onItemSelected(int index) {
      owner.activity.onTextBarItemSelected(index);
   }
}
