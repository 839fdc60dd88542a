// Stand-in for the ads SDK (not rebuilt here): keeps the app id it was started with.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
