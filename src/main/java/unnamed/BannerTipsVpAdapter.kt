/*
 * Binds each page of a tips banner, where the Int item chooses between the tips panel (0) and the
 * permission panel (1). The text in the content view and the action button depends on the record
 * and call permission checks from PermissionHelper and on the click flags kept by the cache
 * functions. A tap on the button passes the content view and the adapter position to
 * mOnSubViewClickListener. On the first tap it also sets the click-call flag and rebinds every
 * page, so the button label changes.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.cache.isClickCall
import com.talrivel.chihirotelephone.cache.isClickOpenCall
import com.talrivel.chihirotelephone.cache.setClickCall
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.helper.PermissionHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerTipsVpAdapter(private val ctx: Context) : BaseBannerAdapter<Int>() {

    /**
     * Callback for taps on the action button; it receives the content TextView, not the button
     * that was tapped.
     */
    interface OnSubViewClickListener {
        fun onViewClick(view: TextView, position: Int)
    }

    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        val llTips = holder.findViewById<LinearLayout>(R.id.ll_tips)
        val tvContent = holder.findViewById<TextView>(R.id.tvContent)
        val tvGo = holder.findViewById<TextView>(R.id.tv_go)
        val llPermission = holder.findViewById<LinearLayout>(R.id.ll_permission)

        // If getAppInfo returns null, the tv_content text is left as it was.
        val appInfoResp = AppinfoHelper.getAppInfo()
        appInfoResp?.let {
            holder.findViewById<TextView>(R.id.tv_content)
                .setText(if (it.dataDictionary.showtip.isEmpty()) "" else it.dataDictionary.showtip)
        }

        // The label follows the stored click flag, so it changes once setClickCall(true) runs and
        // the pages are rebound.
        tvGo.setText(if (isClickCall()) "点击解决" else "拨打电话")

        //如果没有录音权限
        if (!PermissionHelper.hasRecordPermission()) {
            // The missing-microphone message appears only after a first tap; before that the
            // content is cleared.
            if (isClickCall())
                tvContent.text = "暂时无法使用拨打电话功能，\n可能是您拒绝了麦克风(录音)权限"
            else
                tvContent.text = ""
        } else {
            //如果有录音权限，无通话记录权限
            if (!PermissionHelper.hasCallPermission()) {
                // With record permission granted but call permission missing, the open-call flag
                // decides between hiding the button with a settings hint and showing it. With both
                // permissions granted, nothing here is set, so text and visibility from an earlier
                // bind stay.
                if (isClickOpenCall()) {
                    tvContent.text =
                        "暂时无法查看通话记录，\n可能是您的通话记录权限被禁止,你可以到设置-应用管理-权限模块手动开启"
                    tvGo.visibility = View.GONE
                } else {
                    tvContent.text = "暂时无法查看通话记录，\n可能是您的通话记录权限被禁止"
                    tvGo.visibility = View.VISIBLE
                }
            }
        }

        // Any value other than 0 or 1 leaves both panels as they were.
        when (data) {
            0 -> {
                llTips.visibility = View.VISIBLE
                llPermission.visibility = View.GONE
            }
            1 -> {
                llTips.visibility = View.GONE
                llPermission.visibility = View.VISIBLE
            }
        }


        // Without a listener a tap does nothing, and the flag is not set either.
        tvGo.setOnClickListener {
            //拨打电话,如果已经点击过，不需重复刷新当前页面
            mOnSubViewClickListener?.let { listener ->
                listener.onViewClick(tvContent, holder.adapterPosition)
                // This guard makes the refresh happen only once; later taps only notify the
                // listener.
                if (!isClickCall()) {
                    setClickCall(true)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_tips
    }

    var mOnSubViewClickListener: OnSubViewClickListener? = null

}
