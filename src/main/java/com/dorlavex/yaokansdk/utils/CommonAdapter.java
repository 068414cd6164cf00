/*
 * Generic list adapter that serves counts and items straight from mDatas. For each row it gets a
 * ViewHolder from ViewHolder.get with the row layout id and lets the subclass fill it in through
 * convert.
 */
package com.dorlavex.yaokansdk.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    public LayoutInflater mInflater;
    public List<T> mDatas;
    public Context mContext;
    public final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        // The list reference is held, not copied, so later changes to it are what getCount and
        // getItem see.
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = getViewHolder(position, convertView, parent);
        // Any exception from a subclass's convert is printed and swallowed, so the row view is
        // still returned even if binding stopped partway.
        try {
            convert(viewHolder, getItem(position), position);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return viewHolder.getConvertView();

    }

    public abstract void convert(ViewHolder holder, T item, int position);

}
