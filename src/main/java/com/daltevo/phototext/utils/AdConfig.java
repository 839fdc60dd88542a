package com.daltevo.phototext.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Says whether the network is reachable and so whether ads may show.
 */
public class AdConfig {
    private final Context context;

    public AdConfig(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which reads as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Ads need a connection. */
    public boolean isEnabled() {
        // The connection is the only condition. Tests turn ads off by clearing the active network.
        return isNetworkAvailable();
    }
}
