/*
 * Base class for a remote connection. Subclasses supply start, stop, pressKey and releaseKey, and
 * may override the defaults that report no mouse, no readiness and no handled text or key events.
 * Static tables map button view ids to Android key codes (keyCodes and remoteKeyCodes), to short
 * key names (keyNames), and digits 0 to 9 to the digit buttons (digitKeys). goToChannel turns a
 * channel number into one press and release per digit through digitKeys and the subclass's
 * pressKey and releaseKey. hashCode mixes state with name, so a handler's hash changes when its
 * state does.
 */
package fr.eltaren.android.FreeTelec;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Base class for a remote connection. Fragments read state as a plain int: 2 gets the mouse,
 * keyboard and active toggles, 3 and 4 switch to back and home buttons, and 3 also calls start on
 * resume.
 */
public abstract class KeyHandler {

    /**
     * Part of hashCode, so changing it changes the hash of this handler.
     */
    public int state = 0;

    public String name;

    protected int level;

    /**
     * Play and pause both map to PLAY_PAUSE here, free maps to HOME and browser_prev to BACK;
     * SparseIntArray.get returns 0 for an id with no entry.
     */
    static final SparseIntArray keyCodes = new SparseIntArray();
    static {
        keyCodes.put(R.id.rouge, KeyEvent.KEYCODE_PROG_RED);
        keyCodes.put(R.id.jaune, KeyEvent.KEYCODE_PROG_YELLOW);
        keyCodes.put(R.id.vert,  KeyEvent.KEYCODE_PROG_GREEN);
        keyCodes.put(R.id.bleu,  KeyEvent.KEYCODE_PROG_BLUE);
        keyCodes.put(R.id.power, KeyEvent.KEYCODE_POWER);

        keyCodes.put(R.id.btn1, KeyEvent.KEYCODE_1);
        keyCodes.put(R.id.btn2, KeyEvent.KEYCODE_2);
        keyCodes.put(R.id.btn3, KeyEvent.KEYCODE_3);
        keyCodes.put(R.id.btn4, KeyEvent.KEYCODE_4);
        keyCodes.put(R.id.btn5, KeyEvent.KEYCODE_5);
        keyCodes.put(R.id.btn6, KeyEvent.KEYCODE_6);
        keyCodes.put(R.id.btn7, KeyEvent.KEYCODE_7);
        keyCodes.put(R.id.btn8, KeyEvent.KEYCODE_8);
        keyCodes.put(R.id.btn9, KeyEvent.KEYCODE_9);
        keyCodes.put(R.id.btn0, KeyEvent.KEYCODE_0);

        keyCodes.put(R.id.up,       KeyEvent.KEYCODE_DPAD_UP);
        keyCodes.put(R.id.left,     KeyEvent.KEYCODE_DPAD_LEFT);
        keyCodes.put(R.id.down,     KeyEvent.KEYCODE_DPAD_DOWN);
        keyCodes.put(R.id.right,    KeyEvent.KEYCODE_DPAD_RIGHT);
        keyCodes.put(R.id.ok,       KeyEvent.KEYCODE_DPAD_CENTER);
        keyCodes.put(R.id.volplus,  KeyEvent.KEYCODE_VOLUME_UP);
        keyCodes.put(R.id.volmoins, KeyEvent.KEYCODE_VOLUME_DOWN);
        keyCodes.put(R.id.pplus,    KeyEvent.KEYCODE_CHANNEL_UP);
        keyCodes.put(R.id.pmoins,   KeyEvent.KEYCODE_CHANNEL_DOWN);
        keyCodes.put(R.id.mute,     KeyEvent.KEYCODE_VOLUME_MUTE);
        keyCodes.put(R.id.free,     KeyEvent.KEYCODE_HOME);
        keyCodes.put(R.id.rec,      KeyEvent.KEYCODE_MEDIA_RECORD);
        keyCodes.put(R.id.bwd,      KeyEvent.KEYCODE_MEDIA_REWIND);
        keyCodes.put(R.id.fwd,      KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        keyCodes.put(R.id.play,     KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        keyCodes.put(R.id.pause,    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        keyCodes.put(R.id.browser_next, KeyEvent.KEYCODE_FORWARD);
        keyCodes.put(R.id.browser_prev, KeyEvent.KEYCODE_BACK);
        keyCodes.put(R.id.zoom_in,  KeyEvent.KEYCODE_ZOOM_IN);
        keyCodes.put(R.id.zoom_out, KeyEvent.KEYCODE_ZOOM_OUT);
    }


    /**
     * Digit to button id, used only by goToChannel, which asks only for 0 to 9.
     */
    static final SparseIntArray digitKeys;
    static {
        digitKeys = new SparseIntArray();
        digitKeys.put(0,  R.id.btn0);
        digitKeys.put(1,  R.id.btn1);
        digitKeys.put(2,  R.id.btn2);
        digitKeys.put(3,  R.id.btn3);
        digitKeys.put(4,  R.id.btn4);
        digitKeys.put(5,  R.id.btn5);
        digitKeys.put(6,  R.id.btn6);
        digitKeys.put(7,  R.id.btn7);
        digitKeys.put(8,  R.id.btn8);
        digitKeys.put(9,  R.id.btn9);
    }

    /**
     * Play and pause share the name "play"; zoom, browser and atv buttons have no entry, so get
     * returns null for them.
     */
    static final SparseArray<String> keyNames;
    static {
        keyNames  = new SparseArray<String>();
        keyNames.put(R.id.btn0, "0");
        keyNames.put(R.id.btn1, "1");
        keyNames.put(R.id.btn2, "2");
        keyNames.put(R.id.btn3, "3");
        keyNames.put(R.id.btn4, "4");
        keyNames.put(R.id.btn5, "5");
        keyNames.put(R.id.btn6, "6");
        keyNames.put(R.id.btn7, "7");
        keyNames.put(R.id.btn8, "8");
        keyNames.put(R.id.btn9, "9");

        keyNames.put(R.id.power, "power");

        keyNames.put(R.id.volmoins, "vol_dec");
        keyNames.put(R.id.volplus,  "vol_inc");
        keyNames.put(R.id.pplus,    "prgm_inc");
        keyNames.put(R.id.pmoins,   "prgm_dec");

        keyNames.put(R.id.ok,     "ok");
        keyNames.put(R.id.up,     "up");
        keyNames.put(R.id.down,   "down");
        keyNames.put(R.id.left,   "left");
        keyNames.put(R.id.right,  "right");

        keyNames.put(R.id.mute, "mute");
        keyNames.put(R.id.free, "home");
        keyNames.put(R.id.rec,  "rec");
        keyNames.put(R.id.bwd,  "bwd");
        keyNames.put(R.id.fwd,  "fwd");
        keyNames.put(R.id.play, "play");
        keyNames.put(R.id.pause, "play");

        keyNames.put(R.id.rouge, "red");
        keyNames.put(R.id.vert,  "green");
        keyNames.put(R.id.jaune, "yellow");
        keyNames.put(R.id.bleu,  "blue");

    }

    /**
     * Differs from keyCodes: mute gives KEYCODE_MUTE, free gives KEYCODE_TV, play and pause are
     * separate codes, the atv back and home buttons are present, and colour, zoom and browser
     * buttons are absent.
     */
    static final SparseArray<Integer> remoteKeyCodes;
    static {
        remoteKeyCodes = new SparseArray<Integer>();
        remoteKeyCodes.put(R.id.btn0, KeyEvent.KEYCODE_0);
        remoteKeyCodes.put(R.id.btn1, KeyEvent.KEYCODE_1);
        remoteKeyCodes.put(R.id.btn2, KeyEvent.KEYCODE_2);
        remoteKeyCodes.put(R.id.btn3, KeyEvent.KEYCODE_3);
        remoteKeyCodes.put(R.id.btn4, KeyEvent.KEYCODE_4);
        remoteKeyCodes.put(R.id.btn5, KeyEvent.KEYCODE_5);
        remoteKeyCodes.put(R.id.btn6, KeyEvent.KEYCODE_6);
        remoteKeyCodes.put(R.id.btn7, KeyEvent.KEYCODE_7);
        remoteKeyCodes.put(R.id.btn8, KeyEvent.KEYCODE_8);
        remoteKeyCodes.put(R.id.btn9, KeyEvent.KEYCODE_9);

        remoteKeyCodes.put(R.id.power, KeyEvent.KEYCODE_POWER);
        remoteKeyCodes.put(R.id.volmoins, KeyEvent.KEYCODE_VOLUME_DOWN);
        remoteKeyCodes.put(R.id.volplus, KeyEvent.KEYCODE_VOLUME_UP);
        remoteKeyCodes.put(R.id.pplus, KeyEvent.KEYCODE_CHANNEL_UP);
        remoteKeyCodes.put(R.id.pmoins, KeyEvent.KEYCODE_CHANNEL_DOWN);

        remoteKeyCodes.put(R.id.ok, KeyEvent.KEYCODE_DPAD_CENTER);
        remoteKeyCodes.put(R.id.up, KeyEvent.KEYCODE_DPAD_UP);
        remoteKeyCodes.put(R.id.down, KeyEvent.KEYCODE_DPAD_DOWN);
        remoteKeyCodes.put(R.id.left, KeyEvent.KEYCODE_DPAD_LEFT);
        remoteKeyCodes.put(R.id.right, KeyEvent.KEYCODE_DPAD_RIGHT);

        remoteKeyCodes.put(R.id.mute, KeyEvent.KEYCODE_MUTE);
        remoteKeyCodes.put(R.id.free, KeyEvent.KEYCODE_TV);
        remoteKeyCodes.put(R.id.rec, KeyEvent.KEYCODE_MEDIA_RECORD);
        remoteKeyCodes.put(R.id.bwd, KeyEvent.KEYCODE_MEDIA_REWIND);
        remoteKeyCodes.put(R.id.fwd, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        remoteKeyCodes.put(R.id.play, KeyEvent.KEYCODE_MEDIA_PLAY);
        remoteKeyCodes.put(R.id.pause, KeyEvent.KEYCODE_MEDIA_PAUSE);

        remoteKeyCodes.put(R.id.atv_back, KeyEvent.KEYCODE_BACK);
        remoteKeyCodes.put(R.id.atv_home, KeyEvent.KEYCODE_HOME);
    }

    // Types the channel number digit by digit; only the last digit is never long-pressed
    public void goToChannel(int channelId){
        // Numbers above 1000 or below 0 return before any key is pressed; 0 to 1000 are typed.
        if (channelId > 1000) return;
        if (channelId < 0) return;
        logKey("goToChannel: " + channelId + " needLongPress: " + needLongPress());

        // Example: 427 gives digits=3, base=100, so digit 4 (remain 27, base 10), then 2 (remain
        // 7, base 1), then 7. 42 starts at base 10, and 5 at base 1. 1000 starts at base 1000 and
        // types 1, 0, 0, 0.
        int digits  = 1;
        int base    = 1;
        int remain  = channelId;
        int key;
        if (channelId >= 1000){
            digits = 4;
            base = 1000;
        }
        else if (channelId >= 100){
            digits = 3;
            base = 100;
        }
        else if (channelId >= 10){
            digits++;
            base = 10;
        }

        // Runs only for three and four digit numbers, once per digit above the last two, each
        // press honouring needLongPress.
        for (; digits > 2; digits--){
            // remain / base is integer division, so i is the leading digit of what is left.
            int i = (int) Math.floor(remain / base);
            key = digitKeys.get(i);
            pressKey(key, needLongPress());
            releaseKey(key);
            remain -= i * base;
            base /= 10;
        }

        // Second to last digit, skipped for one digit numbers.
        if (digits > 1){
            int i = (int) Math.floor(remain / base);
            key = digitKeys.get(i);
            pressKey(key, needLongPress());
            releaseKey(key);
            remain -= i * base;
            base /= 10;
        }

        // By here base is 1, so i is the units digit.
        int i = (int) Math.floor(remain / base);
        key = digitKeys.get(i);
        pressKey(key, false);
        releaseKey(key);
    }

    @Override
    public int hashCode(){
        // Example: state 2 and a name hashing to h give 16384 + h; int arithmetic may wrap for
        // large hashes. Each call is also logged.
        int code = 8192 * state + this.name.hashCode();
        Log.i("Telec", "Telec code: " + code);
        return code;
    }

    /**
     * A new handler starts with state 0 and level 1.
     */
    public KeyHandler(String name){
        this.name = name;
        level = 1;
    }

    public abstract void start();
    public abstract void stop();

    /**
     * Returning false means the event is not consumed; MouseFragment returns this result from its
     * touch listener.
     */
    public boolean onMouseEvent(MotionEvent _event){
        return false;
    }

    /**
     * Decides the long press flag for every channel digit except the last.
     */
    public boolean needLongPress() {return false;}

    public boolean isMouseSupported(){
        return false;
    }

    /**
     * MouseFragment forwards text and key events only when this is true.
     */
    public boolean isReady() {return false;}

    public void setActive(boolean active){}

    /**
     * Receives button view ids, not key codes: TelecListFragment passes view.getId() and
     * goToChannel passes digitKeys values, so implementations translate them through the tables.
     */
    public abstract void pressKey(int key, boolean longPress);
    public abstract void releaseKey(int key);

    public void setMouseEnabled(boolean enabled){}

    public void setKeyboardEnabled(boolean enabled){}

    /**
     * A true result makes MouseFragment refill its text field with five spaces.
     */
    public boolean handleText(CharSequence s, int start, int before, int count) { return false; }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {return false; }

    private static void logKey(String msg){
    }
}
