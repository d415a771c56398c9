/*
 * Shows a share result popup that writes the constructor's content string into tv_content and
 * dismisses when the close view is tapped. The XPopup base inflates popupwindow_share_success and
 * then calls initPopupContent to find and fill the views. The constructor also keeps the title and
 * creates a TTAdSdk ad loader in a field.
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

public class ShareSuccessPopupwindow extends CenterPopupView {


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
     * Both come from the constructor; in this class only content is written to a view.
     */
    private String content,title;

    public ShareSuccessPopupwindow(Context context, String title,String content) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.content = content;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);

    }

    /**
     * Writes the base class field bindLayoutId and returns this for chaining.
     */
    public ShareSuccessPopupwindow bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTip = findViewById(R.id.tvTip);
        TextView tv_content=findViewById(R.id.tv_content);
        // A null content shows as empty text, since no default is supplied here.
        tv_content.setText(content);
        findViewById(R.id.close).setOnClickListener(v->dismiss());
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void setTip(){
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The cast requires mContext to be an Activity, and every callback body is empty.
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

    /**
     * Only stores the listener; the close handler above dismisses without calling either stored
     * listener.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(View.OnClickListener listener) {
        this.dismissListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupwindow_share_success;
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();

    }
}
