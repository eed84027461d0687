/*
 * Holds one network list group: its title, subtitle, header label and explorer view.
 */
package com.pelvorix.android.view;

import android.widget.TextView;

class GroupItem {
    String title;
    String subtitle;
    TextView label;
    BaseExplorerView item = null;
}
