/*
 * Callback through which a list asks its owner for the next page.
 */
package com.talrivel.chihirotelephone.manager;

/**
 * 上啦加载回调
 */
public interface OnloadingMoreListener {
    void onLoadMore();
}
