// Stand-in for Google Mobile Ads' AdView (the ad service is not served here): a banner that shows
// a plain "Publicité" placeholder when an ad is loaded, and tells its listener so.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;
    private ResponseInfo responseInfo;
    private boolean paused;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FFF3C4"));
        setTextColor(Color.BLACK);
        setMinHeight(50);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        responseInfo = new ResponseInfo("StandInAdapter");
        setText("Publicité");
        if (listener != null)
            listener.onAdLoaded();
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public boolean isLoaded() {
        return responseInfo != null;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        listener = null;
        responseInfo = null;
        setText("");
    }
}
