/*
 * Holds one application-wide object that searches for remotes, keeps the chosen remote, stores
 * favourite channel ids, and drives analytics and ads. A scan starts an mDNS search and one HTTP
 * probe per host together. Each result arrives as a callback and is merged into a de-duplicated
 * list, and finishScanIfDone ends the scan only when mDNS is over and no HTTP probe is still
 * pending. If one remote is found it is selected directly; if several are found the user picks one
 * from a dialog. Favourites are kept in memory and in shared preferences as a comma-separated
 * string that is rewritten on each change.
 */
package fr.eltaren.android.FreeTelec;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.BaseAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import fr.eltaren.teleclib.FreeboxScanner;

/**
 * Process-wide state of the app: the remote found by the scan and selected, the favourite
 * channels, analytics and ads.
 */
public class FreeTelecSingleton implements FreeboxScanner.FreeboxScannerListener {
    /** Host names probed for the HTTP remote, comma separated; the system property points them elsewhere. */
    static final String HTTP_HOSTS = "hd1.freebox.fr,hd2.freebox.fr";
    /**
     * Length of the mDNS search in seconds; the integer system property freetelec.mdns.seconds
     * overrides it when a scan starts.
     */
    static final int MDNS_SCAN_SECONDS = 5;
    static final String INTERSTITIAL_ID = "ca-app-pub-interstitial";

    /**
     * Created lazily by getInstance under the class lock, from the application context rather than
     * the caller's context.
     */
    private static FreeTelecSingleton instance;

    /**
     * The remote in use. While it is non-null an unforced startScan does nothing, and selectTelec
     * stops the old remote before replacing it.
     */
    public KeyHandler selectedTelec = null;
    public Dialog dialog = null;
    public FirebaseAnalytics analytics;
    public final ArrayList<Integer> favorites = new ArrayList<>();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Remotes gathered during the current scan. The list is cleared at each start, and addFound
     * skips entries equal to one already present.
     */
    private final List<KeyHandler> found = new ArrayList<>();
    private FreeboxScanner scanner;
    /**
     * True from startScan until finishScanIfDone closes the scan; a second scan cannot start
     * meanwhile.
     */
    private boolean scanning = false;
    /**
     * Becomes true once mDNS can no longer report: at start if the scanner did not start,
     * otherwise in onScanDone.
     */
    private boolean mdnsDone;
    /**
     * Number of HTTP answers still awaited; it is set to the host count at start and decremented
     * as each answer is handled.
     */
    private int httpPending;
    private boolean adsReady = false;
    private InterstitialAd interstitial;

    public static synchronized FreeTelecSingleton getInstance(Context context) {
        if (instance == null)
            instance = new FreeTelecSingleton(context.getApplicationContext());
        return instance;
    }

