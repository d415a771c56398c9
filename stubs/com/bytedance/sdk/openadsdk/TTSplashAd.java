// Plain stand-in for the ad service (com.bytedance.sdk.openadsdk): a splash with a plain placeholder view that ends at once (time over).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class TTSplashAd {
    private final View view;
    private final Map<String, Object> mediaExtraInfo;

    TTSplashAd(Context context, AdSlot slot) {
        view = new View(context);
        mediaExtraInfo = slot.mediaExtraInfo();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    /** The placeholder has nothing to show, so its display time is over as soon as someone listens. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        TTAdSdk.post(listener::onAdTimeOver);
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
}
