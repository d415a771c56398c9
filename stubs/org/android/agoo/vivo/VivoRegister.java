// Plain stand-in for the vendor push channel (org.android.agoo.vivo): the channel is not connected.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
