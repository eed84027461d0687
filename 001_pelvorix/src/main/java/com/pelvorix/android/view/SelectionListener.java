/*
 * Receives a fresh list of selected items whenever the selection count changes.
 */
package com.pelvorix.android.view;

import java.util.List;

public interface SelectionListener<T> {

    void onSelectionChanged(List<T> selectedItems);
}
