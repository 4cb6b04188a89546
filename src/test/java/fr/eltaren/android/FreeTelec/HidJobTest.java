package fr.eltaren.android.FreeTelec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentTabHost;

import fakebox.FakeFreebox;
import fakebox.FakeHid;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 4: the stand-in box is found as HID, and a key, a touchpad move and typed text reach it. */
@RunWith(RobolectricTestRunner.class)
public class HidJobTest {
    private final FakeFreebox box = new FakeFreebox();

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    static boolean connected() {
        return ShadowLog.getLogsForTag("TelecHid").stream()
                .anyMatch(l -> l.msg.equals("onStateChanged: STATE_CONNECTED"));
    }

    static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @After
    public void tearDown() throws Exception {
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(FreeTelecActivity.instance);
        if (singleton.selectedTelec != null)
            singleton.selectedTelec.stop();
        singleton.selectedTelec = null;
        box.close();
    }

    @Test
    public void hidBoxIsDrivenFromTheApp() throws Exception {
        new FakeHid(box, "Freebox HID", 0);
        int closed;
        try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
        System.setProperty("freetelec.mdns.address", "127.0.0.1");
        System.setProperty("freetelec.mdns.seconds", "3");
        System.setProperty("freetelec.http.hosts", "127.0.0.1:" + closed);

        FreeTelecActivity activity = Robolectric.buildActivity(FreeTelecActivity.class).setup().get();
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(activity);
        waitFor(HidJobTest::connected);
        assertTrue(singleton.selectedTelec instanceof HidRemote);

        View ok = activity.findViewById(R.id.ok);
        ok.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        ok.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 1));

        FragmentTabHost tabs = activity.findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag("mouseTab");
        shadowOf(Looper.getMainLooper()).idle();
        View pad = activity.getSupportFragmentManager().findFragmentByTag("mouseTab").getView();
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 600));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 310, 605));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 310, 605));

        pad.findViewById(R.id.button_clavier).performClick();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        EditText edit = pad.findViewById(R.id.edit_txt);
        edit.getText().append("hé");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));

        List<String> expected = Arrays.asList("hid telec_keycode 40", "hid telec_key 0", "hid telec_keycode 0",
                "hid desktop_key 0", "hid telec_enabled 1", "hid mouse_enabled 1", "hid keyboard_enabled 1",
                "hid mouse_move 20 10", "hid mouse_down", "hid mouse_up", "hid unicode 104", "hid unicode 233",
                "hid unicode 127");
        waitFor(() -> box.received.size() >= expected.size() + 2);
        List<String> got = box.received;
        assertEquals(expected, got.subList(got.size() - expected.size(), got.size()));
    }
}
