/*
 * Checks single rules of HidRemote against an HID box without the app's discovery. Each test
 * starts a remote directly at the box's port, waits for the link and notes how many lines the box
 * holds so far. expect then checks the next lines in order and moves that mark past them. Lines
 * sent while connecting are skipped, and successive calls check consecutive slices.
 */
package fr.eltaren.android.FreeTelec;

import static fr.eltaren.android.FreeTelec.HidJobTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import fakebox.FakeFreebox;
import fakebox.FakeHid;
import fr.eltaren.teleclib.FreeboxScanner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import starter.AppDriver;

/** The rules the HID remote rests on: mouse scaling and clamping, tap or hold, backspace, unmapped keys. */
@RunWith(RobolectricTestRunner.class)
public class HidRulesTest {
    private final FakeFreebox box = new FakeFreebox();
    private FreeTelecActivity activity;
    private HidRemote remote;
    private int mark;

    @Before
    public void connect() throws Exception {
        FakeHid hid = new FakeHid(box, null, 0);
        // The activity is created for the preferences test, which opens PrefActivity from its
        // menu.
        activity = Robolectric.buildActivity(FreeTelecActivity.class).create().get();
        remote = new HidRemote(new FreeboxScanner.Freebox("hid", "Freebox HID", FakeFreebox.HOST, hid.getPort()));
        remote.start();
        assertTrue(AppDriver.waitUntil(() -> HidJobTest.connected(remote), 10000));
        mark = box.received.size();
    }

    @After
    public void stop() throws Exception {
        remote.stop();
        box.close();
    }

    private void expect(String... lines) {
        assertTrue(AppDriver.waitUntil(() -> box.received.size() >= mark + lines.length, 10000));
        List<String> got = box.received.subList(mark, box.received.size());
        // Only as many lines as given are compared; any extra ones are left for the next expect.
        assertEquals(Arrays.asList(lines), got.subList(0, lines.length));
        mark += lines.length;
    }

    @Test
    public void prefSensitivityScalesMovesClampedTo127() {
        shadowOf(activity).clickMenuItem(R.id.menu_prefs);
        PrefActivity pref = Robolectric.buildActivity(PrefActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // With sensitivity 9 each finger delta is multiplied by 4: (10, -5) gives 40 -20, then
        // (40, -45) gives 160 -180 clamped to 127 -127, then (-50, 50) gives -200 200 clamped to
        // -127 127.
        pref.sensibility.setProgress(9);
        remote.onMouseEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        remote.onMouseEvent(touch(MotionEvent.ACTION_MOVE, 110, 95));
        remote.onMouseEvent(touch(MotionEvent.ACTION_MOVE, 150, 50));
        remote.onMouseEvent(touch(MotionEvent.ACTION_MOVE, 100, 100));
        expect("hid mouse_move 40 -20", "hid mouse_move 127 -127", "hid mouse_move -127 127");
    }

    @Test
    public void tapClicksOnReleaseHoldPressesWhileDown() {
        remote.onMouseEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        remote.onMouseEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        // A quick tap sends both press and release only when the finger lifts.
        expect("hid mouse_down", "hid mouse_up");
        remote.onMouseEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // After 300 ms still down, the press is sent while the finger is held, and the small drift
        // before lifting only releases it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        expect("hid mouse_down");
        remote.onMouseEvent(touch(MotionEvent.ACTION_UP, 102, 101));
        expect("hid mouse_up");
    }

    @Test
    public void backspaceIsSentAs127() {
        remote.handleText("   ", 3, 2, 0);
        remote.handleKeyEvent(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // The text change and the delete key give three backspaces between them, each sent as
        // unicode 127.
        expect("hid unicode 127", "hid unicode 127", "hid unicode 127");
    }

    @Test
    public void keyWithoutMappingSendsNothing() {
        remote.pressKey(R.id.atv_back, false);
        remote.releaseKey(R.id.atv_back);
        remote.handleKeyEvent(KeyEvent.KEYCODE_SHIFT_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT));
        remote.pressKey(R.id.btn1, false);
        // Only the first line after the mark is checked, so neither the unmapped button nor Shift
        // may have sent anything before btn1's keycode.
        expect("hid telec_keycode 89");
    }
}
