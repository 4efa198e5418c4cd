/*
 * Shows a list of strings as single-line rows, using the platform's simple_list_item_1 layout. The
 * adapter holds a reference to the caller's list rather than a copy. After changing the list, the
 * caller has to call notifyDataSetChanged so that the count and rows are read again.
 */
package com.telnonia.fetalheart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The names of the monitors found by the search, one row each; the list is the caller's and
 * changes with it.
 */
public class BluetoothDeviceAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never copied, so getCount and getItem read the caller's current contents on each call.
     */
    private final List<String> names;

    public BluetoothDeviceAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position also serves as the id, so an id follows the position and not the name.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates a new one otherwise. The cast
        // holds because the root of simple_list_item_1 is a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position));
        return view;
    }
}
