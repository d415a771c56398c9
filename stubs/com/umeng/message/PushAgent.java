// Plain stand-in for the push service (com.umeng.message), written from the app's callers: no server is reached; register
// hands back a device token of this install through the callback.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent agent;
    private final Context context;
    private int displayNotificationNumber;
    private String resourcePackageName;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (agent == null) agent = new PushAgent(context);
        return agent;
    }

    public static void setup(Context context, String appKey, String secret) {
    }

    public void onAppStart() {
    }

    /** The token is made once per install and kept in the stand-in's own preferences. */
    public void register(UPushRegisterCallback callback) {
        android.content.SharedPreferences sp = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        String t = token;
        // Success is always reported, once per call; this stub never calls onFailure, which the
        // push service uses to report a failed registration.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(t));
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
