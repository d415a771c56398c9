// Plain stand-in for the share and WeChat-login service (com.umeng.socialize): a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
