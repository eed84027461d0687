/*
 * Contract for popup content: it supplies its view and accepts the items to show.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.view.filter.ViewInfo;

import java.util.List;

public interface MenuView {
    View getView();

    void setItems(List<ViewInfo> list);
}
