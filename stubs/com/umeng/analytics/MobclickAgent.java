// Plain stand-in for the analytics service (com.umeng.analytics, part of the served umeng common whose native libraries
// do not load under Robolectric on a JVM): nothing is collected.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
