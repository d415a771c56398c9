/*
 * Runs a four-page guide carousel of local images and sends the user to registration after the
 * last page. initView registers the page loader in useBanner before loadData fills imgesUrl and
 * passes it to xbanner. The loader reads that same list to find the last page.
 */
package com.talrivel.chihirotelephone.ui.guide

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.aleyn.mvvm.base.BaseActivity
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.Appinfo
import com.talrivel.chihirotelephone.bean.BannerInfo
import com.talrivel.chihirotelephone.databinding.ActivityGuideBinding
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.ui.activity.RegisterActivity
import com.talrivel.chihirotelephone.utils.InjectorUtil
import com.talrivel.chihirotelephone.utils.Preference
import com.talrivel.chihirotelephone.viewmodel.PayViewModel

class GuideActivity : BaseActivity<PayViewModel, ActivityGuideBinding>() {
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    /**
     * Read through Preference with key is_Tips and default true.
     */
    val isLogin: Boolean by Preference("is_Tips", true)
    var imgesUrl = mutableListOf<BannerInfo>()
    lateinit var appinfo: Appinfo

    fun useBanner() {
        mBinding.xbanner.loadImage { banner, model, view, position ->
            val mStartbtn: TextView = view.findViewById(R.id.start)
            val mImageView: ImageView = view.findViewById(R.id.image)
            // Each page's model is a BannerInfo whose img is a drawable resource id, set directly
            // on the image view.
            mImageView.setImageResource((model as BannerInfo).img)
            // 最后一页进入注册页，其余翻到下一页
            mImageView.setOnClickListener {
                // With four images, a tap on position 3 opens RegisterActivity and finishes the
                // guide; taps on positions 0 to 2 move the view pager one page forward.
                if (position == imgesUrl.size - 1) {
                    startActivity(Intent(this, RegisterActivity::class.java))
                    finish()
                } else {
                    mBinding.xbanner.getViewPager().setCurrentItem(position + 1)
                }
            }
        }
    }

    fun loadData() {
        imgesUrl.add(BannerInfo(R.mipmap.splash_01))
        imgesUrl.add(BannerInfo(R.mipmap.splash_02))
        imgesUrl.add(BannerInfo(R.mipmap.splash_03))
        imgesUrl.add(BannerInfo(R.mipmap.splash_04))
        // All four entries are added before the list is passed to setBannerData with item_banner
        // as the page layout.
        mBinding.xbanner.setBannerData(R.layout.item_banner, imgesUrl)
    }
    override fun layoutId() = R.layout.activity_guide
    override fun initView(savedInstanceState: Bundle?) {
        useBanner()
        loadData()
    }

    override fun initData() {
    }

}
