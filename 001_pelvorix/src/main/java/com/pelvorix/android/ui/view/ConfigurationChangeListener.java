/*
 * Callback interface that hands implementers a new Configuration object.
 */
package com.pelvorix.android.ui.view;

import android.content.res.Configuration;

public interface ConfigurationChangeListener {
	void onConfigurationChanged(Configuration configuration);
}
