/*
 * Handles a click on a category entry of the search category popup. It restores the old category's
 * normal icon, records and highlights the clicked one, then closes the popup and reports the
 * choice.
 */
package com.pelvorix.android.ui.searchcategory;

import android.view.View;
import android.widget.ImageView;

import com.pelvorix.android.ui.theme.ThemeHelper;

class CategoryClickListener implements View.OnClickListener {

    private final SearchCategoryPopup popup;

    CategoryClickListener(SearchCategoryPopup searchCategoryPopup) {
        this.popup = searchCategoryPopup;
    }

    public void onClick(View v) {
        ((ImageView)popup.categoryIcons.get(popup.selectedCategory))
                .setImageDrawable(ThemeHelper.getInstance(popup.context).getDrawable(
                        ((Integer)popup.normalIcons.get(popup.selectedCategory)).intValue()));

        // The category name comes from the viewCategories entry of the clicked container view.
        popup.selectedCategory = (String)popup.viewCategories.get(v);
        ((ImageView)popup.categoryIcons.get(popup.selectedCategory))
                .setImageDrawable(ThemeHelper.getInstance(popup.context).getDrawable(
                        ((Integer)popup.selectedIcons.get(popup.selectedCategory)).intValue()));
        // The popup is dismissed before onCategorySelected runs.
        popup.dismiss();
        popup.onCategorySelected(popup.selectedCategory);
    }

}
