package com.talrivel.chihirotelephone.utils;

/**
 * Info:RxObserver的抽象回调
 */

public interface RxObserverAbs<T> {

    /**
     * 成功
     * @param t
     */
    public void onSuccess(T t);

}
