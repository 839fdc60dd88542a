// Stand-in for the ads SDK's banner view (not rebuilt here): an empty view of the banner's size
// that keeps its unit id and request, and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class e extends View {
    d_2 adSize;
    String adUnitId;
    c_2 request;

    public e(Context context) {
        super(context);
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
        setMinimumWidth(adSize.width);
        setMinimumHeight(adSize.height);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void a(c_2 request) {
        this.request = request;
    }
}
