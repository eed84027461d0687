/*
 * Contract for a banner page: builds its view for an index and refreshes itself.
 */
package com.pelvorix.android.ui.view;

import android.view.View;
import android.view.ViewGroup;

public interface BannerItem {
	View createView(int i, ViewGroup viewGroup);

	void refresh();
}
