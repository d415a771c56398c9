/*
 * Sets up a SmartRefreshLayout for pull-down refresh only: auto-load-more and load-more are always
 * switched off, and refresh is on only when a listener is given, with each refresh event passed on
 * to it.
 */
package com.talrivel.chihirotelephone.manager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SrfManager {

    /**
     * 给Srf添加下拉刷新监听，关闭加载更多
     *
     * @param parent   刷新布局
     * @param listener 下拉刷新回调，为空时不允许刷新
     */
    public static void setSmartByPullListener(SmartRefreshLayout parent, OnPullRefreshListener listener) {
        // A null layout returns at once, with no setting changed.
        if (parent == null) return;
        parent.setEnableAutoLoadMore(false);
        if (null != listener) {
            parent.setEnableRefresh(true);
        } else {
            parent.setEnableRefresh(false);
        }
        parent.setEnableLoadMore(false);
        // The listener is installed even when the callback is null, and the null check inside
        // turns the event into a no-op.
        parent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (null != listener)
                    listener.onRefresh(refreshLayout);
            }
        });
    }

    public interface OnPullRefreshListener {
        void onRefresh(RefreshLayout refreshLayout);
    }


}
