// Stand-in for the crash-reporting SDK (not rebuilt here): keeps the kits it was started with.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    static Object[] kits;

    public static void with(Context context, Object... kits) {
        Fabric.kits = kits;
    }
}
