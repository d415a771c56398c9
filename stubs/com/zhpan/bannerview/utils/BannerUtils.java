// Replacement of library BannerViewPager (com.zhpan.bannerview), written from the app's callers:
// dp to pixel conversion for banner sizes.
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
