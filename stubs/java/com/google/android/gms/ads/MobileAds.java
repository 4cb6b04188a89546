// Stand-in for Google Mobile Ads' MobileAds (the ad service is not served here): initialisation
// completes at once on the caller's thread.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
