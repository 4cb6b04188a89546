/*
 * Main remote screen. When this fragment is a button's touch listener, onTouch sends the button's
 * view id to the selected remote on press and release, starts a scan when no remote is selected,
 * and after some buttons asks the activity to show an interstitial. A banner ad is set up only
 * when premium is not owned and the purchase lookup has finished; it is paused, resumed and
 * destroyed along with the fragment, and disableAds hides or reloads it. updateRemoteButtons swaps
 * colour buttons for back and home buttons in states 3 and 4. The static instance is set in
 * onCreateView and returned by getInstance.
 */
package fr.eltaren.android.FreeTelec;

import androidx.fragment.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class TelecListFragment extends Fragment implements View.OnTouchListener {
    static TelecListFragment instance;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        instance = this;

        view = inflater.inflate(
                R.layout.telec, container, false);
        adView = view.findViewById(R.id.adViewTelec);
        Log.i("INAPP", "TelecActivity::onCreateView: premium "
                + FreeTelecActivity.premiumOwned + " resolved: "
                + FreeTelecActivity.purchaseQueried);
        // If the purchase lookup has not finished yet, the banner starts hidden and paused;
        // disableAds(false) or loadAd can show it later.
        if (!FreeTelecActivity.premiumOwned && FreeTelecActivity.purchaseQueried){
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    logAds("ADS", "onAdLoaded: " +
                            adView.getResponseInfo().getMediationAdapterClassName());
                }
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    logAds("ADS", "onAdFailedToLoad: " + error);
                }
            });

            // The load waits until the singleton reports ads ready; otherwise the banner keeps its
            // listener but loads nothing here.
            if (FreeTelecSingleton.getInstance(getActivity()).isAdsReady()){
                loadAd();
            }
        }
        else {
            adView.pause();
            adView.setVisibility(View.GONE);
        }

        return view;
    }

    AdView adView = null;
    /**
     * False calls loadAd, which makes the banner visible and requests a new ad without checking
     * premium again.
     */
    public void disableAds(Boolean disable){
        if(FreeTelecApp.debug) {
            new StringBuilder().append("TelecActivity disableAds ").append(disable);
        }
        if (disable) {
            if (adView != null) {
                adView.pause();
                adView.setVisibility(View.GONE);
            }
        }
        else {
            loadAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause().
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner goes with the view; a new view makes a new one.
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * adView is null until onCreateView has run, so an earlier call does nothing.
     */
    public void loadAd(){
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this.getContext());
        Log.i("ADS", "loadAd");
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(singleton.getAdRequest());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this.getContext());
        // Every touch event, moves included, starts a scan while no remote is selected, and the
        // touch is never consumed.
        if (singleton.selectedTelec == null) {
            singleton.startScan(true);
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP){
                logTelec("no current telec");
            }
            return false;
        }

        // Only down and up reach the remote; other actions are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                logTelec("down: " + view.getId());
                // Touch presses never ask for a long press.
                singleton.selectedTelec.pressKey(view.getId(), false);
                break;
            case MotionEvent.ACTION_UP:
                int vid = view.getId();
                logTelec("up: " + vid);
                singleton.selectedTelec.releaseKey(vid);
                // Only these buttons can trigger an interstitial after release; the rest just log.
                switch(vid){
                    case R.id.rouge:
                    case R.id.pplus:
                    case R.id.pmoins:
                    case R.id.up:
                    case R.id.left:
                    case R.id.right:
                    case R.id.down:
                    case R.id.ok:
                    case R.id.free:
                        FreeTelecActivity activity = FreeTelecActivity.instance;
                        if(activity != null) {
                            activity.showInterstitialIfNeeded();
                        }
                        break;
                    default:
                        logTelec("not a magic btn");
                        break;
                }

                break;
        }

        // Not consuming the event leaves the view's own pressed state and click handling working.
        return false;
    }

    public void updateRemoteButtons(KeyHandler telec){
        boolean isAtv = false;
        // States 3 and 4 both use the back and home layout.
        if (telec != null && (telec.state == 4 || telec.state == 3)){
            // hide the color buttons, show back and home instead
            isAtv = true;
        }

        if (isAtv){
            view.findViewById(R.id.jaune).setVisibility(View.GONE);
            view.findViewById(R.id.vert).setVisibility(View.GONE);

            view.findViewById(R.id.atv_back).setVisibility(View.VISIBLE);
            view.findViewById(R.id.atv_home).setVisibility(View.VISIBLE);
        }
        else {
            view.findViewById(R.id.jaune).setVisibility(View.VISIBLE);
            view.findViewById(R.id.vert).setVisibility(View.VISIBLE);

            view.findViewById(R.id.atv_back).setVisibility(View.GONE);
            view.findViewById(R.id.atv_home).setVisibility(View.GONE);
        }

        // INVISIBLE keeps these buttons' space in the layout, unlike the GONE used for yellow and
        // green.
        int visibility = isAtv ? View.INVISIBLE : View.VISIBLE;
        view.findViewById(R.id.bleu).setVisibility(visibility);
        view.findViewById(R.id.rouge).setVisibility(visibility);
        view.findViewById(R.id.rec).setVisibility(visibility);
    }

    public void onResume() {
        super.onResume();
        final FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this.getContext());
        // Runs on every resume so the buttons match whichever remote is selected now; it needs the
        // view made in onCreateView.
        updateRemoteButtons(singleton.selectedTelec);
        if (singleton.selectedTelec != null) {
            // State 2 only becomes active again, state 3 is started anew, and other states get
            // neither call.
            switch(singleton.selectedTelec.state){
                case 2:
                    singleton.selectedTelec.setActive(true);
                    break;
                case 3:
                    singleton.selectedTelec.start();
                    break;
            }
        }
        this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        singleton.trackView("TelecList");
        // Resumed only without premium, matching the pause done in onCreateView when ads are off.
        if(adView != null && !FreeTelecActivity.premiumOwned) {
            adView.resume();
        }
    }

    public static TelecListFragment getInstance(){
        return instance;
    }

    private static void logTelec(String msg){
        logAds("TelecActivity", msg);
    }

    private static void logAds(String tag, String msg){
    }
}
