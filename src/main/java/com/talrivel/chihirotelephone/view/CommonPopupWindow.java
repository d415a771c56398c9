/*
 * create hands the Builder to the private constructor, which inflates the layout, applies the
 * settings and passes the content view to the ViewInterface callback for wiring. Both show
 * overrides lower the alpha of the context's activity window before showing, and dismiss sets it
 * back to 1. The window is built focusable, so it receives key events while shown.
 */
package com.talrivel.chihirotelephone.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built by {@link Builder}: inflates a layout, lets the caller wire its views, and
 * dims the activity window while it is shown (restored on dismiss).
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context context;
    private final float backGroundLevel;

    private CommonPopupWindow(Builder builder) {
        // Inflated with no parent, so the root's XML layout params are dropped; width and height
        // stay 0 unless setWidthAndHeight is called.
        super(LayoutInflater.from(builder.context).inflate(builder.layoutResId, null),
                builder.width, builder.height, true);
        context = builder.context;
        backGroundLevel = builder.backGroundLevel;
        // 0 keeps the platform's default animation.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // A background is needed for outside touches to dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        if (builder.listener != null) {
            // Called once, before any show, with the layout id so one callback can serve several
            // layouts.
            builder.listener.getChildView(getContentView(), builder.layoutResId);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // E.g. level 0.3f leaves the activity 30% opaque behind the popup.
        setWindowAlpha(backGroundLevel);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(backGroundLevel);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Outside touches and the back key also close through dismiss, so those closes restore the
        // alpha too.
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        // Only an activity has a window to dim; other contexts leave it unchanged.
        if (!(context instanceof Activity)) return;
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width;
        private int height;
        private int animationStyle;
        /**
         * 1.0f means no dimming unless setBackGroundLevel is called.
         */
        private float backGroundLevel = 1.0f;
        /**
         * Outside touches dismiss by default.
         */
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /** Alpha of the activity window while shown, e.g. 0.3f. */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
