/*
 * Drives a set-top remote-control link through a native library, turning Android key events and
 * channel numbers into native send calls. A static table maps each supported Android keycode to a
 * type and a code, and sendKeyEvent picks one of three native senders by that type. connect() runs
 * the native connect on a background thread, with a timeout posted to a Handler. Status codes
 * given to onConnectionStatus, the timeout and the end of that thread all feed setState, which
 * records the state and posts delayed listener callbacks in order. Keys are only sent while the
 * state is CONNECTED and native_ctx_ptr is non-zero.
 */
package fr.eltaren.teleclib;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;

public class TelecHid {

    public interface TelecHidListener {
        public void onStateChanged(TelecHid hid, TelecHidState newState);
    }

    public enum TelecHidState {
        STATE_DISCONNECTED,
        STATE_CONNECTING,
        STATE_CONNECTED,
        STATE_CONNECT_TIMEOUT,
        STATE_CONNECT_ERROR,
        STATE_DROPPED
    }

    private static boolean debugEnabled = false;

    private static SparseArray<Pair<Integer, Integer>> keyMap;

    static {
        debugLog("Load library");
        // Loaded once at class initialisation, before any native method can run; if the library
        // cannot be loaded, class initialisation fails.
        System.loadLibrary("telec_fbx");
        debugLog("Load library DONE");

        // Each value is a (type, code) pair. sendKeyEvent sends type 1 to sendTelecKey, type 2 to
        // sendTelecKeycode and type 3 to sendDesktopKey, and rejects any keycode absent from this
        // table.
        keyMap = new SparseArray<>();

        // color keys
        keyMap.put(KeyEvent.KEYCODE_PROG_RED, new Pair<>(1, 0x204));
        keyMap.put(KeyEvent.KEYCODE_PROG_YELLOW, new Pair<>(1, 0x209));
        keyMap.put(KeyEvent.KEYCODE_PROG_GREEN, new Pair<>(3, 0x08));
        keyMap.put(KeyEvent.KEYCODE_PROG_BLUE, new Pair<>(1, 0x221));

        // power
        keyMap.put(KeyEvent.KEYCODE_POWER, new Pair<>(1, 0x30));

        // numbers
        keyMap.put(KeyEvent.KEYCODE_0, new Pair<>(2, 0x62));
        keyMap.put(KeyEvent.KEYCODE_1, new Pair<>(2, 0x59));
        keyMap.put(KeyEvent.KEYCODE_2, new Pair<>(2, 0x5a));
        keyMap.put(KeyEvent.KEYCODE_3, new Pair<>(2, 0x5b));
        keyMap.put(KeyEvent.KEYCODE_4, new Pair<>(2, 0x5c));
        keyMap.put(KeyEvent.KEYCODE_5, new Pair<>(2, 0x5d));
        keyMap.put(KeyEvent.KEYCODE_6, new Pair<>(2, 0x5e));
        keyMap.put(KeyEvent.KEYCODE_7, new Pair<>(2, 0x5f));
        keyMap.put(KeyEvent.KEYCODE_8, new Pair<>(2, 0x60));
        keyMap.put(KeyEvent.KEYCODE_9, new Pair<>(2, 0x61));

        // navigation
        keyMap.put(KeyEvent.KEYCODE_DPAD_UP, new Pair<>(2, 0x52));
        keyMap.put(KeyEvent.KEYCODE_DPAD_RIGHT, new Pair<>(2, 0x4f));
        keyMap.put(KeyEvent.KEYCODE_DPAD_DOWN, new Pair<>(2, 0x51));
        keyMap.put(KeyEvent.KEYCODE_DPAD_LEFT, new Pair<>(2, 0x50));
        keyMap.put(KeyEvent.KEYCODE_DPAD_CENTER, new Pair<>(2, 0x28));

        // volume and channels
        keyMap.put(KeyEvent.KEYCODE_VOLUME_UP, new Pair<>(1, 0xe9));
        keyMap.put(KeyEvent.KEYCODE_VOLUME_DOWN, new Pair<>(1, 0xea));
        keyMap.put(KeyEvent.KEYCODE_CHANNEL_UP, new Pair<>(1, 0x9c));
        keyMap.put(KeyEvent.KEYCODE_CHANNEL_DOWN, new Pair<>(1, 0x9d));
        keyMap.put(KeyEvent.KEYCODE_VOLUME_MUTE, new Pair<>(1, 0xe2));

        // misc
        keyMap.put(KeyEvent.KEYCODE_HOME, new Pair<>(1, 0x18f));
        keyMap.put(KeyEvent.KEYCODE_MEDIA_RECORD, new Pair<>(1, 0xb2));
        keyMap.put(KeyEvent.KEYCODE_MEDIA_REWIND, new Pair<>(1, 0xb4));
        keyMap.put(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, new Pair<>(1, 0xb3));
        keyMap.put(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, new Pair<>(1, 0xcd));
        keyMap.put(KeyEvent.KEYCODE_ZOOM_IN, new Pair<>(1, 0x22d));
        keyMap.put(KeyEvent.KEYCODE_ZOOM_OUT, new Pair<>(1, 0x22e));
        keyMap.put(KeyEvent.KEYCODE_FORWARD, new Pair<>(1, 0x225));
        keyMap.put(KeyEvent.KEYCODE_BACK, new Pair<>(1, 0x224));
    }

