/*
 * Runs on a later message after the search item expands. It reattaches the query listener,
 * restyles the search plate and clear button, swaps the toolbar's collapse icon and then shows the
 * search categories.
 */
package com.pelvorix.android.ui.controller;

import android.view.View;
import android.widget.ImageView;

import com.pelvorix.android.pop.prp.R;

import java.lang.reflect.Field;

class SearchViewRestoreRunnable implements Runnable {
   final SearchExpandListener owner;

   SearchViewRestoreRunnable(SearchExpandListener searchExpandListener) {
      owner = searchExpandListener;
   }

   @Override
   public void run() {
      owner.owner.searchView.setOnQueryTextListener(owner.owner.queryTextListener);
      View plate = owner.owner.searchView.findViewById(R.id.search_plate);
      plate.setBackgroundResource(R.drawable.abc_textfield_search_material);
      ImageView collapse = (ImageView) owner.owner.searchView.findViewById(R.id.search_close_btn);
      collapse.setImageDrawable(owner.owner.getDrawable(R.drawable.abc_ic_clear_mtrl_alpha));
      // getDeclaredField looks only at the toolbar's exact runtime class, so a subclass or a
      // toolbar without that field throws NoSuchFieldException. Each reflection failure is printed
      // and only the icon swap is skipped; the search categories are still shown afterwards.
      Class<?> clazz = owner.owner.toolbar.getClass();

      // the toolbar's collapse button is private, so its icon is replaced through reflection
      try {
         Field button = clazz.getDeclaredField("mCollapseButtonView");
         button.setAccessible(true);
         ImageView realCollapse = (ImageView) button.get(owner.owner.toolbar);
         if (realCollapse != null) {
            realCollapse.setImageResource(R.drawable.toolbar_return);
         }
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      }
      owner.owner.showSearchCategories();

   }
}
