/*
 * Shows one drawable resource as a centered image popup that closes when the image is tapped.
 */
package com.talrivel.chihirotelephone.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.talrivel.chihirotelephone.R;
import com.lxj.xpopup.core.CenterPopupView;

public class HelpImagePopupView extends CenterPopupView {


    Context mContext;
    //是否隐藏取消按钮
    boolean isHideCancel = false;
    /**
     * Resource id from the constructor, applied to the image in initPopupContent.
     */
    private int drawable;

    public HelpImagePopupView(Context context, int drawable) {
        super(context);
        this.mContext = context;
        this.drawable = drawable;

    }

    /**
     * Writes the base class field bindLayoutId and returns this for chaining.
     */
    public HelpImagePopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // This lookup works because the base inflates the getImplLayoutId layout before calling
        // initPopupContent.
        ImageView iv=findViewById(R.id.iv);
        iv.setOnClickListener(v->{
            dismiss();
        });
        iv.setImageResource(drawable);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popupwindow_help_image;
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();

    }

    /**
     * Empty body, so calling it applies no color.
     */
    protected void applyPrimaryColor() {
    }
}
