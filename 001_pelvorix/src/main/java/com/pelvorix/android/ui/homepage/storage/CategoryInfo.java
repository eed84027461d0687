/*
 * One category's name and count, passed from CategoryCountTask to onProgressUpdate.
 */
package com.pelvorix.android.ui.homepage.storage;

class CategoryInfo {
    int count;
    String name;
    CategoryBlock owner;

    CategoryInfo(CategoryBlock owner) {
        this.owner = owner;
    }
}
