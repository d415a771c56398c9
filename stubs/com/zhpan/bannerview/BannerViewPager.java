// Replacement of library BannerViewPager (com.zhpan.bannerview), written from the app's callers: a
// view that pages horizontally through the adapter's pages (ViewPager2), with a page click listener.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickView, int position);
    }

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = pageClickListener;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
    }

    /** Puts the adapter set before into the pager. */
    public void create() {
        viewPager.setAdapter(adapter);
    }

    /** The adapter keeps the caller's list itself, so later changes to its items show on notify. */
    public void refreshData(List<T> list) {
        adapter.mList = list;
        adapter.notifyDataSetChanged();
    }

    public List<T> getData() {
        return adapter.mList;
    }

    public void setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
    }

    // Look and autoplay settings the app makes; this replacement pages by swiping and draws
    // no indicator, rounded corner or side pages, so it takes them and does nothing with them.
    public void setLifecycleRegistry(Lifecycle lifecycle) {
    }

    public void setInterval(int interval) {
    }

    public void setRoundCorner(int radius) {
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
    }

    public void setIndicatorStyle(int style) {
    }

    public void setPageStyle(int style) {
    }

    public void setRevealWidth(int width) {
    }

    public void setScrollDuration(int duration) {
    }
}
