// The start host (Robolectric plays the Android device): starts the stand-in Freebox on 127.0.0.1,
// points the app's settings at it, launches FreeTelecApp and FreeTelecActivity, lets the scan find
// the box, taps keys as a user would, prints what each tab shows and what the box received, and
// saves a screenshot of each tab under target/screens/. Run: see README ("Start the app").
package starter;

import android.view.View;
import android.widget.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import fr.eltaren.android.FreeTelec.KeyHandler;
import fr.eltaren.android.FreeTelec.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class FreeTelecHost {
    private final AppDriver app = new AppDriver();

    @After
    public void stopBox() throws Exception {
        app.close();
    }

    @Test
    public void run() throws Exception {
        app.withHttpBox();
        System.out.println("== stand-in Freebox on " + app.http.hostPort() + ", remote code " + app.http.code);
        app.start();
        View screen = app.activity.getWindow().getDecorView();
        KeyHandler remote = app.selectRemote("Freebox " + app.http.hostPort());
        System.out.println("== selected remote: " + (remote == null ? "none" : remote.name));

        TabHost tabs = app.activity.findViewById(R.id.tabhost);
        String[] names = {"telec", "chaines", "souris", "favoris", "menu"};
        for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
            tabs.setCurrentTab(i);
            AppDriver.idle(1500);
            if (i == 0) {
                AppDriver.touch(app.activity.findViewById(R.id.btn1), 50);
                AppDriver.touch(app.activity.findViewById(R.id.pplus), 50);
                AppDriver.idle(500);
            }
            System.out.println("== tab " + names[i] + " shows:\n" + AppDriver.screenText(screen).replaceAll("(?m)^", "   | "));
            System.out.println("   screenshot: " + AppDriver.screenshot(screen, names[i]));
        }
        System.out.println("== the box received:");
        for (String line : app.box.received)
            System.out.println("   " + line);
    }
}
