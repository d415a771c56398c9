// Plain stand-in for the ad service (com.bytedance.sdk.openadsdk): an express/banner ad whose view is a plain grey, banner-high placeholder.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

public class TTNativeExpressAd {
    // transient: the app's beans hold an ad beside fields Gson fills, and Gson must not reflect into the view.
    private final transient View view;
    private final transient AdSlot slot;
    private final transient Map<String, Object> mediaExtraInfo;
    private transient ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.view = new View(context) {
            /** A banner's height, full width, whatever room the slot offers, so the screen around it stays readable. */
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int banner = (int) (80 * getResources().getDisplayMetrics().density);
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(banner, heightMeasureSpec));
            }
        };
        view.setBackgroundColor(0xFFB0BEC5);
        this.slot = slot;
        this.mediaExtraInfo = slot.mediaExtraInfo();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** Rendering the placeholder always succeeds, reported on the main looper. */
    public void render() {
        TTAdSdk.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    public void destroy() {
        listener = null;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** Not a download ad. */
    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public View getExpressAdView() {
        return view;
    }
}
