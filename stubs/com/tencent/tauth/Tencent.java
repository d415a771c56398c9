// Plain stand-in for the QQ sign-in service (com.tencent.tauth), written from the app's callers: it plays the QQ app,
// signing in the account of this install (an open id kept in its own preferences) with a new access token each time.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public boolean isQQInstalled(Context context) {
        return true;
    }

    public void logout(Context context) {
    }

    /** Reports the open id and a new access token to the listener on the main looper. */
    public int login(Activity activity, String scope, DefaultUiListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("qq_stand_in_" + appId, Context.MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sp.edit().putString("openid", openId).apply();
        }
        JSONObject response = new JSONObject();
        try {
            response.put("openid", openId).put("access_token", UUID.randomUUID().toString().replace("-", ""));
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    /** The result already went to the listener from login, so no activity result is awaited. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, DefaultUiListener listener) {
        return false;
    }
}
