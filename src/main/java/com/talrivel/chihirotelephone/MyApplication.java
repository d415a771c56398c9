package com.talrivel.chihirotelephone;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.talrivel.chihirotelephone.lifecycle.ActivityManager;
import com.talrivel.chihirotelephone.push.PushHelper;
import com.talrivel.chihirotelephone.utils.Res;
import com.talrivel.chihirotelephone.utils.TTAdManagerHolder;
import com.tencent.tauth.Tencent;

/**
 * 应用入口。onCreate 只做同意隐私协议前允许的预初始化，其余 SDK 在用户同意后由 init() 初始化
 */
public class MyApplication extends Application {

    public static Context CONTEXT;

    public static MyApplication instance;

    // 每次冷启动只显示一次字典推送消息
    public static boolean isColdStart = true;

    // QQ 登录
    public static Tencent tencent;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CONTEXT = getApplicationContext();
        Utils.init(this);
        ActivityManager.INSTANCE.init(this);
        Res.INSTANCE.init(this);
        // 友盟预初始化，不采集信息
        PushHelper.INSTANCE.preInit(this);
    }

    /**
     * 用户同意隐私协议后调用，每次启动都会调用。广告 SDK 启动后发出 "adLoad"，欢迎页收到后继续
     */
    public void init() {
        CrashHandler.Companion.getInstance().initCrashHandler(this);
        PushHelper.INSTANCE.init(this);
        if (tencent == null) {
            tencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", this, getPackageName() + ".fileprovider");
        }
        TTAdManagerHolder.init(this);
    }
}
