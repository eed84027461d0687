/*
 * Shows the drive types from NetFsConnector as a grid, one inflated cell per type with its label.
 * The list is read once in the constructor, so a type the connector gains later is not shown by
 * this adapter. The item at a position is the raw type string, and its id is the position.
 */
package com.pelvorix.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.impl.netfs.NetFsConnector;

import java.util.List;

/**
 * The net drive types an account can be added for ("dropbox"...), as a grid of named icons;
 * each item is its type.
 */
public class NetworkGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> types;

    public NetworkGridAdapter(Context context) {
        this.context = context;
        types = NetFsConnector.getDriveTypes();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflaterProvider.from(context).inflate(R.layout.network_grid_item, parent, false);
        // Only the first letter is upper-cased, so "dropbox" shows as "Dropbox"; charAt(0) needs
        // each type to have at least one character.
        String type = types.get(position);
        ((TextView) view.findViewById(R.id.label)).setText(Character.toUpperCase(type.charAt(0)) + type.substring(1));
        return view;
    }
}
