// Plain stand-in for the ad service (com.bytedance.sdk.openadsdk), written from the app's callers: no ad is fetched.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    /** Startup reports success on the main looper. */
    public static void start(Callback callback) {
        post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Ad callbacks come later on the main looper, as the callers register listeners after the call. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
