/*
 * Initialises Crashlytics through Fabric and the Mobile Ads SDK when the app process starts,
 * before any activity is created.
 */
package com.daltevo.phototext.application;

import io.fabric.sdk.android.Fabric;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.daltevo.phototext.R;

public class Myapplication extends Application {

    @Override
    public void onCreate() {
        Fabric.with(this, new Crashlytics());
        try {
            Class.forName("android.os.AsyncTask"); // force this class to be loaded in the main thread
        } catch (Throwable ignore) {
            // ignored
        }
        // The ads app id is read from the app_id string resource.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
        super.onCreate();
    }
}
