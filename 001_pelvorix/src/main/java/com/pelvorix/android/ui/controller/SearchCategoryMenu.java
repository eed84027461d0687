package com.pelvorix.android.ui.controller;

import android.view.View;

import com.pelvorix.android.ui.searchcategory.SearchCategoryPopup;

/**
 * The search's categories, opened with the search item: a pick sets what the search looks for,
 * Advanced opens the search options.
 */
class SearchCategoryMenu extends SearchCategoryPopup {
    final ToolbarMenuController owner;

    SearchCategoryMenu(ToolbarMenuController owner, View referenceView, View anchor) {
        super(owner.activity, referenceView, anchor, null);
        this.owner = owner;
    }

    @Override
    protected void onCategorySelected(String category) {
        owner.setSearchCategory(category);
    }

    @Override
    protected void onAdvancedClicked() {
        owner.optionsMenu.performIdentifierAction(owner.searchOptionsItem.getItemId(), 0);
    }
}