    private static int toKeyCode(final int n) {
        // Relies on KEYCODE_0 through KEYCODE_9 being consecutive, so n must be 0..9: n=5 gives
        // KEYCODE_5.
        return KeyEvent.KEYCODE_0 + n;
    }

    private String mAppName;
    private String mHostname;
    private int mPort;
    /**
     * Changed only through setState, so every transition is logged and reported to the listener.
     */
    private TelecHidState state = TelecHidState.STATE_DISCONNECTED;
    /**
     * Weak, so the listener can be collected; once it is, setState stops posting notifications.
     */
    private WeakReference<TelecHidListener> listenerRef;
    private Handler handler;
    /** Uptime at which the last state change reaches the listeners. */
    private long notifyAt = 0;
    /**
     * Java code here only reads this; sendKeyEvent refuses keys while it is 0.
     */
    @SuppressWarnings("unused")
    private long native_ctx_ptr = 0;

    /**
     * Posted by the connect thread; setState removes it on reaching CONNECTED, CONNECT_ERROR or
     * DISCONNECTED. When it fires, it marks a timeout only if the state is still CONNECTING, but
     * it calls disconnect in any state.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.w("TelecHid", "connection timeout");
            if (state == TelecHidState.STATE_CONNECTING)
                setState(TelecHidState.STATE_CONNECT_TIMEOUT);
            disconnect();
        }
    };

    /**
     * create a telec hid client for a set-top
     * @param appName application name
     * @param hostname host name of the set-top
     * @param port port to connect to
     * @param listener connection status listener
     */
    public TelecHid(String appName, String hostname, int port, TelecHidListener listener) throws Exception {
        mAppName = appName;
        mHostname = hostname;
        mPort = port;
        // The fields are assigned before this check, but a bad port still aborts construction with
        // a plain Exception.
        if (port < 0 || port > 65535)
            throw new Exception("Invalid port value");
        listenerRef = new WeakReference<>(listener);
        // new Handler() binds to the constructing thread's Looper, so the timeout and listener
        // callbacks run on that thread.
        handler = new Handler();
    }

