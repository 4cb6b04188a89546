/*
 * Runs the app end to end against an HID box found by mDNS on loopback, with the HTTP host list
 * pointed at a closed port. Once the remote is selected and its HID link is up, the test taps OK
 * and drags on the touchpad tab. It then types and deletes text through the soft-keyboard field.
 * Finally it compares the last lines the box received with the HID commands expected, in order.
 * connected and touch are also used by HidRulesTest.
 */
package fr.eltaren.android.FreeTelec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentTabHost;

import fakebox.FakeHid;
import fr.eltaren.teleclib.TelecHid;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import starter.AppDriver;

/** Job 4: the stand-in box is found as HID, and a key, a touchpad move and typed text reach it. */
@RunWith(RobolectricTestRunner.class)
public class HidJobTest {
    private final AppDriver app = new AppDriver();

    /** The remote's HID link is up (its listener is held weakly and may be gone: ask the link). */
    static boolean connected(KeyHandler remote) {
        try {
            Field hid = HidRemote.class.getDeclaredField("hid");
            hid.setAccessible(true);
            // The instanceof check runs first, so a remote of another kind gives false without
            // reading a field it lacks.
            return remote instanceof HidRemote && ((TelecHid) hid.get(remote)).isConnected();
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an assertion failure, so callers need no
            // checked-exception handling inside waitUntil lambdas.
            throw new AssertionError(e);
        }
    }

    static MotionEvent touch(int action, float x, float y) {
        // Times and meta state are 0; only the action and position vary between calls.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @After
    public void tearDown() throws Exception {
        app.close();
    }

    @Test
    public void hidBoxIsDrivenFromTheApp() throws Exception {
        // The nanoTime suffix gives each run its own name, which selectRemote then picks out of
        // the scan.
        String name = "Freebox HID " + System.nanoTime();
        new FakeHid(app.box, name, 0);
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("freetelec.http.hosts", "127.0.0.1:" + closed.getLocalPort());
        }
        System.setProperty("freetelec.mdns.address", "127.0.0.1");
        System.setProperty("freetelec.mdns.seconds", "5");

        FreeTelecActivity activity = app.start();
        KeyHandler remote = app.selectRemote(name);
        assertEquals(name, remote.name);
        assertTrue(AppDriver.waitUntil(() -> connected(remote), 10000));

        View ok = activity.findViewById(R.id.ok);
        ok.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        ok.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 1));

        FragmentTabHost tabs = activity.findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag("mouseTab");
        // Idling runs the tab's fragment transaction so its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View pad = activity.getSupportFragmentManager().findFragmentByTag("mouseTab").getView();
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 600));
        // A move of (10, 5) is sent as mouse_move 20 10, doubled under the default sensitivity.
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 310, 605));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 310, 605));

        pad.findViewById(R.id.button_clavier).performClick();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard button must have raised the soft input.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        EditText edit = pad.findViewById(R.id.edit_txt);
        edit.getText().append("hé");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // The keyboard's backspace empties the field, which is refilled, and deletes once more.
        InputConnection keyboard = edit.onCreateInputConnection(new EditorInfo());
        edit.setSelection(edit.length());
        for (int i = edit.length(); i >= 0; i--)
            keyboard.deleteSurroundingText(1, 0);

        // 104 and 233 are the code points of the typed h and é, and each backspace, from the key
        // event or the keyboard, is sent as 127. The short touch with a small move still ends in a
        // click, sent after the move.
        List<String> expected = Arrays.asList("hid telec_keycode 40", "hid telec_key 0", "hid telec_keycode 0",
                "hid desktop_key 0", "hid telec_enabled 1", "hid mouse_enabled 1", "hid keyboard_enabled 1",
                "hid mouse_move 20 10", "hid mouse_down", "hid mouse_up", "hid unicode 104", "hid unicode 233",
                "hid unicode 127", "hid unicode 127", "hid unicode 127", "hid unicode 127", "hid unicode 127",
                "hid unicode 127", "hid unicode 127", "hid unicode 127", "hid unicode 127");
        List<String> got = app.box.received;
        // The box gets at least two lines before these, so the wait asks for two more than
        // expected and only the tail is compared.
        assertTrue(AppDriver.waitUntil(() -> got.size() >= expected.size() + 2, 10000));
        assertEquals(expected, got.subList(got.size() - expected.size(), got.size()));
    }
}
