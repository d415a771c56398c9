// Plain stand-in for the ad service (com.bytedance.sdk.openadsdk): an ad request, of which the stand-in keeps the slot id and size.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AdSlot {
    String codeId = "";
    float expressWidth, expressHeight;

    /** What an ad of this slot reports as its media extra: its slot id and a request id of its own. */
    Map<String, Object> mediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("tag_id", codeId);
        info.put("request_id", UUID.randomUUID().toString());
        return info;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setMediaExtra(String mediaExtra) { return this; }

        public Builder setAdCount(int count) { return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder supportRenderControl() { return this; }

        public Builder setNativeAdType(int type) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public AdSlot build() { return slot; }
    }
}
