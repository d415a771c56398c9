/*
 * Generic BaseAdapter over a list: getView gets a ViewHolder for the row layout, passing in the
 * recycled view, then hands the holder and the item at that position to the subclass's convert().
 */
package com.talrivel.chihirotelephone.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

// 自定义的通用 Adapter 子类只需要实现 convert 并且按照 ViewHolder 模式实现即可
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Kept by reference rather than copied, and it must be non-null, because getCount() calls
     * size() on it.
     */
    protected List<T> mDatas;
    private int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
        this.layoutId = layoutId;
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
        // The position doubles as the item id, so ids follow list order and change when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing convertView lets the holder reuse a recycled row instead of inflating layoutId
        // again.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);

    /**
     * 更新listView中的数据
     *
     * @param mDatas 新的数据
     */
    public void updateListView(List<T> mDatas) {
        // The new list replaces the old one, and notifyDataSetChanged() makes the ListView rebuild
        // its rows from it.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

}
