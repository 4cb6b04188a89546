/*
 * Watch activity that sends remote-control commands to the phone and shows the connection status.
 * onCreate publishes itself in the static instance field read by WatchWearableListener, then
 * builds and connects a GoogleApiClient for the Wearable API and sends "hello" once connected.
 * When the layout inflates, four buttons send "P+", "P-", "V+" and "V-". Each send runs in an
 * AsyncTask because it blocks on await() for the node list and for the send result, and it goes to
 * the first connected node on the "/FreeTelec/cmd/" path. onDestroy clears the static reference
 * and disconnects the client.
 */
package fr.eltaren.android.FreeTelec;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;

public class WearMain extends Activity {

    /**
     * Handle to the live activity, read by WatchWearableListener to display status. It is set in
     * onCreate and cleared in onDestroy, but only while it still points to this activity.
     */
    public static WearMain instance;
    private Button pPlusButton;
    private Button pMinusButton;
    private Button vPlusButton;
    private Button vMinusButton;

    /**
     * Built and connected in onCreate and disconnected in onDestroy, it is used by the sends from
     * background threads.
     */
    private GoogleApiClient apiClient;

    /**
     * Blocks in await() until the node list arrives, so it must not run on the main thread; its
     * only caller is doInBackground. It returns an empty list when no node is connected.
     */
    private LinkedList<String> getConnectedNodeIds() {
        LinkedList<String> ids = new LinkedList<>();

        final NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(apiClient).await();

        for (final Node node : nodes.getNodes()) {

            Log.v("WEAR", "got node " + node.getDisplayName());
            ids.add(node.getId());
        }
        Log.i("WEAR", "Nodes " + ids);
        return ids;
    }

    /**
     * Nothing reads the Boolean result because there is no onPostExecute, so success or failure
     * only shows in the log.
     */
    private void sendCommand(String command) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... params) {
                String err;
                if (params.length < 1) {
                    return false;
                }

                final String cmd = params[0];

                LinkedList<String> nodeIds = getConnectedNodeIds();
                // With no node, err is set and control falls through to the shared error log and
                // the false return at the end.
                if (nodeIds.isEmpty()) {
                    err = "no nodes";
                } else {
                    // send cmd to first node only
                    Log.w("WEAR", "WATCH ==> TEL " + cmd);
                    Result result = null;
                    try {
                        // Only the first node in the list receives the command, so with several
                        // connected nodes the list order decides the target. The payload is the
                        // command's UTF-8 bytes, the encoding WatchWearableListener decodes.
                        result = Wearable.MessageApi.sendMessage(apiClient, nodeIds.getFirst(), "/FreeTelec/cmd/", cmd.getBytes("UTF-8")).await();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // A failed status puts its text into err for the error log below.
                    if (result.getStatus().isSuccess()) {
                        Log.d("WEAR", "Command sent " + cmd);
                        return true;
                    } else {
                        err = "ERROR: failed to send Message: " + result.getStatus();
                    }

                }

                Log.e("WEAR", err);
                return false;
            }
        }.execute(command);
    }

    /**
     * Shows a long toast. On connect it displays the description passed in, such as the name from
     * a "telec:" message; on disconnect it displays "Déconnecté" and ignores connectedDescription.
     */
    public void showConnectionStatus(final boolean isConnected, final String connectedDescription) {
        Log.i("WEAR", "isConnected: " + isConnected);

        Context context;
        final String msg;
        if (isConnected) {
            context = getApplicationContext();
            msg = connectedDescription;
        } else {
            context = getApplicationContext();
            msg = "Déconnecté";
        }

        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("WEAR", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_main);

        // Published early so that WatchWearableListener can route status messages here as soon as
        // they arrive.
        instance = this;

        final WatchViewStub stub = findViewById(R.id.watch_view_stub);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

                    @Override
                    public void onConnectionSuspended(int cause) {
                        Log.d("WEAR", "onConnectionSuspended: " + cause);
                    }


                    @Override
                    public void onConnected(Bundle bundle) {
                        Log.d("WEAR", "onConnected: " + bundle);

                        // Sending "hello" waits for this callback because getConnectedNodeIds and
                        // sendMessage need a connected client.
                        sendCommand("hello");
                    }
                }
        );
        builder.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                      @Override
                      public void onConnectionFailed(ConnectionResult connectionResult) {
                          Log.d("WEAR", "onConnectionFailed: " + connectionResult);
                      }
                  }
        );
        builder.addApi(Wearable.API);
        apiClient = builder.build();

        Log.w("WEAR", "Connect");
        // connect() returns at once, and the callbacks registered above report the outcome later.
        apiClient.connect();

        // WatchViewStub inflates its layout asynchronously, so the button lookups must wait for
        // this callback; until then the button fields stay null.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                // Each button sends its own label text as the command string.
                pPlusButton = stub.findViewById(R.id.btnPplus);
                pPlusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("WEAR", "P+");
                        sendCommand("P+");
                    }
                });

                pMinusButton = stub.findViewById(R.id.btnPmoins);
                pMinusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("WEAR", "P-");
                        sendCommand("P-");
                    }
                });

                vPlusButton = stub.findViewById(R.id.btnVplus);
                vPlusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("WEAR", "V+");
                        sendCommand("V+");
                    }
                });

                vMinusButton = stub.findViewById(R.id.btnVmoins);
                vMinusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("WEAR", "V-");
                        sendCommand("V-");
                    }
                });
            }

        });
    }

    @Override
    protected void onDestroy() {
        // A message that arrives now finds no instance and is dropped.
        if (instance == this)
            instance = null;
        // Releases the client built in onCreate, after instance has stopped pointing here.
        apiClient.disconnect();
        super.onDestroy();
    }
}
