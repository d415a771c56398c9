/*
 * Shows one drawable resource as a centered home image popup; a tap on the image dismisses it.
 */
package com.talrivel.chihirotelephone.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.talrivel.chihirotelephone.R;
import com.lxj.xpopup.core.CenterPopupView;

public class HomeImagePopupView extends CenterPopupView {


    Context mContext;
    //是否隐藏取消按钮
    boolean isHideCancel = false;
    /**
     * Resource id from the constructor, set on the image view once content is initialized.
     */
    private int drawable;

    public HomeImagePopupView(Context context, int drawable) {
        super(context);
        this.mContext = context;
        this.drawable = drawable;

    }

    /**
     * Writes the base class field bindLayoutId and returns this so calls can chain.
     */
    public HomeImagePopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The view exists here because the base inflates popupwindow_home_image before running
        // initPopupContent.
        ImageView iv=findViewById(R.id.iv);
        iv.setOnClickListener(v->{
            dismiss();
        });
        iv.setImageResource(drawable);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popupwindow_home_image;
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();

    }

    /**
     * Empty body; calling it changes nothing.
     */
    protected void applyPrimaryColor() {
    }
}
