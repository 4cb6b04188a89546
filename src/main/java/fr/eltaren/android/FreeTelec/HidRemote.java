/*
 * Drives a box as a HID keyboard and mouse through a TelecHid connection that the constructor
 * builds from the box's hostname and port. start and stop open and close that connection. Each
 * input method first checks hid.isConnected() and drops its input when the connection is down.
 * Buttons become key-down and key-up KeyEvents looked up in keyCodes, typed text and key events
 * become Unicode codes, and touch events become relative mouse moves and clicks. The touch fields
 * and longPressPending are shared between onMouseEvent and the long-press runnable that it posts
 * to a Handler.
 */
package fr.eltaren.android.FreeTelec;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import fr.eltaren.teleclib.FreeboxScanner;
import fr.eltaren.teleclib.TelecHid;

import java.util.Locale;

public class HidRemote extends KeyHandler {
    private final FreeboxScanner.Freebox freebox;
    private TelecHid hid;
    static int sequence = 1;

    public HidRemote(FreeboxScanner.Freebox freebox) {
        super(freebox.name);
        // state and level are both set to 2; level takes part in equals and hashCode.
        state = level = 2;
        this.freebox = freebox;
        logKey("new hid remote " + freebox);
        // If building TelecHid throws, the error is only logged and hid is left null.
        try {
            hid = new TelecHid("FreeTelec", freebox.hostname, freebox.port, new TelecHid.TelecHidListener() {
                @Override
                public void onStateChanged(TelecHid hid, TelecHid.TelecHidState newState) {
                    Log.i("TelecHid", "onStateChanged: " + newState);
                }
            });
            Log.i("TelecHid", "telec: " + hid);
        } catch (Exception e) {
            Log.e("TelecHid","telec exception: " + e );
        }
    }

    @Override
    public void start() {
        logKey("connect to hid remote " + hid);
        // connect(5) is issued only from states outside these four, so a start while connected,
        // connecting, dropped or timed out leaves the connection as it is.
        switch (hid.getConnectionState()) {
            case STATE_CONNECTED:
            case STATE_CONNECTING:
            case STATE_DROPPED:
            case STATE_CONNECT_TIMEOUT:
                break;
            default:
                hid.connect(5);
                break;
        }
    }

    @Override
    public void stop() {
        logKey("Disconnect");
        hid.disconnect();
    }

    @Override
    public boolean isMouseSupported() {
        return true;
    }

