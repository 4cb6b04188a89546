// The start host (Robolectric plays the Android device): starts the stand-in Freebox on 127.0.0.1
// with its HTTP remote, HID receiver and Android TV device, points the app's settings at it,
// launches FreeTelecApp and FreeTelecActivity as the launcher does, lets the scan run, and prints
// what the screen shows and the box choice dialog. It saves the start screenshot under
// target/screens/ where Robolectric has native graphics (see the pom's start profile). Run: see
// README.
package starter;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import fakebox.FakeAtv;
import fakebox.FakeHid;
import fakebox.StandInKeyStore;
import fr.eltaren.android.FreeTelec.FreeTelecSingleton;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FreeTelecHost {
    private final AppDriver app = new AppDriver();

    /** The device's OS provides the "AndroidKeyStore" before the app starts. */
    @BeforeClass
    public static void deviceKeyStore() {
        StandInKeyStore.install();
    }

    @After
    public void stopBox() throws Exception {
        app.close();
    }

    private static void look(View view, String shot) throws Exception {
        System.out.println("== the screen (" + shot + ") shows:\n" + AppDriver.screenText(view).trim().replaceAll("(?m)^", "   | "));
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")))
            System.out.println("   screenshot: " + AppDriver.screenshot(view, shot));
    }

    @Test
    public void run() throws Exception {
        app.withHttpBox();
        new FakeHid(app.box, "Freebox HID", 0);
        FakeAtv atv = app.box.add(new FakeAtv(app.box));
        System.out.println("== stand-in Freebox on 127.0.0.1: HTTP " + app.http.hostPort() + ", HID and Android TV (port "
            + atv.port() + ") announced over mDNS");
        app.start();
        look(app.activity.getWindow().getDecorView(), "start");
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(app.activity);
        AppDriver.waitUntil(() -> singleton.dialog != null && singleton.dialog.isShowing(), 20000);
        ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        System.out.println("== dialog \"" + choice.getTitle() + "\": " + String.join(" | ", (CharSequence[]) choice.getItems()));
    }
}
