/*
 * Turns a tapped row into a network name and asks the screen to join it.
 */
package com.pelvorix.android.pop.app.network;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Joins the tapped network.
 */
class JoinNetworkClickListener implements AdapterView.OnItemClickListener {
    final EsNetworkActivity activity;

    JoinNetworkClickListener(EsNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts the header rows: with the one message header, row 1 maps to networks index 0.
        activity.join(activity.networks.get(position - ((ListView) parent).getHeaderViewsCount()));
    }
}