    /**
     * lastX and lastY hold the previous event's position; downX and downY hold the ACTION_DOWN
     * position, which is used to tell a press from a drag.
     */
    private float lastX = 0, lastY = 0, downX = 0, downY = 0;
    private Handler handler = null;
    /**
     * True from ACTION_DOWN until the 250 ms runnable runs or ACTION_UP arrives, whichever comes
     * first.
     */
    private boolean longPressPending = false;
    /**
     * Runs 250 ms after ACTION_DOWN. If the touch is still pending and has moved less than 5
     * pixels on each axis, it sends mouseClickDown, so later moves drag with the button held. A
     * touch that moved further gets no click down. In both cases it clears longPressPending, so
     * ACTION_UP does not send a second click down.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                if (!longPressPending)
                    return;
            }
            // Check if the mouse has moved
            float dx = Math.abs(lastX - downX);
            float dy = Math.abs(lastY - downY);
            if (dx < 5 && dy < 5) {
                logKey("click down");
                hid.mouseClickDown();
            }
            synchronized (this) {
                longPressPending = false;
            }
        }
    };

    @Override
    public boolean onMouseEvent(MotionEvent event) {
        if (!hid.isConnected()) { Log.w("TelecHid", "not connected"); return false; }
        // The Handler is created on the first event, which binds it to the Looper of the calling
        // thread.
        if (handler == null) {
            handler = new Handler();
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            synchronized (this) {
                longPressPending = true;
                handler.postDelayed(longPressRunnable, 250);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // If the touch is released before the runnable has run, the click down is sent here
            // and the runnable is cancelled, so a quick tap still gives a full down-up click.
            synchronized (this) {
                if (longPressPending) {
                    hid.mouseClickDown();
                    longPressPending = false;
                    handler.removeCallbacks(longPressRunnable);
                }
            }
            // mouseClickUp is sent on every ACTION_UP, including the end of a drag.
            hid.mouseClickUp();
        } else if (action == MotionEvent.ACTION_MOVE) {
            // With the default sensitivity 5, coeff is 2.0, so a 40-pixel move becomes 80 and a
            // 70-pixel move becomes 140, which is then clamped to 127. Sensitivity 1 gives 0.4.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(FreeTelecActivity.instance);
            int sensi = preferences.getInt("mouse_sensibility", 5);
            float coeff = (float)(sensi / 2.5);
            float x = (event.getX() - lastX) * coeff;
            float y = (event.getY() - lastY) * coeff;
            if (x > 128 || y > 128) {
                logKey("x:" + (int)x + " y: " + (int)y);
            }
            // Each axis is clamped to -127..127 before it is truncated to int.
            if (x > 127) x = 127;
            else if (x < -127) x = -127;
            if (y > 127) y = 127;
            else if (y < -127) y = -127;
            hid.mouseMoveTo((int)x, (int)y);
        }
        // The position is stored after every action, DOWN included, so the first MOVE delta is
        // measured from the touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only level and freebox; hashCode also mixes in name.
        if (! (obj instanceof HidRemote)) return false;
        HidRemote other = (HidRemote) obj;
        return other.level == level && other.freebox.equals(freebox);
    }

    @Override
    public int hashCode() {
        return level * 8192 + name.hashCode() + freebox.hashCode() * 256;
    }

    @Override
    public void pressKey(int buttonId, boolean longPress) {
        if (!hid.isConnected()) { Log.w("TelecHid", "not connected"); return; }

        // A mapping of 0 counts as an unknown button. Only the key-down is sent here and longPress
        // is not used; releaseKey sends the matching key-up.
        if (keyCodes.get(buttonId) != 0) {
            int code = keyCodes.get(buttonId);
            KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, code);
            hid.sendKeyEvent(keyDown);
        }
        else
            Log.e("TelecHid", "unknown buttonId: " + buttonId);
    }

    @Override
    public void releaseKey(int buttonId) {
        if (!hid.isConnected()) { Log.w("TelecHid", "not connected"); return; }
        if (keyCodes.get(buttonId) != 0) {
            int code = keyCodes.get(buttonId);
            KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, code);
            hid.sendKeyEvent(keyUp);
        }
        else
            Log.e("TelecHid", "unknown buttonId: " + buttonId);
    }

    @Override
    public boolean handleText(final CharSequence s, int start, int before, int count) {
        // An edit with start 0 and count 5 is skipped without sending anything.
        if (!hid.isConnected()) { Log.w("TelecHid", "not connected"); return false; }

        if (start == 0 && count == 5) {
            logKey("ignore blank");
            return false;
        }
        logKey("text changed: " + s + " start: " + start + " before: " + before + " count: " + count);
        // Shrinking edits send one code 127 per removed character, and same-length edits delete
        // the replaced text and send the new one. Growing edits send only the characters past the
        // replaced range: start 3, before 1, count 4 sends s[4], s[5] and s[6].
        if (count < before) {
            for(int i=0; i<before - count; i++) {
                hid.sendUnicode(127); // Backspace
            }
        } else if (count > before){
            for(int i=before + start; i<count + start; i++) {
                char c = s.charAt(i);
                logKey("Char: " + c);
                hid.sendUnicode(c);
            }
        } else {
            // Example: start 0, before 2 and count 2 send two 127 codes, then s[0] and s[1].
            for(int i=0; i<before; i++) {
                hid.sendUnicode(127); // Backspace
            }
            for(int i=start; i<start + count; i++) {
                hid.sendUnicode(s.charAt(i));
            }
        }
        // Returns true only when start and count are both 0, which is an edit at position 0 that
        // inserted nothing.
        return start + count == 0;
    }

    @Override
    public boolean handleKeyEvent(final int keyCode, KeyEvent event) {
        logKey("sendTextKeyEvent");
        if (!hid.isConnected()) { Log.w("TelecHid", "not connected"); return false; }

        int action = event.getAction();

        // Only ACTION_UP sends a character. ACTION_DOWN is consumed without sending, so each key
        // is typed once.
        if (action == KeyEvent.ACTION_UP) {
            int unicode = event.getUnicodeChar(event.getMetaState());
            if ((unicode & KeyCharacterMap.COMBINING_ACCENT) != 0)
                logKey("COMBINING");
            // DEL carries no Unicode character, so it is mapped to 127, the same backspace code
            // that handleText sends.
            if (unicode == 0 && event.getKeyCode() == KeyEvent.KEYCODE_DEL)
                unicode = 127;
            if (unicode != 0) {
                hid.sendUnicode(unicode);
                logKey(String.format(Locale.FRANCE, "keycode: %c (%d)", unicode, unicode));
            } else {
                logKey(event.toString() + " char " + event.getCharacters());
            }
        } else if (action == KeyEvent.ACTION_MULTIPLE) {
            // Each character of an ACTION_MULTIPLE event is sent in order; every connected path
            // returns true.
            String chars = event.getCharacters();
            if (chars != null) {
                for(int i=0; i < chars.length(); i++) {
                    char c = chars.charAt(i);
                    logKey("Char: " + c);
                    hid.sendUnicode(c);
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public void setKeyboardEnabled(boolean enabled) {
        // Calls made while disconnected are dropped and are not kept for the next connection.
        if (hid.isConnected())
            hid.setKeyboardEnabled(enabled);
    }
    @Override
    public void setMouseEnabled(boolean enabled) {
        if (hid.isConnected())
            hid.setMouseEnabled(enabled);
    }
    @Override
    public void setActive(boolean enabled) {
        if (hid.isConnected())
            hid.setTelecEnabled(enabled);
    }
    /**
     * Discards its message, so no logKey call in this class produces output.
     */
    private static void logKey(String msg) {
    }
}
