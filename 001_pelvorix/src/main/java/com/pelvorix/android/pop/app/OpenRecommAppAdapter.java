/*
 * Binds each ResolvedApp to a row built from the layout its creator passes in, setting the row's
 * icon and label.
 */
package com.pelvorix.android.pop.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.ResolvedApp;

/**
 * The chooser's rows: each app's icon and label.
 */
class OpenRecommAppAdapter extends ArrayAdapter<ResolvedApp> {
    final OpenRecomm owner;
    private final int layout;

    OpenRecommAppAdapter(Context context, OpenRecomm owner, int layout, ResolvedApp[] apps) {
        super(context, layout, apps);
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates a new one otherwise. Inflating
        // without attaching leaves it to the list to add the row. The layout must contain
        // openapp_item_icon and openapp_item_name for the lookups below.
        View view = convertView != null ? convertView : LayoutInflaterProvider.from(getContext()).inflate(layout, parent, false);
        ResolvedApp app = getItem(position);
        ((ImageView) view.findViewById(R.id.openapp_item_icon)).setImageDrawable(app.icon);
        ((TextView) view.findViewById(R.id.openapp_item_name)).setText(app.label);
        return view;
    }
}
