/*
 * Sends remote-control key presses to a box as HTTP GET requests, and probes hosts for that HTTP
 * service. All instances share one static queue and one static sender thread. sendKey only
 * enqueues a URL paired with its remote. The thread created by the first start takes each request
 * and sends it; on a 403 it asks that remote for a new code, and after the first success it stores
 * the code. pressKey and releaseKey track the held key and use a Handler timer for repeats and
 * long presses; start creates that Handler, so start must run before pressKey. scanHost runs on
 * its own thread and reports to FreeTelecSingleton.
 */
package fr.eltaren.android.FreeTelec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.util.Pair;
import android.widget.EditText;

import channels.ChannelList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class HttpRemote extends KeyHandler {
    /** Each request goes with the remote that sent it, whose code the box checks. */
    private static BlockingQueue<Pair<HttpRemote, URL>> requestQueue = new LinkedBlockingQueue<>();
    /**
     * One sender serves every instance; start creates a new one only when none is alive.
     */
    private static Thread senderThread = null;
    /**
     * Set by stop so that the interrupted thread exits instead of waiting on the queue again.
     */
    private static boolean stopping = false;
    /**
     * Reset by every start, so the code is written to preferences once per start, on the first 200
     * response.
     */
    private static boolean codeAccepted = false;
    /**
     * Scan attempts per host, read and updated under this map's own lock; the count before the
     * increment picks the timeouts.
     */
    private static HashMap<String,Integer> scanCounts = new HashMap<>();
    private Handler handler;
    private String password = "";
    public String host = "";
    /**
     * The key currently held, sent on release or by keyRepeatRunnable; it is null when no key is
     * pending.
     */
    private String currentKey = null;
    /**
     * The longPress flag from the last pressKey call, reused in the release request.
     */
    private boolean currentKeyLong = false;
    private final Context context;

    public HttpRemote(Context context, String name, String host) {
        super(name);
        // level 1 takes part in equals and hashCode.
        this.level = 1;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When nothing was saved for this host, the code starts empty.
        password = preferences.getString("code_" + host, "");
        this.host = host;
        this.context = context;
        logKey("new telec http: " + host + " code: " + password);
    }

    public static void scanHost(final Context context, final String host) {
        logKey("Check http remote availability for " + host);
        new Thread(new Runnable() {
            @Override
            public void run() {
                logDebug("start scanning " + host);
                // count is the number of earlier scans of this host. The first three scans (0, 1
                // and 2) use 5-second connect and read timeouts, and later scans use 15 seconds.
                Integer count;
                synchronized (scanCounts) {
                    count = scanCounts.get(host);
                    if (count == null) count = 0;
                    scanCounts.put(host, count + 1);
                }
                FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(context);
                HttpURLConnection connection = null;
                InputStream in = null;
                BufferedReader reader = null;
                StringWriter stringWriter = null;
                try {
                    URL url = new URL("http://" + host + "/pub/channels");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(count <= 2 ? 5000 : 15000);
                    connection.setReadTimeout(count > 2 ? 15000 : 5000);

                    int responseCode = connection.getResponseCode();
                    logDebug("response code for " + host + ": " + responseCode);
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        logDebug("http service available on " + host);
                        singleton.onHttpScanResult(host, true, "OK");
                        // The channel list is read only while it is still empty, so the first host
                        // that answers 200 supplies it and later scans leave it unchanged.
                        if (ChannelList.channelListJson.isEmpty()) {
                            logDebug("got channel list from " + host);
                            in = connection.getInputStream();
                            stringWriter = new StringWriter();
                            // The body is read as UTF-8 in chunks of 4096 chars and collected in
                            // the writer.
                            char[] buffer = new char[4096];
                            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                            int read;
                            while ((read = reader.read(buffer)) != -1) {
                                stringWriter.write(buffer, 0, read);
                            }
                            ChannelList.channelListJson = stringWriter.toString();
                        }
                    } else {
                        singleton.onHttpScanResult(host, false, "invalid http response: " + responseCode);
                    }
                } catch (IOException e) {
                    // Network failures, timeouts included, are reported as a failed scan carrying
                    // the exception message.
                    Log.w("Telec", "Failed scanning " + host + ": " + e);
                    singleton.onHttpScanResult(host, false, "IOException: " + e.getLocalizedMessage());
                } finally {
                    if (stringWriter != null) {
                        try {
                            stringWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    private void sendKey(String key, boolean longPress) {
        logKey("sendBtn " + key + " long: " + longPress);
        try {
            // The code is trimmed and URL-encoded, while the key name is inserted as is. The
            // request is only queued here, and the single sender thread sends queued keys in the
            // order they were added.
            URL myUrl = new URL("http://" + host + "/pub/remote_control?key=" + key + "&long=" + (longPress ? "1" : "0") + "&code=" + URLEncoder.encode(password.trim(), "ASCII"));
            requestQueue.add(new Pair<>(this, myUrl));
        } catch (MalformedURLException e) {
            Log.e("TelecHttp", "MalformedURLException " + e);
        } catch (UnsupportedEncodingException e) {
            Log.e("TelecHttp", "UnsupportedEncodingException " + e);
        }
    }

    public void askPassword() {
        // Without a running activity there is no place to show the dialog, so nothing is asked.
        if (FreeTelecActivity.instance == null)
            return;

        logKey("ask password");
        FreeTelecActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final EditText input = new EditText(FreeTelecActivity.instance);
                // Numeric input, filled in with the current code.
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(password.trim());
                new AlertDialog.Builder(FreeTelecActivity.instance)
                        .setTitle("Mot de passe télécommande")
                        .setMessage("Mot de passe:")
                        .setView(input)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Editable value = input.getText();
                                logDebug("got pass: " + value);
                                // The new code replaces the field and is saved under code_ plus
                                // the host. It applies only to URLs built after this; Annuler
                                // changes nothing.
                                password = value.toString().trim();
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("code_" + host, password);
                                editor.apply();
                            }
                        })
                        .setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void start() {
        // The Handler is bound to the Looper of the thread that calls start. On a later start, any
        // pending key repeat is cancelled instead.
        if (handler == null)
            handler = new Handler();
        else handler.removeCallbacks(keyRepeatRunnable);
        // codeAccepted and state are reset even when the thread is already running, so the next
        // successful request stores its code again.
        codeAccepted = false;
        state = 3;
        if (senderThread != null && senderThread.isAlive()) // Only start once for all http remote
            return;

        logKey("connect");
        stopping = false;
        codeAccepted = false;
        senderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An interrupt ends the loop when stopping is set or this thread is no longer the
                // sender (a start right after stop() has already reset stopping and started the
                // next one); otherwise the thread goes back to waiting on the queue.
                while (true) {
                    try {
                        // take blocks until a request arrives; an interrupt while waiting lands in
                        // the InterruptedException handler below.
                        Pair<HttpRemote, URL> request = requestQueue.take();
                        final HttpRemote remote = request.first;
                        URL url = request.second;
                        HttpURLConnection con = (HttpURLConnection) url.openConnection();
                        // Short timeouts: 1.5 s to connect and 3 s to read.
                        con.setConnectTimeout(1500);
                        con.setReadTimeout(3000);
                        logDebug("sending " + url);
                        try {
                            int responseCode = con.getResponseCode();
                            if (responseCode != HttpURLConnection.HTTP_OK) {
                                requestQueue.clear(); // Drop pending requests on error
                                // On a 403, the remote that queued the request is asked for a new
                                // code on the UI thread; other codes are only logged.
                                if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                                    Log.w("TelecHttp", "invalid password");
                                    FreeTelecActivity.instance.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                           remote.askPassword();
                                        }
                                    });
                                } else {
                                    logDebug("unexpected response code " + responseCode);
                                }
                            } else {
                                // Set the code in preferences on the first successful call
                                if (!codeAccepted) {
                                    codeAccepted = true;
                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(remote.context);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("code_" + remote.host, remote.password);
                                    editor.apply();
                                }
                            }
                        } catch(IOException err) {
                            Log.w("TelecHttp", "IOException : " + err);
                            // An I/O failure also clears the queue, so keys queued behind a failed
                            // one are not sent.
                            requestQueue.clear();
                        } finally {
                            // disconnect runs for every request, whether it succeeded or failed.
                            con.disconnect();
                        }
                    } catch (InterruptedException e) {
                        if (stopping || senderThread != Thread.currentThread()) {
                            logDebug("stop handling http queue");
                            return;
                        }
                    } catch (IOException e) {
                        Log.e("TelecHttp", "http request failed "  + e);
                    }
                }
            }
        });
        senderThread.start();
    }

    @Override
    public void stop() {
        // stop acts only once start has set state to 3.
        if (state != 3) {
            return;
        }
        logKey("disconnect");
        // The queue and thread are static, so this stops sending for every HttpRemote, not only
        // this one, and discards all pending keys.
        requestQueue.clear();
        stopping = true;
        if (senderThread != null)
            senderThread.interrupt();
        // With the reference cleared, the next start creates a fresh thread even before the old
        // one has exited.
        senderThread = null;
    }

    @Override
    public boolean needLongPress() {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode use only level and host; the name is ignored.
        if (! (obj instanceof HttpRemote)) return false;
        HttpRemote other = (HttpRemote) obj;
        return other.level == level && other.host.equals(host);
    }

    @Override
    public int hashCode() {
        return level * 8192 + host.hashCode() * 256;
    }

    @Override
    public void pressKey(int buttonId, boolean longPress) {
        // Buttons without a key name are ignored.
        String key = keyNames.get(buttonId);
        if (key == null) {
            Log.w("TelecHttp", "unknown button: " + buttonId);
            return;
        }
        // Pressing a different key while one is held first sends the held key, with the new
        // press's longPress flag.
        if (currentKey != null && !currentKey.equals(key)) {
            sendKey(currentKey, longPress); // Release previous key
        }
        // Nothing is sent on press. A quick press is sent by releaseKey, and a held one by
        // keyRepeatRunnable after 750 ms. Example: "ok" held for 1 s sends one request with long=1
        // at 750 ms, and the release then finds currentKey null and sends nothing.
        currentKey = key;
        currentKeyLong = longPress;
        logKey("pressButtonDown: " + currentKey + " was long " + longPress);

        // Start timer to repeat key.
        handler.removeCallbacks(keyRepeatRunnable);
        handler.postDelayed(keyRepeatRunnable, 750);
    }

    /**
     * Runs 750 ms after a press. Navigation, channel and volume keys are sent with long=0 and
     * rescheduled every 200 ms while held, so "up" held for 1 s is sent at 750 and 950 ms and once
     * more on release. Any other key is sent once with long=1 and currentKey is cleared, so its
     * release sends nothing.
     */
    private final Runnable keyRepeatRunnable = new Runnable() {
        @Override
        public void run() {
            logDebug("key repeat " + currentKey);
            if (currentKey == null)
                return;
            switch(currentKey) {
            case "prgm_dec":
            case "prgm_inc":
            case "up":
            case "down":
            case "left":
            case "right":
            case "vol_dec":
            case "vol_inc":
                sendKey(currentKey, false); // Repeatable key
                handler.postDelayed(keyRepeatRunnable, 200);
                return;
            default:
                sendKey(currentKey, true /* long key press */);
                break;
            }
            currentKey = null;
        }
    };

    @Override
    public void releaseKey(int buttonId) {
        String key = keyNames.get(buttonId);
        if (key == null) {
            Log.w("TelecHttp", "unknown button: " + buttonId);
            return;
        }
        // Make sure we are releasing the right key
        if (currentKey != null && currentKey.equals(key)) {
            logKey("pressButtonUp: " + currentKey + " was long " + "");
            // The release request reuses the flag stored by pressKey, and any pending repeat is
            // cancelled.
            sendKey(key, currentKeyLong);
            currentKey = null;
            currentKeyLong = false;
            handler.removeCallbacks(keyRepeatRunnable);
            return;
        }
        // A release for a key other than currentKey, or for a key whose long press was already
        // sent, sends nothing.
        logKey("ignore key up");
    }

    /**
     * Discards its message; logDebug forwards here, so neither one produces output.
     */
    private static void logKey(String msg) {
    }
    static void logDebug(String msg) {
        logKey(msg);
    }

}
