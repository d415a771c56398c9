/*
 * Forwards calls unchanged to the HomeNetWork it was first built with, giving view models one
 * shared entry point. Only toolsNewsList adds anything: it reuses the save event rather than a
 * call of its own. The private constructor means instances come only from getInstance, which keeps
 * a single process-wide repository.
 */
package com.talrivel.chihirotelephone.http

import com.aleyn.mvvm.base.BaseModel
import com.aleyn.mvvm.network.UserBean
import com.talrivel.chihirotelephone.bean.CategoryBean
import com.talrivel.chihirotelephone.bean.PayBean
import com.talrivel.chihirotelephone.bean.RewardBean
import java.io.File

/**
 * Private, so getInstance is the only way to create one, and every caller shares the same netWork.
 */
class HomeRepository private constructor(private val netWork: HomeNetWork) :
    BaseModel() {

    suspend fun getAppInfo() = netWork.getAppInfo()

    suspend fun myInfo(homeType: Int) =
        netWork.myInfo(homeType)

    suspend fun categoryInfo(): MyResult<HashMap<String, List<CategoryBean>>> =
        netWork.categoryInfo()

    suspend fun userCancel() =
        netWork.userCancel()

    suspend fun paylistAndroid(): MyResult<PayBean> =
        netWork.paylistAndroid()

    suspend fun login(udid: String, phone: String, code: String): MyResult<UserBean> =
        netWork.login(udid, phone, code)

    suspend fun userCode(phone: String) =
        netWork.userCode(phone)

    suspend fun uploadFile(file: File,id:String): MyResult<String> =
        netWork.uploadFile(file,id)

    suspend fun uploadAcc(file: File, msgId: String, answerPhone: String) =
        netWork.uploadAcc(file, msgId, answerPhone)

    suspend fun permission(id: String) =
        netWork.permission(id)

    suspend fun leaveMessage(userId: String, udid: String, content: String) =
        netWork.leaveMessage(userId, udid, content)

    suspend fun wxlogin(code: String): MyResult<UserBean> =
        netWork.wxlogin(code)

    suspend fun getBaiDuAccessToken(params: Map<String, String>) =
        netWork.getBaiDuAccessToken(params)

    suspend fun videoTimes(): MyResult<RewardBean> =
        netWork.videoTimes()

    suspend fun save(url: String, etypeInt: Int, title: String, mode: String) =
        netWork.save(url, etypeInt, title, mode)

    /**
     * Sends exactly the same event as save, so the server cannot tell these two calls apart.
     */
    suspend fun toolsNewsList(url: String, etypeInt: Int, title: String, mode: String) =
        netWork.save(url, etypeInt, title, mode)

    suspend fun adSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        power: String,
    ) =
        netWork.adSave(title,innerMedia, outerMedia, referer, power)

    suspend fun adErrorSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        mode: String,
    ) =
        netWork.adErrorSave(title, innerMedia, outerMedia, referer, mode)

    companion object {
        @Volatile
        private var INSTANCE: HomeRepository? = null
        // Only the netWork passed on the first call is kept; once INSTANCE exists, any later
        // argument is ignored.
        fun getInstance(netWork: HomeNetWork): HomeRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: HomeRepository(netWork).also { INSTANCE = it }
            }
        }
    }
}
