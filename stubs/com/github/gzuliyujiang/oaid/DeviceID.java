// Replacement of the OAID library (com.github.gzuliyujiang.oaid), written from the app's
// callers: it answers as a device without OAID support.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    public static DeviceID with(Context context) {
        return new DeviceID();
    }

    public boolean supportOAID() {
        return false;
    }

    public void doGet(IOAIDGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
