/*
 * Builder gathers theme, inflated view, size in dp and whether an outside touch cancels; build
 * passes it to the private constructor, which sets the content and turns the dp size into window
 * pixels. Call view before setText, since setText searches the inflated view.
 */
package com.talrivel.chihirotelephone.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Small dialog built by {@link Builder} from a layout, a theme and a size in dp (the loading
 * dialog).
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        // A style of 0 gives the context's default dialog theme.
        super(builder.context, builder.style);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        float density = builder.context.getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Rounds to the nearest pixel: 100 dp at density 2.625 is 262.5, and adding 0.5 then
        // truncating gives 263. A size never set stays 0 dp, so 0 pixels.
        params.width = (int) (builder.widthdp * density + 0.5f);
        params.height = (int) (builder.heightdp * density + 0.5f);
        getWindow().setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private int style;
        private int heightdp;
        private int widthdp;
        private boolean cancelTouchout;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int resStyle) {
            this.style = resStyle;
            return this;
        }

        public Builder heightdp(int val) {
            this.heightdp = val;
            return this;
        }

        public Builder widthdp(int val) {
            this.widthdp = val;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            this.cancelTouchout = val;
            return this;
        }

        public Builder view(int resView) {
            // Inflated without a parent, so the root's XML size is dropped and the window size set
            // in the constructor governs.
            this.view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder setText(int viewRes, String text) {
            ((TextView) view.findViewById(viewRes)).setText(text);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
