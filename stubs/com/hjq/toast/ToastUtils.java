// Replacement of library ToastUtils (com.hjq.toast), written from the app's callers: a plain
// Android toast, shown without any init call, from any thread (as the SmartShow replacement shows it).
package com.hjq.toast;

import com.coder.zzq.smartshow.toast.SmartToast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        SmartToast.show(text);
    }
}