    private FreeTelecSingleton(Context context) {
        this.context = context;
        analytics = FirebaseAnalytics.getInstance(context);
        // Ids are stored joined by commas, so "3,12" loads as [3, 12]. The empty default splits
        // into one empty string, which the isEmpty check skips.
        String saved = prefs().getString("favorites", "");
        for (String id : saved.split(","))
            if (!id.isEmpty())
                favorites.add(Integer.valueOf(id));
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- discovery ----

    /**
     * Looks for boxes over mDNS and by probing the HTTP hosts. Without force, nothing happens
     * while a remote is selected; a scan already running is never started twice.
     */
    public void startScan(boolean force) {
        if (scanning || (!force && selectedTelec != null))
            return;
        scanning = true;
        // Results of the previous scan are dropped before any probe can report.
        found.clear();
        if (FreeTelecActivity.instance != null)
            FreeTelecActivity.instance.showSearchProgress();
        String[] hosts = System.getProperty("freetelec.http.hosts", HTTP_HOSTS).split(",");
        // One pending answer per host; with the property unset, the two default hosts leave 2 to
        // count down.
        httpPending = hosts.length;
        scanner = new FreeboxScanner(context, this);
        // A false return from startScan is treated as no mDNS search running, so only the HTTP
        // probes decide when the scan ends.
        mdnsDone = !scanner.startScan(Integer.getInteger("freetelec.mdns.seconds", MDNS_SCAN_SECONDS));
        for (String host : hosts)
            HttpRemote.scanHost(context, host.trim());
    }

    /** Called by HttpRemote.scanHost on its own thread once a host has answered or failed. */
    public void onHttpScanResult(final String host, final boolean available, final String message) {
        Log.i("FreeTelec", "http scan of " + host + ": " + message);
        // The probe reports on its own thread, so the list and the counter are changed only inside
        // a task posted to the main looper.
        mainHandler.post(() -> {
            if (available)
                addFound(new HttpRemote(context, "Freebox " + host, host));
            httpPending--;
            finishScanIfDone();
        });
    }

    @Override
    public void onFreeboxDetected(FreeboxScanner.Freebox freebox) {
        Log.i("FreeTelec", "detected " + freebox);
    }

    @Override
    public void onScanDone(Set<FreeboxScanner.Freebox> result) {
        for (FreeboxScanner.Freebox freebox : result) {
            // Boxes of the ATV type get the V2 remote; every other type is driven as a HID remote.
            if (FreeboxScanner.Freebox.FREEBOX_TYPE_ATV.equals(freebox.type))
                addFound(new FreeboxRemoteV2(context, freebox));
            else
                addFound(new HidRemote(freebox));
        }
        mdnsDone = true;
        finishScanIfDone();
    }

    private void addFound(KeyHandler remote) {
        if (!found.contains(remote))
            found.add(remote);
    }

    private void finishScanIfDone() {
        // Returns unless all three conditions hold: a scan is running, mDNS is over and no HTTP
        // answer is pending. The scanning check also stops the scan from closing a second time
        // after it has ended.
        if (!scanning || !mdnsDone || httpPending > 0)
            return;
        scanning = false;
        FreeTelecActivity activity = FreeTelecActivity.instance;
        if (activity != null)
            activity.hideSearchProgress();
        Log.i("FreeTelec", "scan done: " + found);
        // One remote is selected without asking and none selects nothing. Several show a chooser,
        // but only while the activity exists and is not finishing.
        if (found.size() == 1) {
            selectTelec(found.get(0));
        } else if (found.size() > 1 && activity != null && !activity.isFinishing()) {
            // The list is copied so the click handler indexes the same order as the names, even if
            // a later scan clears found.
            final List<KeyHandler> choices = new ArrayList<>(found);
            String[] names = new String[choices.size()];
            for (int i = 0; i < names.length; i++)
                names[i] = choices.get(i).name;
            dialog = new AlertDialog.Builder(activity)
                .setTitle("Choisissez votre Freebox")
                .setItems(names, (d, which) -> selectTelec(choices.get(which)))
                .create();
            dialog.show();
        }
    }

    /** Makes the remote the selected one, starts it and tells the watch. */
    public void selectTelec(KeyHandler remote) {
        // The previous remote is stopped only when a different one replaces it; choosing the same
        // one again just calls start on it again.
        if (selectedTelec != null && selectedTelec != remote)
            selectedTelec.stop();
        selectedTelec = remote;
        remote.start();
        // The fragment's buttons are updated only once its view exists.
        if (TelecListFragment.instance != null && TelecListFragment.instance.view != null)
            TelecListFragment.instance.updateRemoteButtons(remote);
        if (WearableListener.instance != null)
            WearableListener.instance.scheduleStatusUpdate();
    }

    // ---- favourites ----

    public void addFavorite(int channelId) {
        // Adding an id already present leaves the list unchanged but still rewrites the
        // preference.
        if (!favorites.contains(channelId))
            favorites.add(channelId);
        saveFavorites();
    }

    public void removeFavorite(int channelId) {
        // The id is boxed so that List.remove(Object) removes the matching value, not the element
        // at index channelId.
        favorites.remove(Integer.valueOf(channelId));
        saveFavorites();
    }

    private void saveFavorites() {
        StringBuilder ids = new StringBuilder();
        for (Integer id : favorites)
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        prefs().edit().putString("favorites", ids.toString()).apply();
        // Tells the favourites list to redraw with the new contents.
        if (FavoritesFragment.favoritesInstance != null && FavoritesFragment.favoritesInstance.getListAdapter() != null)
            ((BaseAdapter) FavoritesFragment.favoritesInstance.getListAdapter()).notifyDataSetChanged();
    }

    // ---- analytics ----

    public void trackView(String screen) {
        Bundle b = new Bundle();
        b.putString("item_name", screen);
        analytics.logEvent("screen_view", b);
    }

    public void setCurrentScreen(String screen) {
        trackView(screen);
    }

    // ---- ads ----

    /** Starts the ad service once the purchase state is known and premium is not owned. */
    public void initAds() {
        // Ads start only after the purchase query has answered and premium is not owned, and never
        // after initialization has completed.
        if (adsReady || FreeTelecActivity.premiumOwned || !FreeTelecActivity.purchaseQueried)
            return;
        // The ready flag is set and the first interstitial is requested only in the SDK's
        // completion callback.
        MobileAds.initialize(context, () -> {
            adsReady = true;
            InterstitialAd.load(context, INTERSTITIAL_ID, buildAdRequest(), new InterstitialAd.LoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitial = ad;
                }
            });
        });
    }

    public boolean isAdsReady() {
        // Premium is checked again here, so a purchase made after the ads have started hides them.
        return adsReady && !FreeTelecActivity.premiumOwned;
    }

    public boolean canShowAds() {
        return isAdsReady();
    }

    public AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public AdRequest getAdRequest() {
        return buildAdRequest();
    }

    public boolean canShowInterstitial() {
        // Showing needs both a loaded interstitial and a live activity to show it on.
        return isAdsReady() && interstitial != null && FreeTelecActivity.instance != null;
    }

    public void showInterstitial() {
        // Precondition: canShowInterstitial returned true, because the ad and the activity are
        // used directly. The field is cleared before showing so the same ad is never shown twice,
        // and the next ad is requested straight away.
        InterstitialAd ad = interstitial;
        interstitial = null;
        ad.show(FreeTelecActivity.instance);
        InterstitialAd.load(context, INTERSTITIAL_ID, buildAdRequest(), new InterstitialAd.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd next) {
                interstitial = next;
            }
        });
    }

    // ---- consent ----

    /** Opens the consent dialog. */
    public void editRgpd() {
        // Needs a live activity instance, which both starts and hosts the consent screen.
        FreeTelecActivity.instance.startActivity(
                new Intent(FreeTelecActivity.instance, com.lanrovo.cmp.ui.activities.CMPActivity.class));
    }
}
