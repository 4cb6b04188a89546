/*
 * Background service that links the phone app with a paired wearable over the Wearable message
 * API. Messages arriving on /FreeTelec/cmd/ are decoded as UTF-8. "hello" brings FreeTelecActivity
 * forward, replies hello and queues a status update, while V+, V-, P+ and P- press and release
 * keys on the selected remote. A status update sends "noTelec", or "telec:" followed by the
 * remote's name, to every connected node. Blocking calls run off the main thread, either on the
 * private handler thread or in an AsyncTask, and all of them share the GoogleApiClient built in
 * onCreate.
 */
package fr.eltaren.android.FreeTelec;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public class WearableListener
    extends WearableListenerService
{
    /**
     * Built once in onCreate and used by every node query and message send.
     */
    private GoogleApiClient apiClient = null;
    /**
     * Runs on the handler thread because getConnectedNodes blocks.
     */
    private Runnable sendStatusTask = new Runnable()
    {

        @Override
        public void run()
        {
            sendStatusToNodes();
        }
    };

    private Handler handler = null;
    private HandlerThread handlerThread = null;
    public static WearableListener instance;

    /**
     * The handler thread starts in the constructor, before onCreate, so posts to handler always
     * find it set.
     */
    public WearableListener()
    {
        Log.i("WearableListener", "WearableListener");
        handlerThread = new HandlerThread("wearable thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private static void log(String msg)
    {
        if (FreeTelecApp.debug) Log.d("WearableListener", msg);
    }

    /**
     * Blocks in await until the node list arrives, so it must not run on the main thread. It
     * returns the node ids, and the list is empty when no wearable is connected.
     */
    private LinkedList<String> getConnectedNodes()
    {
        LinkedList<String> nodes = new LinkedList<>();
        NodeApi.GetConnectedNodesResult nodesRes = Wearable.NodeApi.getConnectedNodes(apiClient).await();

        for (Node node : nodesRes.getNodes())
        {
            log("got node " + node.getDisplayName());
            nodes.add(node.getId());
        }

        Log.i("WearableListener", "Nodes " + nodes);

        return nodes;
    }

    /**
     * Sending also blocks, so each message runs in its own AsyncTask with the node id and the
     * command as its two arguments. The task returns false on a failed send, but nothing reads
     * that result.
     */
    private void sendCommand(String id, String command)
    {
        String tag = "WearableListener";

        if (FreeTelecApp.debug)
            Log.d(tag, "want to send " + command + " to " + id);

        new AsyncTask<String, Void, Boolean>()
        {
            @Override
            protected Boolean doInBackground(String... args)
            {
                // args[0] is the node id and args[1] the command, matching the order passed to
                // execute.
                if (args.length < 2)
                    return false;

                String nodeId = args[0];
                String cmd = args[1];

                Log.w("WearableListener", "Sending command " + cmd + " to " + nodeId);

                Result res = null;

                try
                {
                    res = Wearable.MessageApi.sendMessage(
                        apiClient, nodeId, "/FreeTelec/cmd/", cmd.getBytes("UTF-8")).await();
                } catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }

                if (!res.getStatus().isSuccess())
                {
                    Log.e("WearableListener", "ERROR: failed to send Message: " + res.getStatus());
                    return false;
                }

                if (FreeTelecApp.debug)
                    Log.d("WearableListener", "Command sent "+ cmd);

                return true;
            }

        }.execute(id, command);

    }

    /**
     * Reads selectedTelec again for each node, so a selection change during the loop can give
     * nodes different statuses.
     */
    private void sendStatusToNodes()
    {
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(getApplicationContext());
        for (String node : getConnectedNodes())
        {
            if (singleton.selectedTelec == null)
                sendCommand(node, "noTelec");
            else
                sendCommand(node, "telec:" + singleton.selectedTelec.name);
        }
    }

    /**
     * Posts the task rather than running it, so callers on the main thread do not block in
     * getConnectedNodes.
     */
    public void scheduleStatusUpdate()
    {
        handler.post(sendStatusTask);
    }

    /**
     * The press runs at once and the release of that same key after duration ms. Both run on the
     * handler thread, so the release always follows its press.
     */
    public void pressKey(final int keyCode, int duration)
    {
        final FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(getApplicationContext());
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                KeyHandler telec = singleton.selectedTelec;
                if (telec != null)
                    telec.pressKey(keyCode, false);
            }
        });
        // The release looks up selectedTelec again when it runs, rather than reusing the remote
        // that received the press.
        handler.postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                KeyHandler telec = FreeTelecSingleton.getInstance(getApplicationContext()).selectedTelec;
                if (telec != null)
                    telec.releaseKey(keyCode);
            }
        }, duration);
    }

    /**
     * Only the /FreeTelec/cmd/ path is handled. A "hello" is answered and then continues to the
     * remote check: with no remote selected the watch also receives noTelec, and with one selected
     * "hello" matches no key case. Volume commands hold the key for 100 ms and channel commands
     * for 10 ms; any other string does nothing.
     */
    @Override
    public void onMessageReceived(MessageEvent messageEvent)
    {
        log("onMessageReceived " + messageEvent);

        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(getApplicationContext());

        super.onMessageReceived(messageEvent);

        log("onMessageReceived (after super): " + messageEvent.getPath().equals("/FreeTelec/cmd/"));
        if (!messageEvent.getPath().equals("/FreeTelec/cmd/"))
        {
            Log.w("WearableListener", "unexpected path in received message : " + messageEvent.getPath());
            return;
        }

        log("data: " + messageEvent.getData());

        String cmd;

        try
        {
            cmd = new String(messageEvent.getData(), "UTF-8");
            log("data string " + cmd);
        } catch (Exception e)
        {
            Log.e("WearableListener", e.toString());
            e.printStackTrace();
            return;
        }

        Log.i("WearableListener", "TELEC: " + singleton.selectedTelec);

        if (cmd.equals("hello"))
        {
            singleton.trackView("Watch");
            Log.i("WearableListener", "ACTIVITY INSTANCE: " + FreeTelecActivity.instance);
            Log.i("WearableListener", "APP INSTANCE: " + singleton);
            Log.i("WearableListener", "Got hello from wearable");
            // NEW_TASK is required to start an activity from a service context; SINGLE_TOP reuses
            // the activity if it is already on top.
            Intent intent = new Intent(this, FreeTelecActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("PREVENT_INTERSTITIAL", true);
            startActivity(intent);

            sendCommand(messageEvent.getSourceNodeId(), "hello");

            scheduleStatusUpdate();
        }
        else
        {
            Log.i("WearableListener", "got command " + cmd);
        }

        if (singleton.selectedTelec == null)
        {
            Log.w("WearableListener", "no selected telec");
            sendCommand(messageEvent.getSourceNodeId(), "noTelec");
            return;
        }

        switch (cmd)
        {
            case "V+":
                pressKey(R.id.volplus, 100);
                break;
            case "V-":
                pressKey(R.id.volmoins, 100);
                break;
            case "P+":
                pressKey(R.id.pplus, 10);
                break;
            case "P-":
                pressKey(R.id.pmoins, 10);
                break;
        }
    }

    /**
     * Starting itself makes this a started service, so it keeps running after its bindings end. On
     * API 26 and later this throws IllegalStateException while the app is in the background, and
     * onCreate then returns before instance and apiClient are set.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.w("WearableListener", "onCreate");
        try{
            startService(new Intent(this,this.getClass()));
        } catch(IllegalStateException ex){
            Log.e("WearableListener", "IllegalStateException: " + ex);
            return;
        }
        instance = this;

        // Once connected, onConnected queues a status push to all nodes; suspensions and failures
        // are only logged.
        if (apiClient == null)
        {
            apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
                {

                    @Override
                    public void onConnected(Bundle bundle)
                    {
                        Log.d("WearableListener", "onConnected: " + bundle);
                        handler.post(sendStatusTask);
                    }

                    @Override
                    public void onConnectionSuspended(int cause)
                    {
                        Log.d("WearableListener", "onConnectionSuspended: " + cause);
                    }
                }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener()
                {

                    @Override
                    public void onConnectionFailed(ConnectionResult result)
                    {
                        Log.d("WearableListener", "onConnectionFailed: " + result);

                    }
                })
                .addApi(Wearable.API).build();
        }

        Log.w("WearableListener", "Connect");
        if (!apiClient.isConnected())
            apiClient.connect();
    }

    @Override
    public void onDestroy()
    {
        // The thread and the client are this instance's own; a new instance makes its own.
        handlerThread.quitSafely();
        // quitSafely drops delayed posts that are not yet due, so a key release scheduled for
        // after destruction is never sent. instance is cleared only if it still points to this
        // service.
        if (apiClient != null)
            apiClient.disconnect();
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    @Override
    public void onPeerConnected(Node peer)
    {
        Log.i("WearableListener", "onPeerConnected " + peer);
        super.onPeerConnected(peer);
    }

    @Override
    public void onPeerDisconnected(Node peer)
    {
        Log.i("WearableListener", "onPeerDisconnected " + peer);
        super.onPeerDisconnected(peer);
    }

}
