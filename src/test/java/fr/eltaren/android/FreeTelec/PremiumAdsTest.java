/*
 * Checks ads, analytics and premium purchases while billing is unavailable. The first test uses
 * the static InterstitialAd.shownCount to count interstitials across pause and resume, then checks
 * that the banner on each of three tabs is visible and loaded. The second test signs a purchase
 * with a key pair made in the test. It feeds the purchase to private purchase methods of
 * FreeTelecActivity through reflection, then reads the static premiumOwned flag, the is_premium
 * user property and the banner visibility. Analytics are read from the FirebaseAnalytics held by
 * FreeTelecSingleton.
 */
package fr.eltaren.android.FreeTelec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;
import android.widget.TabHost;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import java.util.List;

import channels.y_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import starter.AppDriver;

/** Jobs 10 to 12: purchase state, banners, interstitials and analytics. */
@RunWith(RobolectricTestRunner.class)
public class PremiumAdsTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() throws Exception {
        app.close();
    }

    /**
     * Makes the tab current and runs the main looper for 100 ms, then looks up the id. R.id.adView
     * is checked on both tab 1 and tab 3, so the tab must be switched first.
     */
    private AdView bannerOnTab(int tab, int id) {
        ((TabHost) app.activity.findViewById(R.id.tabhost)).setCurrentTab(tab);
        AppDriver.idle(100);
        return app.activity.findViewById(id);
    }

    /**
     * The types must match the declared parameters exactly, boolean.class rather than
     * Boolean.class, or getDeclaredMethod throws NoSuchMethodException. setAccessible is needed
     * because the methods are private.
     */
    private Object call(String name, Class<?>[] types, Object... args) throws Exception {
        Method method = FreeTelecActivity.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(app.activity, args);
    }

    @Test
    public void withBillingUnavailableBannersShowAndAnInterstitialShowsOncePerResume() throws Exception {
        app.withHttpBox();
        app.start();
        app.selectRemote("Freebox " + app.http.hostPort());
        FirebaseAnalytics analytics = FreeTelecSingleton.getInstance(app.activity).analytics;
        // With nothing bought, the property is the string "0", and opening the first screen has
        // logged a screen_view for TelecList.
        assertEquals("0", analytics.userProperties.get("is_premium"));
        assertTrue(analytics.events.contains("screen_view:TelecList"));

        app.controller.pause().resume();
        // The counter is static and read after a fresh resume, so the checks below are relative to
        // this value, whatever earlier tests showed.
        int shown = InterstitialAd.shownCount;
        AppDriver.touch(app.activity.findViewById(R.id.ok), 50);
        AppDriver.touch(app.activity.findViewById(R.id.pplus), 50);
        // Touching ok and then pplus within one resume adds exactly one interstitial.
        assertEquals(shown + 1, InterstitialAd.shownCount);
        app.controller.pause().resume();
        AppDriver.touch(app.activity.findViewById(R.id.btn5), 50);
        // After another resume, the assertions expect btn5 to add none and the touch on free to
        // add one: 1 then 2 above the starting count.
        assertEquals(shown + 1, InterstitialAd.shownCount);
        AppDriver.touch(app.activity.findViewById(R.id.free), 50);
        assertEquals(shown + 2, InterstitialAd.shownCount);

        // Each pair is a tab index and the id of its banner. Tabs 2 and 4 are not checked.
        int[][] banners = {{0, R.id.adViewTelec}, {1, R.id.adView}, {3, R.id.adView}};
        for (int[] banner : banners) {
            AdView ad = bannerOnTab(banner[0], banner[1]);
            assertTrue(ad.getVisibility() == View.VISIBLE && ad.isLoaded());
        }
    }

    @Test
    public void onlyAVerifiedPurchaseGivesPremiumWhichHidesBannersAndAFailedQueryCountsAsNotOwned() throws Exception {
        // The key pair is generated here, so the signature verifies only against this public key.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String json = "{\"productId\":\"premium\",\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(json.getBytes("UTF-8"));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String testKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // Under the test key, y_2.c must be true for the signed JSON and false once one letter of
        // it changes.
        assertTrue(y_2.c(testKey, json, signature));
        assertFalse(y_2.c(testKey, json.replace("premium", "premiun"), signature));

        app.withHttpBox();
        app.start();
        Field appKey = FreeTelecActivity.class.getDeclaredField("publicKey");
        appKey.setAccessible(true);
        // The app's publicKey, read by reflection, must not accept the test signature.
        assertFalse(y_2.c((String) appKey.get(app.activity), json, signature));
        Purchase purchase = new Purchase(json, signature);
        List<Purchase> purchases = Collections.singletonList(purchase);
        // The argument false is passed as the boolean parameter. premiumOwned is static, so this
        // assertion reads process-wide state.
        call("handlePurchases", new Class<?>[] {List.class, boolean.class}, purchases, false);
        assertFalse(FreeTelecActivity.premiumOwned);

        FirebaseAnalytics analytics = FreeTelecSingleton.getInstance(app.activity).analytics;
        // Called directly with the same purchase, it must grant premium: is_premium turns "1" and
        // the banners on tabs 0 and 1 become GONE.
        call("onPurchaseCompleted", new Class<?>[] {Purchase.class, boolean.class}, purchase, false);
        assertEquals("1", analytics.userProperties.get("is_premium"));
        assertEquals(View.GONE, bannerOnTab(0, R.id.adViewTelec).getVisibility());
        assertEquals(View.GONE, bannerOnTab(1, R.id.adView).getVisibility());

        // A query result with response code 6 and a null purchase list must clear the grant above.
        // premiumOwned must go back to false and is_premium to "0".
        call("onPurchasesQueried", new Class<?>[] {BillingResult.class, List.class},
            BillingResult.newBuilder().setResponseCode(6).build(), null);
        assertFalse(FreeTelecActivity.premiumOwned);
        assertEquals("0", analytics.userProperties.get("is_premium"));
    }
}
