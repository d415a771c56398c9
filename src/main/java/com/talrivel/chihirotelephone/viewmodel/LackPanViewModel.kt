/*
 * Runs lottery and reporting requests through the base class's launchOnlyresult and hands lottery
 * replies to the screen by posting them on defUI.msgEvent, tagged with a what code. Code 0 carries
 * luck data, 1 carries draw results and 2 carries the video draw reply, while adSave and save post
 * nothing.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.bean.LuckInfo
import com.talrivel.chihirotelephone.bean.NewLuckInfo
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class LackPanViewModel : BaseViewModel() {

    /**
     * Both repositories are built through InjectorUtil on first access, not when the view model is
     * created.
     */
    private val meRepository by lazy { InjectorUtil.getMeRepository() }

    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }

    /**
     * 查询抽奖数据
     */
    fun getLuckDatas(showLoading: Boolean) {
        launchOnlyresult({
            meRepository.getLuckDatas()
        }, {
            // The what = 0 tag lets the observer tell the luck data payload apart from the draw
            // replies.
            defUI.msgEvent.postValue(Message(what = 0, obj = it))
        }, {

        }, {

        }, isShowDialog = showLoading)
    }

    /**
     * 视频抽奖
     */
    fun videoDraw() {
        launchOnlyresult({
            meRepository.videoDraw()
        }, {
            defUI.msgEvent.postValue(Message(what = 2, obj = it))
        })
    }

    /**
     * 查询抽奖结果
     */
    fun getLuckResult(showLoading: Boolean) {
        launchOnlyresult({
            meRepository.getLuckResult()
        }, {
            // This uses the same what = 1 as drawResult, so an observer handles both replies in
            // one branch.
            defUI.msgEvent.postValue(Message(what = 1, obj = it))
        }, isShowDialog = showLoading)
    }

    /**
     * 查询抽奖结果
     */
    fun drawResult(showLoading: Boolean) {
        launchOnlyresult({
            meRepository.drawResult()
        }, {
            defUI.msgEvent.postValue(Message(what = 1, obj = it))
        }, isShowDialog = showLoading)
    }

    fun adSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        power: String
    ) {
        // Every lambda after the request is empty, so the reply never reaches msgEvent.
        launchOnlyresult({
            homeRepository.adSave(title, innerMedia, outerMedia, referer, power)
        }, {
        }, {

        }, {

        }, false)
    }

    /**
     * 上报信息
     */
    fun save(
        url: String,
        etypeInt: Int,
        title: String,
        mode: String
    ) {
        // The false goes in positionally after four lambdas, the same slot getLuckDatas fills by
        // name with isShowDialog.
        launchOnlyresult({
            homeRepository.save(url, etypeInt, title, mode)
        }, {
        }, {

        }, {

        }, false)
    }

}
