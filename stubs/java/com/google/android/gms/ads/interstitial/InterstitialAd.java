// Stand-in for Google Mobile Ads' interstitial (the ad service is not served here): load answers
// with an ad at once; show() opens a plain full-screen "Publicité" dialog and counts the showing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public static int shownCount = 0;

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(InterstitialAd ad);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        shownCount++;
        new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
            .setMessage("Publicité").setPositiveButton("Fermer", null).show();
    }
}
