/*
 * Supplies item views and holders to GridAdapter and fills a holder for a position.
 */
package com.pelvorix.android.view;

import android.view.View;

public interface ViewHolderFactory {

    View createItemView();

    GridViewHolder createViewHolder(View view);

    void bindViewHolder(GridViewHolder holder, int position);
}
