/*
 * Starts the TTAdSdk advertising SDK once per process and hands out its manager. init builds a
 * configuration, calls TTAdSdk.init and then start, and marks the holder as initialised. An adLoad
 * message is posted on the default EventBus when start succeeds, when it fails, and on every later
 * init call, so subscribers always get the signal. get throws until init has run.
 */
package com.talrivel.chihirotelephone.utils;

import android.content.Context;

import com.aleyn.mvvm.event.Message;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import org.greenrobot.eventbus.EventBus;

public class TTAdManagerHolder {

    /**
     * Set only in doInit, straight after start is requested, so it can be true before the start
     * callback has arrived.
     */
    private static boolean sInit;
    public static TTAdManager get() {
        if (!sInit) {
            // Any call to get before init reaches this exception, not the SDK.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //step1:接入网盟广告sdk的初始化操作
    private static void doInit(Context context) {
        if (!sInit) {
            // Configures the SDK before start is called, and this order is required.
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // Success posts the same message as failure.
                    postMsg();
                }

                @Override
                public void fail(int i, String s) {
                    // Failure posts the same message as success, so listeners cannot tell which
                    // happened.
                    postMsg();
                }
            });
            sInit = true;
        }else {
            // Later calls skip setup and post straight away, so a subscriber that registered after
            // start still gets notified.
            postMsg();
        }
    }

    /**
     * 构建自定义全局配置，vivo和华为机型不设置标题栏主题
     */
    private static TTAdConfig buildConfig(Context context) {
        // The two configurations differ only in that vivo and Huawei devices get no
        // titleBarTheme(1) call.
        if (AppUtils.isVivo(context)||AppUtils.isHuaWei(context)){
            return new TTAdConfig.Builder()
                    .appId("YOUR_APP_ID")
                    .useTextureView(true) //使用TextureView控件播放视频
                    .appName("千寻电话")
                    .allowShowNotify(true)
                    .directDownloadNetworkType(6, 3, 2, 5)
                    .supportMultiProcess(false)
                    .customController(new TTCustomController() {
                        @Override
                        public boolean alist() {
                            return false;
                        }

                    })
                    .build();
        }
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频
                .appName("千寻电话")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .directDownloadNetworkType(6, 3, 2, 5)
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    @Override
                    public boolean alist() {
                        return false;
                    }

                })
                .build();
    }

    /**
     * Sends a message whose text is adLoad to every subscriber registered on the default EventBus.
     */
    private static void postMsg(){
        Message message = new Message();
        message.setMsg("adLoad");
        EventBus.getDefault().post(message);
    }
}
