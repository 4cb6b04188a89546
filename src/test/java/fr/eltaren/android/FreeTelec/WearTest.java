/*
 * Tests both ends of the watch link, feeding messages built by WatchLink.message straight into
 * onMessageReceived. On the phone, WearableListener must turn watch commands into key presses on
 * the selected remote and open the main activity. What it sends back is checked in its log lines,
 * which sent polls. On the watch, WatchWearableListener must show each status as a toast, and post
 * or remove notification 1. The after step clears the static WearableListener.instance so the next
 * test starts without it.
 */
package fr.eltaren.android.FreeTelec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static starter.WatchLink.message;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import starter.AppDriver;

/**
 * The watch companion. Google Play services, which carries wearable messages, is absent: the tests
 * play its part by calling onMessageReceived. Without it GoogleApiClient never connects and the
 * library keeps every send queued, so a reply is seen in what WearableListener logs as it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class WearTest {
    private final AppDriver app = new AppDriver();

    @After
    public void endProcess() throws Exception {
        WearableListener.instance = null;
        app.close();
    }

    /**
     * Polls the WearableListener log for up to 5 seconds for the exact line written when this
     * command goes to the watch, and returns whether it appeared.
     */
    private static boolean sent(String cmd) {
        return AppDriver.waitUntil(() -> ShadowLog.getLogsForTag("WearableListener").stream()
            .anyMatch(l -> l.msg.equals("Sending command " + cmd + " to watch")), 5000);
    }

    @Test
    public void phoneTakesWatchCommands() throws Exception {
        // Each send waits for the absent Play services: one thread each, so that the next is seen.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        app.withHttpBox().start();
        Application context = RuntimeEnvironment.getApplication();
        FreeTelecSingleton s = FreeTelecSingleton.getInstance(context);
        // The remote picked must be an HttpRemote for the test box, so the key below can be seen
        // in app.box.
        assertTrue(app.selectRemote("Freebox " + app.http.hostPort()) instanceof HttpRemote);
        // Android creates the service FreeTelecApp started. Created before the selection, it would
        // get a status update that waits forever for the absent Play services on its key thread.
        Intent started = shadowOf(context).getNextStartedService();
        WearableListener phone = Robolectric.buildService(WearableListener.class, started).create().get();

        phone.onMessageReceived(message("P+"));
        // P+ from the watch must reach the box as a request starting with key=prgm_inc.
        assertTrue(AppDriver.waitUntil(() -> !app.box.receivedStartingWith("key=prgm_inc").isEmpty(), 5000));

        // Cleared so that the activity read below can only be one started by the hello message.
        shadowOf(context).clearNextStartedActivities();
        phone.onMessageReceived(message("hello"));
        assertEquals(FreeTelecActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        // hello must also be sent back to the watch.
        assertTrue(sent("hello"));

        // With no remote selected, a key command must be answered with noTelec.
        s.selectedTelec = null;
        phone.onMessageReceived(message("V+"));
        assertTrue(sent("noTelec"));
    }

    @Test
    public void aVolumeKeyThenAChannelKeyAreEachReleased() {
        // Copy-on-write, so the test can poll its size while the key calls add to it.
        List<String> keys = new CopyOnWriteArrayList<>();
        // A KeyHandler that only records presses and releases. It is set as the selected remote
        // before the service is built.
        FreeTelecSingleton.getInstance(RuntimeEnvironment.getApplication()).selectedTelec = new KeyHandler("recorder") {
            public void start() {}
            public void stop() {}
            public void pressKey(int key, boolean longPress) { keys.add("down " + key); }
            public void releaseKey(int key) { keys.add("up " + key); }
        };
        // Built without an intent, since this test starts no app.
        WearableListener phone = Robolectric.buildService(WearableListener.class).create().get();
        phone.onMessageReceived(message("V+"));
        phone.onMessageReceived(message("P+"));
        AppDriver.waitUntil(() -> keys.size() == 4, 2000);
        // The order nests: volume down, channel down, channel up, and only then volume up. The
        // volume key is held until the channel key has been released.
        assertEquals(Arrays.asList("down " + R.id.volplus, "down " + R.id.pplus, "up " + R.id.pplus, "up " + R.id.volplus), keys);
    }

    @Test
    public void watchShowsPhoneStatus() {
        // setup runs the activity through to resume. btnPplus must have a click listener.
        WearMain main = Robolectric.buildActivity(WearMain.class).setup().get();
        assertTrue(main.findViewById(R.id.btnPplus).hasOnClickListeners());
        WatchWearableListener watch = Robolectric.buildService(WatchWearableListener.class).create().get();
        NotificationManager notifications = main.getSystemService(NotificationManager.class);

        // "telec:" followed by a name must toast that name and post notification 1 whose first
        // wearable action has the title checked below.
        watch.onMessageReceived(message("telec:Salon"));
        assertEquals("Salon", ShadowToast.getTextOfLatestToast());
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals("FreeTéléc", new NotificationCompat.WearableExtender(posted).getActions().get(0).title);

        // noTelec must toast Déconnecté and remove notification 1.
        watch.onMessageReceived(message("noTelec"));
        assertEquals("Déconnecté", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(notifications).getNotification(1));
    }
}
