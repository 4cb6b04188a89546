/*
 * Base for consent-screen tests. Before each test it points discovery at loopback, lists only a
 * closed HTTP port, starts the app through AppDriver and waits for the start-up scan to end. After
 * each test it clears one system property and closes the driver. Subclasses call openConsent to
 * reach the consent activity with its page marked loaded. They then read its views through the
 * static helpers and check saved consent by decoding the TC string kept in default shared
 * preferences. UI actions are followed by idle, which advances Robolectric's main looper.
 */
package com.lanrovo.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.cmp.ui.activities.CMPActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import cmp.sdk.core.storage.CacheManager;
import cmp.sdk.core.storage.TcStringData;
import cmp.sdk.core.storage.TcStringDecoder;
import fakebox.FakeFreebox;
import fr.eltaren.android.FreeTelec.FreeTelecActivity;
import fr.eltaren.android.FreeTelec.R;
import starter.AppDriver;

/** Starts the app as a user would, with no box to find, and drives the consent screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ConsentTestBase {
    private final AppDriver driver = new AppDriver();
    /**
     * Shares the driver's box so subclasses can inspect what it received.
     */
    protected final FakeFreebox box = driver.box;
    protected FreeTelecActivity app;

    @Before
    public void startApp() throws IOException, InterruptedException {
        int closed;
        // Port 0 asks the system for a free port, and closing the socket at once leaves a port
        // that refuses connections, so the HTTP host list below names nothing that answers.
        try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
        System.setProperty("freetelec.mdns.address", "127.0.0.1");
        System.setProperty("freetelec.mdns.seconds", "2");
        System.setProperty("freetelec.http.hosts", "127.0.0.1:" + closed);
        app = driver.start();
        // The start's scan ends before the test goes on, so that none outlives it.
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @After
    public void stopApp() throws IOException {
        // System properties last for the whole JVM, so the one named by CacheManager.CONFIG is
        // cleared to keep it from reaching the next test.
        System.clearProperty(CacheManager.CONFIG);
        driver.close();
    }

    /** The "..." tab's consent button, then the dialog the app starts, its page loaded. */
    protected CMPActivity openConsent() {
        FragmentTabHost tabs = app.findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag("settingsTag");
        // The tab switch shows its fragment through the main looper; without this idle, getView
        // below has no view to click.
        idle();
        app.getSupportFragmentManager().findFragmentByTag("settingsTag").getView()
                .findViewById(R.id.btn_pub_custom).performClick();
        CMPActivity dialog = next(app, CMPActivity.class);
        WebView page = dialog.findViewById(R.id.webView);
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand to
        // run what the dialog does once its page is ready.
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank"); // as the web engine does
        idle();
        return dialog;
    }

    /** The activity that `from` started last, created as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return AppDriver.next(from, type);
    }

    protected static void idle() {
        // Moves the main looper clock on by 50 ms and runs each task due in that span; tasks
        // posted further ahead stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper along with real time, as the app's own threads do. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails the test if done is still false after 10000 ms.
        assertTrue("timed out", AppDriver.waitUntil(done, 10000));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The laid-out rows of a list. */
    protected static List<View> rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        List<View> rows = new ArrayList<>();
        // findViewHolderForAdapterPosition gives null for a position with no laid-out view, so
        // every item must be on screen or this throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    protected static List<String> names(Activity activity, int id) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity, id))
            names.add(((TextView) row.findViewById(R.id.cmp_row_name)).getText().toString());
        return names;
    }

    protected static Switch choice(View row) {
        return row.findViewById(R.id.cmp_row_choice);
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    protected static TcStringData stored() {
        // Reads the consent string saved under the IAB TCF key in default preferences and decodes
        // it so tests can check its fields.
        return TcStringDecoder.INSTANCE.decode(prefs().getString("IABTCF_TCString", ""));
    }

    protected static Set<Integer> set(Integer... ids) {
        // Duplicates collapse, and order plays no part when compared with another set.
        return new HashSet<>(Arrays.asList(ids));
    }
}
