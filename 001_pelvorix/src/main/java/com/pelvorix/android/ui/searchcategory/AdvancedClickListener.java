/*
 * Handles a click on the popup's advanced entry by dismissing the popup first and then calling its
 * onAdvancedClicked hook.
 */
package com.pelvorix.android.ui.searchcategory;

import android.view.View;

class AdvancedClickListener implements View.OnClickListener {

    private final SearchCategoryPopup popup;

    AdvancedClickListener(SearchCategoryPopup searchCategoryPopup) {
        this.popup = searchCategoryPopup;
    }

    public void onClick(View v) {
        popup.dismiss();
        popup.onAdvancedClicked();
    }

}
