/*
 * Binds banner pages for BannerBean items, and each page shows either an image or an express ad
 * view. getViewType maps a bean type of "1" to view type 2 (ad) and any other value to 1 (image).
 * bindData switches on that number to show either the videoView container or banner_image. Image
 * taps go to listener, which is set directly or through setSubViewClickListener. Ad pages register
 * no click handler here.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.BannerBean
import com.talrivel.chihirotelephone.utils.ImageUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerVpAdapter(private val ctx: Context) : BaseBannerAdapter<BannerBean>() {

    override fun bindData(holder: BaseViewHolder<BannerBean>, data: BannerBean, position: Int, pageSize: Int) {
        val adContainer = holder.findViewById<FrameLayout>(R.id.videoView) //容器
        val image = holder.findViewById<RoundedImageView>(R.id.banner_image)
        // For example, a bean with type "1" gives 2 and takes the ad branch, while type "0" gives
        // 1 and loads data.img.
        val type = getViewType(position)
        when (type) {
            1 -> {
                // Holders are reused, so each branch sets both visibilities instead of relying on
                // the layout defaults.
                adContainer.visibility=View.GONE
                image.visibility=View.VISIBLE
                ImageUtil.displayImage(ctx, data.img, image)
                holder.findViewById<RoundedImageView>(R.id.banner_image).setOnClickListener {
                    listener?.onViewClick(
                        holder.itemView,
                        position
                    )
                }
            }
            2 -> {
                // When ad is null, the visibilities from the holder's previous bind stay in place.
                data.ad?.let { ad ->
                    adContainer.visibility = View.VISIBLE
                    holder.findViewById<RoundedImageView>(R.id.banner_image).visibility =View.GONE
                    val container = holder.findViewById<FrameLayout>(R.id.videoView) //容器
                    // Clearing first makes sure the container holds only the current ad view.
                    container.removeAllViews()
                    val adView = ad.expressAdView
                    // A view can have only one parent, and adding one that is still attached
                    // elsewhere throws IllegalStateException. So the old parent is emptied first,
                    // which also drops any other children it held.
                    if (adView.parent == null) {
                        container.addView(adView)
                    } else {
                        (adView.parent as ViewGroup).removeAllViews()
                        container.addView(adView)
                    }
                }
            }
        }


    }

    /**
     * Both view types share one layout that contains both the image and the ad container.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_custom_view

    }

    override fun getViewType(position: Int): Int {
        return if (mList[position].type == "1") 2 else 1
    }

    interface OnSubViewClickListener {
        fun onViewClick(view: View, position: Int)
    }

    var listener: OnSubViewClickListener? = null

    /**
     * This has the same effect as assigning listener, but it accepts only a non-null listener.
     */
    fun setSubViewClickListener(listener: OnSubViewClickListener) {
        this.listener = listener
    }
}
