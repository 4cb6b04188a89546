/*
 * Drives the main activity through its options menu, then through the buttons of its fifth tab,
 * and checks that each entry reaches its target. The settings entries start PrefActivity. The
 * refresh and scan entries open a ProgressDialog, which the test waits out. The purchase entries
 * show the purchase-unavailable alert. The last button starts an activity of another package. Each
 * test has its own AppDriver, closed after it.
 */
package fr.eltaren.android.FreeTelec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import starter.AppDriver;

/** Job 8: the options menu and the "..." tab reach their targets (billing is unavailable here). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() throws Exception {
        app.close();
    }

    /**
     * Reads the newest alert, checks its message and dismisses it, so that the second check, made
     * from the tab, does not pass on this same alert.
     */
    private void assertPurchaseUnavailableAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Le service d'achat est indisponible pour le moment", shadowOf(alert).getMessage());
        alert.dismiss();
    }

    @Test
    public void optionsMenuAndMenuTabReachTheirTargets() throws Exception {
        app.withHttpBox();
        app.start();
        app.selectRemote("Freebox " + app.http.hostPort());

        // clickMenuItem returns whether the menu handled the item. The started activity is then
        // read from the shadow's queue of started intents.
        assertTrue(shadowOf(app.activity).clickMenuItem(R.id.menu_prefs));
        assertEquals(PrefActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        // Clears the recorded dialogs, so the instanceof check below can only pass on a dialog
        // opened by the refresh.
        ShadowDialog.reset();
        shadowOf(app.activity).clickMenuItem(R.id.menu_refresh);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Polls for up to 15 seconds until searchDialog is null again, so the search has ended
        // before the next item is clicked. The result of the wait is not asserted.
        AppDriver.waitUntil(() -> app.activity.searchDialog == null, 15000);
        shadowOf(app.activity).clickMenuItem(R.id.menu_pub);
        assertPurchaseUnavailableAlert();

        ((TabHost) app.activity.findViewById(R.id.tabhost)).setCurrentTab(4);
        // Index 4 is the fifth tab, titled "..." in StartTest. The idle runs pending main-thread
        // work so that the tab's buttons exist before they are looked up.
        AppDriver.idle(100);
        app.activity.findViewById(R.id.btn_pref).performClick();
        assertEquals(PrefActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        ShadowDialog.reset();
        app.activity.findViewById(R.id.btn_scan).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        AppDriver.waitUntil(() -> app.activity.searchDialog == null, 15000);
        app.activity.findViewById(R.id.btn_pub).performClick();
        assertPurchaseUnavailableAlert();
        app.activity.findViewById(R.id.btn_pub_custom).performClick();
        // The custom purchase button must start an activity of another package, checked here by
        // class name only.
        assertEquals("com.lanrovo.cmp.ui.activities.CMPActivity",
            shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
    }
}
