/*
 * Wraps a single PictureSelector builder chain: forResult launches the gallery from the given
 * activity, GlideEngine.createGlideEngine supplies image loading, and the caller's listener
 * receives the result.
 */
package com.talrivel.chihirotelephone.manager

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 图片选择器
 * 用于打开相册单选图片
 */
object PictureSelectorManager {

    fun goPictrueSelectorActivity(activity: Activity,callBack: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(callBack)
    }
}
