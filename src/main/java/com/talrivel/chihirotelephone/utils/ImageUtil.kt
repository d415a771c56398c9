package com.talrivel.chihirotelephone.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtil {
    /** Loads the image at url into imageView with Glide. */
    fun displayImage(context: Context?, url: String?, imageView: ImageView) {
        Glide.with(context ?: imageView.context).load(url).into(imageView)
    }
}
