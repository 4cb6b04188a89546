// Part of the start host: Google Play services, which carries wearable messages between the phone
// and the watch, is absent here. This plays its part: it hands the phone's WearableListener and the
// watch's WatchWearableListener MessageEvents of its own, and prints what the box and the watch show.
package starter;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.google.android.gms.wearable.MessageEvent;

import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import fr.eltaren.android.FreeTelec.FreeTelecSingleton;
import fr.eltaren.android.FreeTelec.WatchWearableListener;
import fr.eltaren.android.FreeTelec.WearMain;
import fr.eltaren.android.FreeTelec.WearableListener;

public class WatchLink {
    /** A message from the watch (node "watch") on the app's path. */
    public static MessageEvent message(String cmd) {
        return new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return "/FreeTelec/cmd/"; }
            public byte[] getData() { return cmd.getBytes(StandardCharsets.UTF_8); }
            public String getSourceNodeId() { return "watch"; }
        };
    }

    /** The watch's keys to the phone's service, then the phone's status to the watch app. */
    public static void run(AppDriver app) {
        int before = app.box.received.size();
        WearableListener phone = Robolectric.buildService(WearableListener.class).create().get();
        for (String cmd : new String[] {"P+", "P-", "V+", "V-"}) {
            phone.onMessageReceived(message(cmd));
            AppDriver.idle(300);
        }
        // Last: its status update waits for Play services on the service's thread.
        phone.onMessageReceived(message("hello"));
        AppDriver.idle(500);
        System.out.println("== the box received from the watch's P+, P-, V+, V-:");
        for (String line : app.box.received.subList(before, app.box.received.size()))
            System.out.println("   " + line);
        ShadowLog.getLogsForTag("WearableListener").stream().filter(l -> l.msg.startsWith("Sending command"))
            .forEach(l -> System.out.println("== phone to watch: " + l.msg));

        WearMain watchApp = Robolectric.buildActivity(WearMain.class).setup().get();
        WatchWearableListener watch = Robolectric.buildService(WatchWearableListener.class).create().get();
        NotificationManager notifications = watchApp.getSystemService(NotificationManager.class);
        FreeTelecSingleton s = FreeTelecSingleton.getInstance(watchApp);
        for (String status : new String[] {s.selectedTelec == null ? "noTelec" : "telec:" + s.selectedTelec.name, "noTelec"}) {
            watch.onMessageReceived(message(status));
            System.out.println("== watch got " + status + ": toast \"" + ShadowToast.getTextOfLatestToast()
                + "\", notification 1 " + (shadowOf(notifications).getNotification(1) == null ? "none" : "posted"));
        }
        System.out.println("== watch screen shows:\n" + AppDriver.screenText(watchApp.getWindow().getDecorView()));
    }
}
