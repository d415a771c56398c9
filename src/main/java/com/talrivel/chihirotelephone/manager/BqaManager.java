/*
 * Static helpers that bind a BaseQuickAdapter to a RecyclerView and feed it pages of data in step
 * with a SmartRefreshLayout. The setRv overloads set up the layout, empty view, animation and
 * load-more module once. After each fetch, updateRvBySmf, sysState or setErrorNet is called with
 * the same state code. It applies the result and stops whichever spinner, pull-to-refresh or
 * load-more, that fetch started.
 */
package com.talrivel.chihirotelephone.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talrivel.chihirotelephone.view.CustomLoadMoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class BqaManager {
    /**
     * State codes that callers pass to say what started a fetch: pull-to-refresh, load more, or a
     * plain load.
     */
    public final static int PULLREFRESH = 0x120;//下拉刷新
    public final static int LOADINDGMORE = 0x130;//上啦加载
    public final static int NORML = 0x110;//正常刷新


    public static <T> void updateRvBySmf(final int STATE, SmartRefreshLayout smfLayout, RecyclerView rv, List<T> olList, List<T> list, BaseQuickAdapter bqa) {
        // An empty page means different things by state. On refresh the list really is empty, so
        // both the caller's list and the adapter data are cleared. On load more the last page was
        // reached, and loadMoreEnd shows the end state. With NORML nothing changes.
        if (list == null || list.size() == 0) {
            if (STATE == PULLREFRESH) { // 下拉刷新
                if (smfLayout != null) {
                    smfLayout.finishRefresh();
                }
                olList.clear();
                bqa.getData().clear();
                bqa.notifyDataSetChanged();
            } else if (STATE == LOADINDGMORE) { // 上拉加载
                bqa.getLoadMoreModule().loadMoreEnd();
            }
            return;
        }
        // Refresh replaces olList's contents and the adapter data with the new page; any other
        // state, NORML included, appends the page to what the adapter shows.
        if (STATE == PULLREFRESH) {
            olList.clear();
            olList.addAll(list);
            bqa.setNewData(list);
        } else {
            bqa.addData(list);
        }
        if ((STATE == PULLREFRESH) && smfLayout != null) {
            smfLayout.finishRefresh();
        }
        // loadMoreComplete resets the load-more view so the next page can be requested.
        if (STATE == LOADINDGMORE) {
            bqa.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Stops the spinner for the given state without touching data; smfLayout is used without a
     * null check for PULLREFRESH.
     */
    public static void sysState(final int STATE, SmartRefreshLayout smfLayout, BaseQuickAdapter bqa) {
        if (STATE == PULLREFRESH) {
            smfLayout.finishRefresh();
        } else if (STATE == LOADINDGMORE) {
            bqa.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Vertical list with load more turned off; the empty view stays shown together with headers.
     */
    public static void setRv(View err_view, Context context, BaseQuickAdapter bqa, RecyclerView rv) {
        if (err_view != null) {
            bqa.setEmptyView(err_view);
        }
        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        if (rv != null) {
            rv.setLayoutManager(lm);
            rv.setAdapter(bqa);
        }
        bqa.setHeaderWithEmptyEnable(true);
        bqa.getLoadMoreModule().setEnableLoadMore(false);
        bqa.setAnimationEnable(true);///适配器动画效果
    }

    /**
     * Grid variant: load more is enabled only when a listener is given, and rv is used without a
     * null check here.
     */
    public static void setRv(View err_view, GridLayoutManager gm, Context context, BaseQuickAdapter bqa, RecyclerView rv, OnLoadMoreListener onloadingMoreListener) {
        if (err_view != null) {
            bqa.setEmptyView(err_view);
        }
        if (onloadingMoreListener == null) {
            bqa.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            bqa.getLoadMoreModule().setEnableLoadMore(true);
        }
        bqa.setHeaderWithEmptyEnable(true);
        bqa.setAnimationEnable(true);

        rv.setLayoutManager(gm);
        rv.setAdapter(bqa);
        bqa.setAnimationEnable(true);
        //监听加载更多
        if (onloadingMoreListener != null) {
            bqa.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (onloadingMoreListener != null) {
                        onloadingMoreListener.onLoadMore();
                    }
                }
            });
            // Load more does not trigger when the first page does not fill the screen.
            bqa.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        }
    }


    public static void setRv(View err_view, Context context, BaseQuickAdapter bqa, RecyclerView rv, OnLoadMoreListener onloadingMoreListener) {

        if (err_view != null) {
            bqa.setEmptyView(err_view);
        }


        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        if (rv != null) {
            rv.setLayoutManager(lm);
            rv.setAdapter(bqa);
        }
        //监听加载更多
        if (onloadingMoreListener != null) {
            // With a listener, load more uses CustomLoadMoreView, is not triggered automatically
            // and does not fire on a page that does not fill the screen.
            bqa.getLoadMoreModule().setEnableLoadMore(true);
            bqa.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            bqa.getLoadMoreModule().setAutoLoadMore(false);
            bqa.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
            bqa.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (onloadingMoreListener != null) {
                        onloadingMoreListener.onLoadMore();
                    }
                }
            });

        } else {
            bqa.getLoadMoreModule().setEnableLoadMore(false);
        }
        bqa.setHeaderWithEmptyEnable(true);
        bqa.setAnimationEnable(true);///适配器动画效果

    }

    /**
     * Handles a failed fetch: a plain load hides the error view if it is shown, a refresh is
     * finished as failed through finishRefresh(false), and load more is reset so it can be
     * retried.
     */
    public static void setErrorNet(View errorV, SmartRefreshLayout smartLayout, final int tag, BaseQuickAdapter bqa) {
        if (tag == NORML) {
            if (errorV != null && errorV.getVisibility() == View.VISIBLE) {
                errorV.setVisibility(View.GONE);
            }
        } else if (tag == PULLREFRESH) {
            if (smartLayout != null) {
                smartLayout.finishRefresh(false);
            }
        } else if (tag == LOADINDGMORE) {
            bqa.getLoadMoreModule().loadMoreComplete();
        }
    }
}
