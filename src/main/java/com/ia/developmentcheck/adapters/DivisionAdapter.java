package com.ia.developmentcheck.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dorvolia.Division;

import java.util.List;

/**
 * Spinner adapter for one level of divisions: each row shows the division's name and getItem gives
 * the Division itself. It reads the list it was given, so notifyDataSetChanged shows changes made
 * to that list.
 */
public class DivisionAdapter extends BaseAdapter {
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected List<Division> divisions;

    public DivisionAdapter(Context context, List<Division> divisions) {
        this.context = context;
        this.divisions = divisions;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return divisions.size();
    }

    @Override
    public Division getItem(int position) {
        return divisions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return nameRow(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return nameRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View nameRow(int position, View convertView, ViewGroup parent, int layout) {
        TextView row = (TextView) (convertView != null ? convertView : layoutInflater.inflate(layout, parent, false));
        row.setText(getItem(position).getName());
        return row;
    }
}
