/*
 * Receives messages from the paired phone on the watch and turns them into a status toast and a
 * notification. onMessageReceived accepts only the "/FreeTelec/cmd/" path and decodes the payload
 * as UTF-8. It then hands "noTelec" or "telec:<name>" both to the static WearMain.instance and to
 * showNotification, which posts or cancels notification id 1. Messages are dropped while no
 * WearMain activity is alive, because the status display goes through that shared static field.
 * The peer callbacks only log before delegating to the superclass.
 */
package fr.eltaren.android.FreeTelec;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;

public class WatchWearableListener extends WearableListenerService {
    public WatchWearableListener() {
        super();

        Log.i("WatchListener", "WatcgWearableListener");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i("WatchListener", "onCreate");
        // Starting this same class with startService makes it a started service, so its lifetime
        // no longer depends only on the wearable framework binding to it.
        startService(new Intent(this, getClass()));
    }

    @Override
    public void onPeerDisconnected(Node peer) {
        Log.i("WatchListener", "onPeerDisconnected " + peer);
        super.onPeerDisconnected(peer);
    }

    @Override
    public void onPeerConnected(Node peer) {
        Log.i("WatchListener", "onPeerConnected " + peer);
        super.onPeerConnected(peer);
    }

    /**
     * The same fixed id 1 is used for posting and for cancelling. A new connected notification
     * therefore replaces the previous one, and a disconnect removes it.
     */
    private void showNotification(boolean connected) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);


        if (!connected) {
            Log.i("Telec", "remove previous notification");
            notificationManager.cancel(1);
        } else {

            Intent viewIntent = new Intent(this, WearMain.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending intent that opens
            // WearMain each time a notification is built.
            PendingIntent viewPendingIntent =
                    PendingIntent.getActivity(this, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Action action =
                    new NotificationCompat.Action.Builder(R.drawable.ic_launcher,
                            "FreeTéléc",
                            viewPendingIntent).build();


            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle("FreeTéléc")
                            .setContentText("Télécommandez votre Freebox");
// Add the action to the wearable extender of the notification

            NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
            // The action goes into the wearable extender, so it is listed among the
            // wearable-specific actions rather than the builder's general actions.
            wearableExtender.addAction(action);
            notificationBuilder.extend(wearableExtender);

            Notification notification = notificationBuilder.build();


            // Issue the notification with the notification manager.
            Log.i("Telec", "post wear notification");
            notificationManager.notify(1, notification);
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        Log.i("WatchListener", "onMessageReceived " + messageEvent);
        super.onMessageReceived(messageEvent);

        // WearMain sets instance in its onCreate and clears it in onDestroy. Without it there is
        // nowhere to show the status, so the message is ignored before its path is even checked.
        if (WearMain.instance == null) {
            Log.w("WatchListener", "no wearMain instance");
            return;
        }

        Log.i("WatchListener", "onMessageReceived (after super): " + messageEvent.getPath().equals("/FreeTelec/cmd/"));

        // Only the command path is handled, and WearMain sends its commands on this same path
        // string.
        if (!messageEvent.getPath().equals("/FreeTelec/cmd/")) {
            Log.w("WatchListener", "unexpected path in received message : " + messageEvent.getPath());
            return;
        }
        Log.i("WatchListener", "data: " + messageEvent.getData().toString());

        String msg;
        try {
            // UTF-8 matches the encoding WearMain uses for its outgoing commands. Any decoding
            // failure is logged and stops handling of this message.
            msg = new String(messageEvent.getData(), "UTF-8");

            Log.i("WatchListener", "data string " + msg);
        } catch (Exception e) {
            Log.e("WatchListener", e.toString());
            e.printStackTrace();
            return;
        }

        // Payload protocol: exactly "noTelec" means disconnected. "telec:" followed by a name
        // means connected, so "telec:Salon" yields telName "Salon", which appears in the toast.
        // Any other text changes neither the toast nor the notification, but it is still logged
        // below.
        if (msg.equals("noTelec")) {
            WearMain.instance.showConnectionStatus(false, null);
            showNotification(false);
        } else if (msg.startsWith("telec:")) {
            final String telName = msg.substring("telec:".length());
            WearMain.instance.showConnectionStatus(true, telName);
            showNotification(true);
        }

        Log.i("WatchListener", "TEL ==> WATCH " + msg);
    }
}
