// Plain stand-in for the ad service (com.bytedance.sdk.openadsdk): the dislike callback, never fired by the stand-in.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
