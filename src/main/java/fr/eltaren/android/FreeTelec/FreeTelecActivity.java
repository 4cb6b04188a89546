/*
 * Main screen of the remote-control app. It builds a tab host with remote, channel, mouse and
 * favorites fragments, and adds a menu tab on devices without a hardware menu key. It also runs
 * the in-app purchase that removes ads. onCreate creates the billing client and connects it; once
 * setup succeeds, checkPurchaseStatus and loadSkuDetails query the store. Their callbacks and the
 * purchase listener feed handlePurchases, which sets the static premiumOwned and purchaseQueried
 * flags and calls updateAddStatus to pass the ad state to the singleton and the live fragments.
 */
package fr.eltaren.android.FreeTelec;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import channels.y_2;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FreeTelecActivity
    extends FragmentActivity
{
    /**
     * Pieces of the licence public key. onCreate joins them in the order 0, 2, 4, 1, 3, together
     * with a literal and entries of FreeTelecApp.secretParts, so the array order alone does not
     * give the key.
     */
    static final String[] keyParts = {"MIIBIjANBgkqhkiG9", "id8dwummiPtM1Mq74", "w0BAQEFAAOCAQ8AMIIBCgKCAQEAhP7CmlR",
        "bq8ZDEnsGQRNctRKDDtKqyIYADZYJbNx4XB5Flf1c/IPIlgI3n1ohynNAZ38wivwH+A0Nw8JRxkCN", "u2uTxixVg4tbWQ8j1nMk5n"};

    /**
     * Set to the most recently created activity in onCreate; onDestroy leaves it in place.
     */
    public static FreeTelecActivity instance = null;

    /**
     * Each dialog is kept while it is shown, so a second show request is ignored; null means none
     * is up.
     */
    ProgressDialog searchDialog = null;
    ProgressDialog adDialog = null;

    /**
     * Logs only when FreeTelecApp.debug is set.
     */
    private static void debugLog(String tag, String msg)
    {
        if (FreeTelecApp.debug)
            Log.d(tag, msg);
    }

    /**
     * Assigned in the constructor so the final field is set before onCreate passes it to
     * BillingClient.Builder.setListener; it forwards purchase-flow results to onPurchasesUpdated.
     */
    public FreeTelecActivity()
    {
        purchaseListener = (result, list) -> onPurchasesUpdated(result, list);
    }

    /**
     * Only logs: a failed acknowledgement leaves premiumOwned as it was, because
     * onPurchaseCompleted sets the flag before acknowledging.
     */
    private static void onAcknowledgeResult(BillingResult result) {
        if (result.getResponseCode() != 0)
            Log.w("INAPP", "failed to acknowledge purchase: " + result);
        else
            Log.i("INAPP", "acknowledgePurchaseCb: " + result);
    }

    /**
     * Result of queryPurchasesAsync. A failed query and an empty list both count as premium not
     * owned and mark the state as known, so updateAddStatus reports is_premium as 0. A non-empty
     * list goes to handlePurchases without a user alert.
     */
    private void onPurchasesQueried(BillingResult result, List list) {
        if (result.getResponseCode() != 0) {
            Log.w("INAPP", "failed to get purchase list: " + result);
            premiumOwned = false;
            purchaseQueried = true;
            updateAddStatus();
            return;
        }
        if (list.isEmpty())
        {
            debugLog("INAPP", "no previous purchase found");
            premiumOwned = false;
            purchaseQueried = true;
            updateAddStatus();
        } else
        {
            debugLog("INAPP", "existing purchases: " + list);
            handlePurchases(list, false);
        }
    }

    /**
     * Keeps the SkuDetails whose sku is "premium" for purchasePremium. On failure or no match,
     * premiumDetails stays null and purchasePremium asks for a reload.
     */
    private void onSkuDetailsLoaded(BillingResult result, List skuDetails) {
        if (result.getResponseCode() != 0) {
            Log.w("INAPP", "failed to get sku details " + result);
            return;
        }
        if (skuDetails == null) {
            Log.w("INAPP", "sku detail not found ");
            return;
        }
        for (SkuDetails details : (List<SkuDetails>) skuDetails) {
            if ("premium".equals(details.getSku())) {
                Log.i("INAPP", "found premium price: " + details.getPrice());
                premiumDetails = details;
                break;
            }
        }
    }

    /**
     * Applies premiumOwned wherever ads appear. It reports is_premium to analytics only once
     * purchaseQueried is true, so no 0 is recorded before the store has answered. It then calls
     * singleton.initAds and passes the flag to each fragment instance that exists at that moment;
     * fragments created later do not receive it from here.
     */
    void updateAddStatus() {
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this);

        if (FreeTelecApp.debug)
            Log.d("Main", "updateAddStatus: " + premiumOwned);
        if (purchaseQueried)
        {
            FirebaseAnalytics analytics = singleton.analytics;
            if (analytics != null)
                analytics.setUserProperty("is_premium", premiumOwned
                        ? "1" : "0");
        }
        singleton.initAds();
        if (TelecListFragment.instance != null)
        {
            TelecListFragment.instance.disableAds(premiumOwned);
        }
        if (ChannelListFragment.instance != null)
        {
            ChannelListFragment.instance.setAdsDisabled(premiumOwned);
        }
        if (FavoritesFragment.favoritesInstance != null)
        {
            FavoritesFragment.favoritesInstance.setAdsDisabled(premiumOwned);
        }
    }

    /**
     * Receives the outcome of launchBillingFlow. The ad progress dialog is closed first in every
     * case. Code 0 (OK) hands the list to handlePurchases with notifyUser true, 1 (user canceled)
     * is only logged, and any other code shows a purchase error alert.
     */
    private void onPurchasesUpdated(BillingResult result, List list) {
        setAdProgress(false);
        switch (result.getResponseCode()) {
        default:
            Log.w("INAPP", "purchasesUpdatedListener failed: " + result);
            showAlert("Erreur lors de l'achat !");
            break;
        case 0: // '\0'
            debugLog("INAPP", "PurchasesUpdatedListener: " + list);
            if (list != null)
                handlePurchases(list, true);
            break;
        case 1: // '\001'
            Log.i("INAPP", "user canceled");
            break;
        }
    }

    /**
     * Asks the store for the details of the single "premium" in-app product. It is skipped while
     * the client is not ready; onBillingSetupFinished or a later purchasePremium call tries again.
     */
    private void loadSkuDetails() {
        if (!billingClient.isReady()) {
            debugLog("INAPP", "loadSkuDetail: not ready");
            return;
        }
        List skuList = new ArrayList();
        skuList.add("premium");
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType("inapp").build();
        billingClient.querySkuDetailsAsync(params, (result, list) -> onSkuDetailsLoaded(result, list));
    }

    /**
     * Marks premium as owned before acknowledging, so ads are turned off even if the
     * acknowledgement fails. Only unacknowledged purchases are acknowledged, so the repeated
     * queries from onResume do not resend it. With notifyUser set, a thank-you alert and a
     * "purchase" analytics event follow; restored purchases pass false and stay silent.
     */
    private void onPurchaseCompleted(Purchase purchase, boolean notifyUser)
    {
        premiumOwned = true;
        purchaseQueried = true;
        updateAddStatus();
        if (!purchase.isAcknowledged())
        {
            Log.i("INAPP", "acknowledgePurchase: " + purchase);
            AcknowledgePurchaseParams ack = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
            billingClient.acknowledgePurchase(ack, result -> onAcknowledgeResult(result));
        }
        if (notifyUser)
        {
            Log.i("INAPP", "purchased premium option");
            premiumOwned = true;
            purchaseQueried = true;
            updateAddStatus();
            String premiumName = "premium";
            showAlert("Merci pour votre achat, les publicités seront supprimées au prochain lancement");
            Bundle b = new Bundle();
            b.putString("item_name", premiumName);
            FreeTelecSingleton.getInstance(this).analytics.logEvent("purchase", b);
        }
    }

    /**
     * Called from onBillingSetupFinished and from every onResume. It returns silently until the
     * connection is ready, which covers an onResume that runs while startConnection is still
     * pending.
     */
    private void checkPurchaseStatus() {
        if (!billingClient.isReady()) {
            debugLog("INAPP", "checkPurchaseStatus: not ready");
            return;
        } else
        {
            billingClient.queryPurchasesAsync("inapp", (result, list) -> onPurchasesQueried(result, list));
            return;
        }
    }

    /**
     * Walks the list until it finds the first "premium" purchase that passes y_2.c with publicKey
     * and is in state 1 (purchased), then stops after onPurchaseCompleted. Pending (2) and
     * unspecified (0) entries, and entries that y_2.c rejects, are only logged. If no entry
     * completes, premiumOwned and purchaseQueried keep their earlier values and updateAddStatus is
     * not called; for example, a list holding one pending premium purchase leaves the ads as they
     * were.
     */
    private void handlePurchases(List list, boolean notifyUser) {
        Purchase purchase;
        debugLog("INAPP", "handlePurchaseList: " + list);
        Iterator itr = list.iterator();
        do {
            if (!itr.hasNext())
                break;

            purchase = (Purchase)itr.next();
            debugLog("INAPP", "- " + purchase.getPurchaseToken());
            if (purchase.getSkus().contains("premium")) {
                if (!y_2.c(publicKey, purchase.getOriginalJson(), purchase.getSignature()))
                    Log.e("INAPP", "signature check failed for purchase: " + purchase);
                else
                    switch (purchase.getPurchaseState()) {
                    default:
                        break;
                    case 0: // '\0'
                        Log.w("INAPP", "unspecified purchase state: " + purchase);
                        break;
                    case 2: // '\002'
                        Log.i("INAPP", "purchase is pending");
                        break;
                    case 1: // '\001'
                        onPurchaseCompleted(purchase, notifyUser);
                        return;
                    }
            }
        } while (true);
    }

    /**
     * Starts the premium purchase only after three checks pass: the client is ready, premium is
     * not already owned, and the sku details are loaded. Missing details trigger loadSkuDetails so
     * that a later tap can succeed. The progress dialog is shown before launchBillingFlow; when
     * the flow starts (code 0), it stays up until onPurchasesUpdated closes it.
     */
    public void purchasePremium() {
        if (!billingClient.isReady()) {
            showAlert("Le service d'achat est indisponible pour le moment");
            return;
        }
        if (premiumOwned) {
            showAlert("Vous avez déja acheté cette option");
            return;
        }
        if (premiumDetails == null) {
            showAlert("Achat temporairement indisponible");
            loadSkuDetails();
            return;
        }
        FreeTelecSingleton s = FreeTelecSingleton.getInstance(this);
        Bundle b = new Bundle();
        b.putString("item_name", "premium");
        s.analytics.logEvent("add_to_cart", b);
        setAdProgress(true);

        BillingFlowParams flowParams = BillingFlowParams
            .newBuilder()
            .setSkuDetails(premiumDetails)
            .build();
        BillingResult responseCode = billingClient.launchBillingFlow(this, flowParams);
        // Code 0 is OK, 1 is user canceled and 7 is item already owned. Every code except 0 closes
        // the progress dialog here, because the flow did not start.
        switch (responseCode.getResponseCode()) {
        default:
            Log.i("INAPP", "purchase failed: " + responseCode);
            showAlert("Impossible d'initier l'achat de la version sans pub");
            setAdProgress(false);
            break;

        case 0: // '\0'
            Log.i("INAPP", "billing flow started");
            Bundle b2 = new Bundle();
            b2.putString("item_name", "premium");
            s.analytics.logEvent("begin_checkout", b2);
            break;

        case 1: // '\001'
            Log.i("INAPP", "user canceled");
            setAdProgress(false);
            break;

        case 7: // '\007'
            Log.i("INAPP", "already own the item");
            showAlert("Vous avez déjà acheté cette option");
            setAdProgress(false);
            break;
        }
    }

    /**
     * Creates the dialog only while adDialog is null. Hiding clears the field so the next show
     * builds a new dialog. A dialog that is set but no longer showing is neither recreated nor
     * cleared.
     */
    void setAdProgress(boolean visible) {
        if (visible) {
            if (adDialog == null) {
                adDialog = ProgressDialog.show(this, "", "Suppression de la publicité en cours", true);
                adDialog.show();
            }
            return;
        }
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
            adDialog = null;
        }
    }

    /**
     * onResume sets appResumed when a remote is selected, and the flag is cleared only when an ad
     * is actually shown. This gives at most one interstitial per resume, and a later call can
     * still show it if the singleton could not at first.
     */
    public void showInterstitialIfNeeded() {
        debugLog("Interstitial", "showIntersitialIfNeeded appResumed=" + appResumed);
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this);
        if (appResumed && singleton.canShowInterstitial()) {
            singleton.showInterstitial();
            appResumed = false;
        }
    }

    /**
     * Synchronized with hideSearchProgress so that show and hide do not race on searchDialog.
     * BadTokenException is thrown when the activity's window can no longer host a dialog; it is
     * logged and the field is reset so that a later call can try again.
     */
    public synchronized void showSearchProgress()
    {
        try
        {
            if (searchDialog == null)
            {
                searchDialog = ProgressDialog.show(this, "", "Recherche de Freebox en cours", true);
                searchDialog.show();
            }
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
            Log.wtf("BUG", "bad token " + e);
            searchDialog = null;
        }
    }

    /*
     * Add the menu to the activity main_menu.xml defines the menu item properties
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.main_menu, menu);

        return true;
    }

    /**
     * Drops the dialog references without dismissing them; onStop has already hidden the search
     * dialog.
     */
    @Override
    public void onDestroy()
    {
        if (FreeTelecApp.debug)
            Log.d("Main", "MAIN ACTIVITY destroyed");
        searchDialog = null;
        adDialog = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.menu_prefs)
        {
            startActivity(new Intent(this, PrefActivity.class));
            return true;
        }

        if (id == R.id.menu_refresh)
        {
            // Menu refresh passes true to startScan, while the lifecycle callbacks pass false.
            FreeTelecSingleton.getInstance(this).startScan(true);
            return true;
        }

        if (id == R.id.menu_pub)
        {
            purchasePremium();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The billing client must exist before startConnection. Setup results can call
     * updateAddStatus, which reads the fragment instances that the tab host creates further down.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        final String msg = "onCreate: " + Build.PRODUCT + " / " + Build.MANUFACTURER
            + " / " + Build.BRAND;

        Log.i("FreeTelecActivity", msg);

        super.onCreate(savedInstanceState);

        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseListener)
            .enablePendingPurchases().build();

        setContentView(R.layout.main);
        // the licence public key is assembled from split parts
        publicKey = keyParts[0] + keyParts[2] + keyParts[4] + keyParts[1] +
            keyParts[3] + "zlp54jFLE7P32X" + FreeTelecApp.secretParts[0] +
            FreeTelecApp.secretParts[2] + FreeTelecApp.secretParts[6] + FreeTelecApp.secretParts[5];

        // When setup succeeds, existing purchases and the premium details are queried. When it
        // fails, premium is treated as not owned but known, so ads are still initialised. A
        // disconnect is only logged; no reconnection is attempted here.
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                Log.i("INAPP", "onBillingSetupFinished: " + result);
                if (result.getResponseCode() != 0) {
                    Log.w("INAPP", "billing setup failed: " + result);
                    premiumOwned = false;
                    purchaseQueried = true;
                    updateAddStatus();
                } else {
                    checkPurchaseStatus();
                    loadSkuDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i("INAPP", "onBillingServiceDisconnected");
            }

        });
        // Set only after the billing client exists and its connection has been started.
        instance = this;
        FragmentTabHost tabHost = findViewById(R.id.tabhost);
        Log.i("FreeTelecActivity", "tabHost " + tabHost);
        // The tab host must be set up with the fragment manager and the content container before
        // any tab is added.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        tabHost.addTab(tabHost.newTabSpec("telecTab").setIndicator("Télec"), TelecListFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("chainesTab").setIndicator("Chaines"), ChannelListFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("mouseTab").setIndicator("Souris"), MouseFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("favoriteTab").setIndicator("Favoris"), FavoritesFragment.class, null);

        int colors[] = new int[]{Color.RED, Color.BLUE};
        int[][] states = new int[][]{
            new int[]{android.R.attr.state_enabled}, // enabled
            new int[]{android.R.attr.state_selected} // selected
        };

        ColorStateList colorList = new ColorStateList(states, colors);

        // Shrinks the title text and applies the same background to each of the four tabs added so
        // far.
        TabWidget tw = tabHost.findViewById(android.R.id.tabs);
        for (int i = 0; i < tw.getChildCount(); i++) {
            View v = tw.getChildTabViewAt(i);
            TextView tv = v.findViewById(android.R.id.title);
            tv.setTextSize(11);
            v.setBackgroundColor(Color.parseColor("#675c52"));
        }

        if (FreeTelecApp.debug)
            Log.w("Main", "ACTION BAR");
        ViewConfiguration viewConfiguration = ViewConfiguration.get(this);
        // Without a hardware menu key, the options menu is reached through an extra "..." tab that
        // holds MenuFragment. Every tab before it gets a fixed layout width of 115 pixels, and the
        // last tab loses its padding.
        if (!viewConfiguration.hasPermanentMenuKey())
        {
            tabHost.addTab(tabHost.newTabSpec("settingsTag").setIndicator("..."), MenuFragment.class,
                null);
            TabWidget tabs = findViewById(android.R.id.tabs);
            tabs.setBackgroundColor(Color.parseColor("#675c52"));

            if (FreeTelecApp.debug)
                Log.d("Main", "tabWidget: " + tabs);
            for (int j = 0; j < tabs.getChildCount() - 1; j++) {
                tabs.getChildAt(j).getLayoutParams().width = 115;
            }
            tabs.getChildAt(tabs.getChildCount() - 1).setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        debugLog("FreeTelecActivity", "onPause");
    }

    /**
     * A resume with a selected remote arms the interstitial for showInterstitialIfNeeded; without
     * a selected remote, a scan starts instead. The purchase query repeats here so the ad state
     * follows the store each time the activity returns.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        debugLog("FreeTelecActivity", "onResume");
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this);
        if (singleton.selectedTelec == null)
            singleton.startScan(false);
        else {
            appResumed = true;
        }
        checkPurchaseStatus();
    }

    /**
     * onStart and onResume each start a non-forced scan when no remote is selected.
     */
    @Override
    public void onStart()
    {
        debugLog("FreeTelecActivity", "onStart");
        super.onStart();
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this);
        if (singleton.selectedTelec == null)
            singleton.startScan(false);
    }

    /**
     * Closes the search dialog and the singleton's dialog so that neither stays attached to a
     * stopped activity. The singleton field is cleared only when its dialog was showing.
     */
    @Override
    public void onStop()
    {
        debugLog("FreeTelecActivity", "onStop");
        super.onStop();
        hideSearchProgress();
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this);
        if (singleton.dialog != null && singleton.dialog.isShowing())
        {
            singleton.dialog.dismiss();
            singleton.dialog = null;
        }
    }

    /**
     * Builds a new dialog on each call, with a single OK button that only dismisses it; no
     * reference to the dialog is kept.
     */
    void showAlert(String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNeutralButton("OK", null);
        if (FreeTelecApp.debug)
            Log.d("Main", "Showing alert dialog: " + message);
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Counterpart of showSearchProgress; a dialog that is not showing is left as it is.
     */
    public synchronized void hideSearchProgress() {
        if (searchDialog != null && searchDialog.isShowing()) {
            searchDialog.dismiss();
            searchDialog = null;
        }
    }

    /**
     * Created in onCreate before any other billing call.
     */
    private BillingClient billingClient;
    /**
     * Built in onCreate and passed to y_2.c with each premium purchase's JSON and signature.
     */
    private String publicKey;
    /**
     * Stays null until onSkuDetailsLoaded finds the premium product.
     */
    private SkuDetails premiumDetails = null;
    /**
     * Static, so the flags outlive a recreated activity within the same process. purchaseQueried
     * becomes true once a store answer or a setup failure is known.
     */
    static boolean premiumOwned = false;
    static boolean purchaseQueried = false;
    private final PurchasesUpdatedListener purchaseListener;
    /**
     * Set by onResume when a remote is selected, and cleared once an interstitial is shown.
     */
    private boolean appResumed = false;

}
