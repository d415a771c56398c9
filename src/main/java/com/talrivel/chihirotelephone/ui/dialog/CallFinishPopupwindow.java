/*
 * Shows an end-of-call popup with two numbers taken from the constructor's time: the value itself,
 * and that value times 0.3 computed with BigDecimal. The XPopup base inflates the layout from
 * getImplLayoutId and then calls initPopupContent, which fills the views and makes the close view
 * dismiss. The constructor also creates a TTAdSdk ad loader and keeps it in a field.
 */
package com.talrivel.chihirotelephone.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talrivel.chihirotelephone.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;

public class CallFinishPopupwindow extends CenterPopupView {


    Context mContext;
    //是否隐藏取消按钮
    boolean isHideCancel = false;
    private View.OnClickListener dismissListener, listener;
    private TextView tv_tips;
    private FrameLayout videoView;
    private LinearLayout ll_loding;
    private TTAdNative mTTAdNative;
    public TextView tvTip, tv_title_tips;
    private LinearLayout ll_lodingfinish;
    boolean mHasShowDownloadActive = false;
    /**
     * Set once in the constructor; shown in tv_fenzhong and used as the multiplier for tv_yuan.
     */
    private int time;

    public CallFinishPopupwindow(Context context, int time) {
        super(context);
        this.mContext = context;
        this.time = time;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);

    }

    /**
     * Writes the base class field bindLayoutId and returns this, so it can be chained after the
     * constructor.
     */
    public CallFinishPopupwindow bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTip = findViewById(R.id.tvTip);
        TextView tv_fenzhong=findViewById(R.id.tv_fenzhong);
        // Concatenating with "" selects the CharSequence overload; setText(int) would treat time
        // as a string resource id.
        tv_fenzhong.setText(""+ time);
        TextView tv_yuan =findViewById(R.id.tv_yuan);
        // For time 7 this shows 2.1, where plain double math 0.3 * 7 would give
        // 2.0999999999999996.
        tv_yuan.setText(mul(0.3, time)+"");
        findViewById(R.id.close).setOnClickListener(v->dismiss());
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The cast requires mContext to be an Activity, or a ClassCastException is thrown; all
        // three callbacks have empty bodies.
        ad.setDislikeCallback((Activity)mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(View.OnClickListener listener) {
        this.dismissListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupwindow_distinguish_adloding;
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();

    }

    /**
     * Building b1 from Double.toString keeps the short decimal text, so 0.3 is multiplied exactly
     * rather than as its nearest binary double.
     */
    private double mul(double v1, int v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

}