    /**
     * Repeating the current state does nothing. Listeners are notified through the handler, 100 ms
     * later or 1000 ms for CONNECTED, and never before an earlier state: a state set within that
     * second reaches the listener after CONNECTED does.
     */
    private synchronized void setState(TelecHidState newState) {
        if (state == newState)
            return;

        int desiredDelay = 100;
        Log.i("TelecHid", "connection state changed from " + state.name() + " to " + newState.name());

        // CONNECTED falls through after raising the delay, so it also cancels the pending timeout;
        // CONNECTING, DROPPED and CONNECT_TIMEOUT leave any posted timeout in place.
        switch (newState) {
            case STATE_CONNECTED:
                desiredDelay = 1000;
            case STATE_CONNECT_ERROR:
            case STATE_DISCONNECTED:
                // remove any timeout
                handler.removeCallbacks(timeoutRunnable);
                break;
        }

        state = newState;

        if (listenerRef != null) {
            final TelecHidListener listener = listenerRef.get();
            if (listener != null) {
                // notifyAt only moves forward. CONNECTED at uptime 5000 posts for 6000; DROPPED at
                // 5200 would want 5300 but is also posted for 6000, after CONNECTED, since the
                // Handler runs messages with equal times in posting order.
                notifyAt = Math.max(notifyAt, SystemClock.uptimeMillis() + desiredDelay);
                handler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        // The listener and newState are captured now, so the callback reports this
                        // transition even if the state has moved on by the time it runs.
                        listener.onStateChanged(TelecHid.this, newState);
                    }
                }, notifyAt);
            }
        }
    }

    static void log(String s) {
        debugLog(s);
    }

    private static void debugLog(String s) {
        // debug output is compiled out
    }

    private native void nConnect();

    private native void nDisconnect();

    @SuppressWarnings("unused")
    private void onConnectionStatus(int status) {
        debugLog("Telec state is : " + status);

        // Status 0 and any unknown code fall back to DISCONNECTED; only codes 1 to 4 map to other
        // states.
        TelecHidState telecState = TelecHidState.STATE_DISCONNECTED;
        switch (status) {
            case 0:
                debugLog("telec is idle");
                break;
            case 1:
                debugLog("telec is connecting");
                telecState = TelecHidState.STATE_CONNECTING;
                break;
            case 2:
                debugLog("telec is connected");
                telecState = TelecHidState.STATE_CONNECTED;
                try {
                    // Runs before setState, so the state is still the previous one while the
                    // native enable call executes. A TelecHidException here is only logged, and
                    // the state still becomes CONNECTED.
                    setTelecEnabled(true);
                } catch (Exception e) {
                    // the native side may raise TelecHidException without declaring it
                    if (!(e instanceof TelecHidException))
                        throw TelecHid.<RuntimeException>sneakyThrow(e);
                    Log.e("TelecHid", "failed to enable telec: " + e);
                }
                break;
            case 3:
                Log.w("TelecHid", "telec failed to resolve");
                telecState = TelecHidState.STATE_CONNECT_ERROR;
                break;
            case 4:
                Log.w("TelecHid", "telec dropped");
                telecState = TelecHidState.STATE_DROPPED;
                break;
            default:
                Log.w("TelecHid", "unexpected status : " + status);
                break;
        }
        setState(telecState);
    }

    private native void sendDesktopKey(int key);

    private native void sendTelecKey(int key);

    private native void sendTelecKeycode(int keycode);

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * connect to set-top in background, giving up after a timeout
     * @param timeout maximum timeout in seconds
     */
    public synchronized void connect(final int timeout) {
        // Only DISCONNECTED and CONNECT_ERROR allow a new connect; the other states throw
        // TelecHidException, undeclared, via sneakyThrow.
        switch (state) {
            case STATE_CONNECTED:
            case STATE_DROPPED:
            case STATE_CONNECTING:
            case STATE_CONNECT_TIMEOUT:
                throw TelecHid.<RuntimeException>sneakyThrow(
                        new TelecHidException("Cannot connect when in state " + state.name()));
        }

        debugLog("connect to hid remote " + mHostname + ":" + mPort);
        setState(TelecHidState.STATE_CONNECTING);
        // Clears any timeout left from an earlier attempt before the thread posts a fresh one.
        handler.removeCallbacks(timeoutRunnable);
        new Thread(new Runnable() {
            @Override
            public void run() {
                log("do connect");
                try {
                    // Posted from the worker thread but run on the Handler's thread; timeout is in
                    // seconds, so 10 gives 10000 ms.
                    handler.postDelayed(timeoutRunnable, 1000 * timeout);

                    nConnect();
                } catch (Exception e) {
                    Log.e("TelecHid", "exception while connecting " + e);
                    setState(TelecHidState.STATE_CONNECT_ERROR);
                }
                log("after connect");
                // The code treats the return of nConnect as the end of the session. Live or
                // pending states become DISCONNECTED, while CONNECT_TIMEOUT and CONNECT_ERROR are
                // kept, so the listener last sees the failure reason.
                switch (state) {
                    case STATE_CONNECTED:
                    case STATE_CONNECTING:
                    case STATE_DROPPED:
                        setState(TelecHidState.STATE_DISCONNECTED);
                        break;
                }
            }
        }).start();
    }

    /**
     * disconnect TelecHid
     */
    public void disconnect() {
        // disconnect itself sets no state; later transitions come through setState from the status
        // callback or the connect thread's final switch.
        if (state == TelecHidState.STATE_DISCONNECTED)
            return;
        debugLog("disconnect");
        nDisconnect();
    }

    /**
     * finalize object and disconnect if needed
     */
    @Override
    protected void finalize() throws Throwable {
        Log.i("TelecHid", "finalize " + this);
        // Runs on the finalizer thread when the object is collected, so a session still open gets
        // disconnected.
        disconnect();
        super.finalize();
    }

    /**
     * return the connection state
     * @return connection state
     */
    public TelecHidState getConnectionState() {
        return state;
    }

    /**
     * query if telec is connected and running
     * @return true if connected, false otherwise
     */
    public boolean isConnected() {
        return state == TelecHidState.STATE_CONNECTED;
    }

    public native void mouseClickDown();

    public native void mouseClickUp();

    public native void mouseMoveTo(int x, int y);

    public native void mouseScrollTo(int y);

    /**
     * Feed TelecHid with keyboard event
     * @param keyEvent android key event object
     * @return true if accepted, false otherwise
     */
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        // Rejects keys until a native context exists and the state is CONNECTED; if either check
        // fails it returns false without calling native code.
        if (native_ctx_ptr == 0 || getConnectionState() != TelecHidState.STATE_CONNECTED) {
            Log.w("TelecHid", "ignore key event, not connected");
            return false;
        }

        debugLog("sending " + keyEvent);
        int kc = keyEvent.getKeyCode();

        // check key mapping table
        Pair<Integer, Integer> mapping = keyMap.get(kc);
        // The table lookup comes before the action check, so an unmapped key is refused for
        // ACTION_UP as well.
        if (mapping == null) {
            Log.e("TelecHid", "unsupported key: " + keyEvent);
            return false;
        }

        // supports action up to clean key and keycode
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // A release sends 0 to all three senders, whatever the key's type, so it does not
            // depend on which sender the press used.
            sendTelecKey(0);
            sendTelecKeycode(0);
            sendDesktopKey(0);
            return true;
        }

        // map action down/up to native api
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            // Any action other than DOWN or UP, such as ACTION_MULTIPLE, is refused.
            Log.e("TelecHid", "unsupported action: " + keyEvent);
            return false;
        }

        // map key by type
        switch (mapping.first) {
        case 1: // TELEC_KEY
            sendTelecKey(mapping.second);
            break;
        case 2: // TELEC_KEYCODE
            sendTelecKeycode(mapping.second);
            break;
        case 3: // DESKTOP
            sendDesktopKey(mapping.second);
            break;
        default:
            Log.e("TelecHid", "invalid key type " + mapping.first);
            return false;
        }
        return true;
    }

    public native void sendUnicode(int code);

    public native void setKeyboardEnabled(boolean enabled);

    public native void setMouseEnabled(boolean enabled);

    public native void setTelecEnabled(boolean enabled);

    /**
     * tune to channel id
     * @param channel target channel
     * @return true if tuning request has been sent
     */
    public boolean tuneToChannel(int channel) {
        // Accepts 0 to 1000 inclusive; 1000 is the only four-digit value.
        if (channel > 1000 || channel < 0) {
            Log.e("TelecHid", "invalid channel id " + channel);
            return false;
        }

        debugLog("tuneToChannel: " + channel);

        // The digit count sets how many leading digits to type. For 472 it is 3: the code types 4,
        // then 7 from the remaining 72, then 2 in the final step.
        int channelDigits = 1;
        if (channel >= 1000)
            channelDigits = 4;
        else if (channel >= 100)
            channelDigits = 3;
        else if (channel >= 10)
            channelDigits = 2;

        if (channelDigits > 3) {
            int d = channel / 1000;
            int digit = toKeyCode(d);

            // Each digit is sent as DOWN then UP through sendKeyEvent; the first refusal returns
            // false, and digits already sent stay sent.
            if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, digit)))
                return false;

            if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, digit)))
                return false;
            // 1000 leaves 0, typed as the three digits that follow.
            channel -= d * 1000;
        }

        if (channelDigits > 2) {
            int d = channel / 100;
            int digit = toKeyCode(d);

            if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, digit)))
                return false;

            if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, digit)))
                return false;
            channel -= d * 100;
        }

        if (channelDigits > 1) {
            int d = channel / 10;
            int digit = toKeyCode(d);

            if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, digit)))
                return false;

            if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, digit)))
                return false;

            channel -= d * 10;
        }

        // Whatever is left is below 10 and is always typed, so channel 0 sends a single 0.
        int digit = toKeyCode(channel);

        if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, digit)))
            return false;

        if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, digit)))
            return false;

        return true;
    }

    /**
     * throws a checked exception without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the compiler asks for no throws
        // clause. The cast is erased at runtime, so the original throwable propagates unchanged.
        // The return type lets callers write throw for flow analysis; the method never returns.
        throw (T) thrown;
    }
}
