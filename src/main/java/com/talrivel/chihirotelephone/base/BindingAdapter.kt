/*
 * Data-binding adapters and helper extensions that map layout attributes onto View state: hint
 * text size, paint flags, selection, visibility, margins and dp-based sizes, and click handling.
 * Image attributes all go through Glide, with variants for circle crop, rounded corners,
 * placeholders, a disabled disk cache and signature keys. The sizing helpers first load a bitmap,
 * fit the ImageView to the screen height capped by a maximum width, report the result through a
 * callback, and then reload the image with loadPreviewImage.
 */
package com.talrivel.chihirotelephone.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.talrivel.chihirotelephone.expand.setSingleClick
import com.talrivel.chihirotelephone.utils.ScreenUtil

import java.util.concurrent.ExecutionException

@BindingAdapter(value = ["hintSize"], requireAll = true)
fun hintSize(editText: EditText?, size: Int) {
    val hintStr = editText?.hint.toString()
    val hintStrSpan = SpannableString(hintStr)
    // Passing true to AbsoluteSizeSpan makes the size a dp value, and the span covers the whole
    // hint, so only the hint text changes size and typed text does not.
    hintStrSpan.setSpan(AbsoluteSizeSpan(size, true), 0, hintStrSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    editText?.hint = SpannedString(hintStrSpan)
}

@BindingAdapter("lineType")
fun setLineType(textView: TextView, lineType: Int) {
    when (lineType) {
        // Assigning the flags replaces every existing paint flag and keeps only anti-aliasing; any
        // lineType other than 1 or 2 leaves the paint unchanged.
        1 -> textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG//下划线
        2 -> textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG  //中划线
    }
}

@BindingAdapter("isFakeBoldText")
fun TextView.setFakeBoldText(isFakeBoldText: Boolean) {
    paint.isFakeBoldText = isFakeBoldText
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(htmlText: String?) {
    // A null value becomes empty text rather than clearing through a null.
    text = Html.fromHtml(htmlText ?: "")
}

/**
 * Two adapters share "isSelect", and data binding chooses one by the bound type: an Int selects
 * the view only when its own id equals the given id, so sibling views bound to one current id act
 * as a single-choice group.
 */
@BindingAdapter("isSelect")
fun definitionSelect(view: View, resId: Int) {
    view.isSelected = view.id == resId
}


@BindingAdapter("isSelect")
fun isSelect(view: View, isSelect: Boolean) {
    view.isSelected = isSelect
}

@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("invisible")
fun invisible(view: View, invisible: Boolean) {
    // true gives VISIBLE and false gives INVISIBLE, which keeps the layout space, unlike the GONE
    // used by visible.
    view.visibility = if (invisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("marginTop")
fun marginTop(view: View, marginTop: Float) {
    // The cast needs a parent that supplies MarginLayoutParams, and the value is used as pixels;
    // toInt truncates, so 12.7 becomes 12.
    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(
            marginLayoutParams.leftMargin,
            marginTop.toInt(),
            marginLayoutParams.rightMargin,
            marginLayoutParams.bottomMargin
    )
    view.layoutParams = marginLayoutParams
}

@BindingAdapter("viewHeight")
fun viewHeight(view: View, height: Int) {
    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    // Height is read as dp, and zero falls back to 5dp instead of a zero height.
    marginLayoutParams.height = if (height == 0) ScreenUtil.dip2pix(view.context, 5F) else ScreenUtil.dip2pix(view.context, height)
    view.layoutParams = marginLayoutParams
}

@BindingAdapter("viewWidth")
fun viewWidth(view: View, width: Int) {
    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    // Zero falls back to a 0.5dp width, which suits a hairline divider.
    marginLayoutParams.width = if (width == 0) ScreenUtil.dip2pix(view.context, 0.5F) else ScreenUtil.dip2pix(view.context, width)
    view.layoutParams = marginLayoutParams
}

@BindingAdapter("loadResImg")
fun loadResImg(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

@BindingAdapter("loadCircleImg")
fun loadCircleImage(imageView: ImageView, url: String?) {
    imageView.loadCircleImg(url)
}

fun ImageView.loadCircleImg(url: String?) {
    Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(this)
}

/**
 * requireAll = false lets either attribute be absent. The same placeholder is also shown on error,
 * and the Drawable overload below handles drawable values.
 */
@BindingAdapter(value = ["loadCircleImg", "placeholder"], requireAll = false)
fun loadCircleImage(imageView: ImageView, url: String?, placeholder: Int) {
    Glide.with(imageView.context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
}

@BindingAdapter(value = ["loadCircleImg", "placeholder"], requireAll = false)
fun loadCircleImage(imageView: ImageView, url: String?, placeholder: Drawable) {
    Glide.with(imageView.context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
}

@BindingAdapter("loadImg")
fun ImageView.loadImg(url: String?) {
    // The view's current drawable serves as the placeholder, so the previous image stays until the
    // new one arrives.
    Glide.with(context)
            .load(url)
            .placeholder(drawable)
            .into(this)
}

@BindingAdapter("loadRoundImg", "radius")
fun ImageView.loadRoundImg(url: String?, radius: Int) {
    Glide.with(context)
            .load(url)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(radius)))
            .into(this)
}

@BindingAdapter("previewImg")
fun loadPreviewImage(imageView: ImageView, pageImgPath: String?) {
    Glide.with(imageView.context)
            .load(pageImgPath)
            .apply(
                    RequestOptions()
                            .placeholder(imageView.drawable)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .into(imageView)
}

@BindingAdapter("noCacheImg", "signKey")
fun loadImageNoCache(imageView: ImageView, url: String?, signKey: String) {
    Glide.with(imageView.context)
            .load(url)
            .signature(ObjectKey(signKey))
            .into(imageView)
}

@BindingAdapter("loadImg", "placeholder")
fun loadImage(imageView: ImageView, url: String?, placeholder: Int) {
    Glide.with(imageView.context)
            .load(url)
            .placeholder(placeholder)
            .into(imageView)
}

/**
 * 获取网络图片，子线程使用
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun getBitmap(context: Context, url: String, width: Int, height: Int): Bitmap {
    // submit().get() blocks until the load finishes, which is why it must run off the main thread.
    // An interrupt or a failed load surfaces as the declared exceptions.
    return Glide.with(context)
            .asBitmap()
            .load(url)
            .submit(width, height)
            .get()
}

fun getImageWidthHeight(
        imageView: ImageView,
        url: String?,
        maxWidth: Int,
        listener: (w: Float, h: Float) -> Unit
) {
    // The target receives the decoded bitmap asynchronously, and only after that are the view's
    // layout params changed.
    Glide.with(imageView.context).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            val layoutParams = imageView.layoutParams
            var resultH = ScreenUtil.getScreenHeight(imageView.context)
            // Integer arithmetic is used here. With a 2000px screen and a 1000×500 bitmap, the
            // width is 1000*2000/500 = 4000.
            var resultW = bitmap.width * resultH / bitmap.height

            // If the width exceeds maxWidth, it is capped and the height recomputed. With maxWidth
            // 1080 the example becomes 1080 by 1080*500/1000 = 540.
            if (resultW > maxWidth) {
                resultW = maxWidth
                resultH = maxWidth * bitmap.height / bitmap.width
            }
            layoutParams.width = resultW
            layoutParams.height = resultH
            imageView.layoutParams = layoutParams
            listener.invoke(layoutParams.width.toFloat(), layoutParams.height.toFloat())
            // This reload goes through loadPreviewImage, which uses the current drawable as the
            // placeholder and bypasses the disk cache.
            loadPreviewImage(imageView, url)
        }
    })
}

fun setImageWidthHeight(
        imageView: ImageView,
        url: String?,
        maxWidth: Int,
        listener: (w: Float, h: Float) -> Unit
) {
    Glide.with(imageView.context).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            val layoutParams = imageView.layoutParams
            var resultH = ScreenUtil.getScreenHeight(imageView.context)
            var resultW = bitmap.width * resultH / bitmap.height

            if (resultW > maxWidth) {
                resultW = maxWidth
                resultH = maxWidth * bitmap.height / bitmap.width
            }
            layoutParams.width = resultW
            layoutParams.height = resultH
            imageView.layoutParams = layoutParams
            // Unlike the sibling above, this reports bitmap size divided by displayed size on each
            // axis. The example gives 1000/1080 and 500/540, both about 0.926.
            listener.invoke(bitmap.width.toFloat()/layoutParams.width, bitmap.height.toFloat()/layoutParams.height)
            loadPreviewImage(imageView, url)
        }
    })
}

/**
 * Only the decoded bitmap is handed over; no view is resized.
 */
fun getImageWidthHeight(context: Context, url: String?, listener: (bitmap: Bitmap) -> Unit) {
    Glide.with(context).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            listener.invoke(bitmap)
        }
    })
}

@BindingAdapter("singleClick")
fun onSingleClick(view: View, onListener: View.OnClickListener) {
    // The listener is wrapped so that clicks pass through setSingleClick rather than a plain click
    // listener.
    view.setSingleClick { v -> onListener.onClick(v) }
}
