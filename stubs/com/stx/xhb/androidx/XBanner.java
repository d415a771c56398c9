// Replacement of library XBanner (com.stx.xhb.androidx), written from the app's callers: one page per
// model, each inflated from the given layout and filled by the loadImage callback.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager2 viewPager;
    private XBannerAdapter bannerAdapter;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    /**
     * Pages here never turn by themselves or wrap round, while the real XBanner auto-plays and
     * loops by default.
     */
    public void setBannerData(int layoutResId, List<?> models) {
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
                // ViewPager2 requires every page to fill it.
                page.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (bannerAdapter != null) {
                    bannerAdapter.loadBanner(XBanner.this, models.get(position), holder.itemView, position);
                }
            }

            @Override
            public int getItemCount() {
                return models.size();
            }
        });
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }
}
