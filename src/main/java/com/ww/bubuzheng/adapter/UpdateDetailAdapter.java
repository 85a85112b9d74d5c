/*
 * Shows a list of strings in a ListView by inflating one item_update_detail row per entry and
 * writing the string into its text view. getCount sets how many rows the ListView asks for, and
 * getView takes each row's text from getItem, reusing a recycled row when one is passed in.
 */
package com.ww.bubuzheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ww.bubuzheng.R;

import java.util.List;

/**
 * ListView adapter for the update dialog: one row (item_update_detail) per change note.
 */
public class UpdateDetailAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mData;

    /**
     * A null list shows no rows.
     */
    public UpdateDetailAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no positions and getView and
        // getItem are not reached for it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_update_detail, parent, false);
        }
        TextView tv_update_detail = convertView.findViewById(R.id.tv_update_detail);
        tv_update_detail.setText(getItem(position));
        return convertView;
    }
}
