/*
 * Shows a lucky-draw result popup. When content is empty, the title and tv_tips text are built
 * from tips, with one wording for the fixed 未中奖 label and another for any other value; otherwise
 * content becomes the title. The close view first runs the listener from setOnDismissListener, if
 * one is set, and then dismisses. The constructor also creates a TTAdSdk ad loader kept in a
 * field.
 */
package com.talrivel.chihirotelephone.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talrivel.chihirotelephone.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Objects;

public class ShowLuckDrawSuccessPopupwindow extends CenterPopupView {


    Context mContext;
    //是否隐藏取消按钮
    boolean isHideCancel = false;
    private View.OnClickListener dismissListener, listener;
    private TextView tv_tips;
    private LinearLayout ll_loding;
    private TTAdNative mTTAdNative;
    public TextView tvTip,tv_title_tips,tv_title,tv;
    private LinearLayout ll_lodingfinish;
    boolean mHasShowDownloadActive = false;
    private String tips,content;

    public ShowLuckDrawSuccessPopupwindow(Context context, String tips,String content) {
        super(context);
        this.mContext = context;
        this.tips = tips;
        this.content = content;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);

    }

    public ShowLuckDrawSuccessPopupwindow bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTip = findViewById(R.id.tvTip);
        tv_title=findViewById(R.id.tv_title);
        tv=findViewById(R.id.tv_tips);
        // TextUtils.isEmpty is true for both null and "", so either one selects the tips-based
        // texts.
        if (TextUtils.isEmpty(content)){
            // Objects.equals is null-safe: a null tips goes to the prize branch and reads 中奖啦!赢得了:
            // null!.
            if (Objects.equals(tips, "未中奖")){
                tv.setText("很遗憾: "+tips+"!");
                tv_title.setText("很遗憾!");
            }else{
                // Example: tips "X" gives the title ^_^恭喜 and the text 中奖啦!赢得了: X!.
                tv_title.setText("^_^恭喜");
                tv.setText("中奖啦!赢得了: "+tips+"!");
            }
        }else{
            // Only the title changes here, so tv_tips keeps whatever text the layout gives it.
            tv_title.setText(content);
        }

        findViewById(R.id.close).setOnClickListener(v->{
            // Runs before dismiss(), while the popup is still showing, and receives the close
            // view.
            if(dismissListener!=null) {
                dismissListener.onClick(v);
            }
            dismiss();
        });
    }


    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The cast requires mContext to be an Activity; the callbacks do nothing.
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

    /**
     * The close handler reads this field at click time, so setting it any time before the tap
     * takes effect.
     */
    public void setOnDismissListener(View.OnClickListener listener) {
        this.dismissListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupwindow_lock_draw;
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();

    }
}
