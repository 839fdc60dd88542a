// Stand-in for the ads SDK's ad request and its builder (not rebuilt here).
package com.google.android.gms.ads;

public class c_2 {

    public static class a_2 {
        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
