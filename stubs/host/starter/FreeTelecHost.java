// The start host (Robolectric plays the Android device): starts the stand-in Freebox on 127.0.0.1,
// points the app's settings at it, launches FreeTelecApp and FreeTelecActivity, lets the scan find
// the box, and uses each of its remotes as a user would: the HTTP remote (with its code), the
// channel list and favourites, the watch, the HID remote (keys, touchpad, keyboard) and the
// Android TV remote (pairing, then keys), and the consent screens from the menu. It prints what
// the screen shows and what the box received, and saves a screenshot of each screen under
// target/screens/ where Robolectric has native graphics (see the pom's start profile). Run: see
// README.
package starter;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.cmp.ui.activities.CMPActivity;
import com.lanrovo.cmp.ui.activities.ManagePersonalDataActivity;
import com.lanrovo.cmp.ui.activities.VendorsActivity;
import com.lanrovo.cmp.ui.activities.VendorsDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fakebox.FakeAtv;
import fakebox.FakeHid;
import fakebox.StandInKeyStore;
import fr.eltaren.android.FreeTelec.FreeTelecSingleton;
import fr.eltaren.android.FreeTelec.KeyHandler;
import fr.eltaren.android.FreeTelec.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FreeTelecHost {
    private static final String[] TABS = {"telec", "chaines", "souris", "favoris", "menu"};
    private final AppDriver app = new AppDriver();
    private View screen;
    private int boxLinesShown = 0;

    /** The device's OS provides the "AndroidKeyStore" before the app starts. */
    @BeforeClass
    public static void deviceKeyStore() {
        StandInKeyStore.install();
    }

    @After
    public void stopBox() throws Exception {
        app.close();
    }

    private void showTab(int index, String shot) throws Exception {
        ((TabHost) app.activity.findViewById(R.id.tabhost)).setCurrentTab(index);
        AppDriver.idle(300);
        look(shot == null ? TABS[index] : shot);
    }

    private void look(String shot) throws Exception {
        look(screen, shot);
    }

    private static void look(View view, String shot) throws Exception {
        System.out.println("== the screen (" + shot + ") shows:\n" + AppDriver.screenText(view).trim().replaceAll("(?m)^", "   | "));
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")))
            System.out.println("   screenshot: " + AppDriver.screenshot(view, shot));
    }

    /** The consent dialog from the "..." tab, its page loaded as the web engine would. */
    private CMPActivity openConsent() throws Exception {
        showTab(4, null);
        app.activity.findViewById(R.id.btn_pub_custom).performClick();
        CMPActivity consent = AppDriver.next(app.activity, CMPActivity.class);
        WebView page = consent.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        AppDriver.idle(100);
        return consent;
    }

    private void boxSays(String what) {
        AppDriver.idle(500);
        System.out.println("== the box received (" + what + "):");
        for (String line : app.box.received.subList(boxLinesShown, app.box.received.size()))
            System.out.println("   " + line);
        boxLinesShown = app.box.received.size();
    }

    /** The latest dialog: prints it and returns it. */
    private AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        CharSequence message = shadow.getMessage();
        System.out.println("== dialog \"" + shadow.getTitle() + "\": " + (message != null && message.length() > 0
            ? message : String.join(" | ", (CharSequence[]) shadow.getItems())));
        return dialog;
    }

    /** Waits for the dialog with this title, types the text in it and presses OK. */
    private void typeInDialog(String title, String text) {
        AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
            && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())), 20000);
        AlertDialog dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        System.out.println("   typed " + text + " and pressed OK");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(200);
    }

    /** Rescans from the options menu and picks the box whose name starts with the prefix. */
    private KeyHandler rescanAndChoose(String prefix) {
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(app.activity);
        singleton.dialog = null;
        shadowOf(app.activity).clickMenuItem(R.id.menu_refresh);
        AppDriver.waitUntil(() -> singleton.dialog != null && singleton.dialog.isShowing(), 20000);
        dialog();
        KeyHandler remote = app.selectRemote(prefix);
        System.out.println("== chose " + remote.name);
        return remote;
    }

    private static void finger(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        AppDriver.idle(30);
    }

    @Test
    public void run() throws Exception {
        app.withHttpBox();
        new FakeHid(app.box, "Freebox HID", 0);
        FakeAtv atv = app.box.add(new FakeAtv(app.box));
        System.out.println("== stand-in Freebox on 127.0.0.1: HTTP " + app.http.hostPort() + " (remote code "
            + app.http.code + "), HID and Android TV (port " + atv.port() + ") announced over mDNS");
        app.start();
        screen = app.activity.getWindow().getDecorView();
        look("start");
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(app.activity);
        AppDriver.waitUntil(() -> singleton.dialog != null && singleton.dialog.isShowing(), 20000);
        dialog();
        KeyHandler remote = app.selectRemote("Freebox " + app.http.hostPort());
        System.out.println("== chose " + remote.name);

        // HTTP remote: the first key meets the code check, the user types the code shown by the box.
        AppDriver.touch(app.activity.findViewById(R.id.btn1), 50);
        typeInDialog("Mot de passe télécommande", app.http.code);
        AppDriver.touch(app.activity.findViewById(R.id.btn1), 50);
        AppDriver.touch(app.activity.findViewById(R.id.pplus), 1000);
        AppDriver.touch(app.activity.findViewById(R.id.power), 1000);
        showTab(0, "telec");
        boxSays("keys 1, 1 again with the code, P+ held, power held");

        // Channels: programmes, a tap tunes, a long press adds a favourite.
        showTab(1, null);
        ListView list = app.activity.findViewById(android.R.id.list);
        AppDriver.waitUntil(() -> list.getChildCount() > 2 && list.getChildAt(0).findViewById(R.id.program_name) != null
            && ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.program_name)).length() > 3, 15000);
        look("chaines");
        list.getChildAt(2).performClick();
        System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).performLongClick();
        AlertDialog favourites = dialog();
        shadowOf(favourites).clickOnItem(0);
        boxSays("tap on channel 3");
        showTab(3, null);

        // The watch: its keys reach the selected remote, the phone's status shows on the watch.
        WatchLink.run(app);
        boxLinesShown = app.box.received.size();

        // HID remote: keys, the touchpad and the keyboard.
        ShadowDialog.reset();
        rescanAndChoose("Freebox HID");
        AppDriver.waitUntil(() -> app.box.receivedStartingWith("hid telec_enabled").size() > 0, 5000);
        showTab(0, "telec-hid");
        AppDriver.touch(app.activity.findViewById(R.id.ok), 50);
        showTab(2, null);
        View pad = (View) app.activity.findViewById(R.id.edit_txt).getParent();
        finger(pad, MotionEvent.ACTION_DOWN, 200, 400);
        finger(pad, MotionEvent.ACTION_MOVE, 230, 380);
        finger(pad, MotionEvent.ACTION_UP, 230, 380);
        finger(pad, MotionEvent.ACTION_DOWN, 230, 380);
        finger(pad, MotionEvent.ACTION_UP, 230, 380);
        app.activity.findViewById(R.id.button_clavier).performClick();
        ((EditText) app.activity.findViewById(R.id.edit_txt)).append("Bonjour");
        look("souris");
        boxSays("HID: OK key, a finger move, a tap, \"Bonjour\" typed");

        // Android TV remote: pairing with the code the box shows, then keys.
        ShadowDialog.reset();
        rescanAndChoose("Freebox fbx8am");
        AppDriver.waitUntil(() -> atv.code() != null, 20000);
        System.out.println("== the box's screen shows the code " + atv.code());
        typeInDialog("Merci de saisir le code affiché sur l'écran de votre Freebox", atv.code());
        AppDriver.waitUntil(() -> !app.box.receivedStartingWith("atv configure").isEmpty(), 20000);
        showTab(0, "telec-atv");
        AppDriver.touch(app.activity.findViewById(R.id.ok), 50);
        AppDriver.touch(app.activity.findViewById(R.id.free), 50);
        boxSays("Android TV: pairing, OK key, TV key");

        // Consent: the dialog from the menu, the vendors and a vendor's detail, accept all, then the
        // stored data screen.
        CMPActivity consent = openConsent();
        look(consent.getWindow().getDecorView(), "consent");
        consent.findViewById(R.id.firstLink).performClick();
        VendorsActivity vendors = AppDriver.next(consent, VendorsActivity.class);
        look(vendors.getWindow().getDecorView(), "consent-vendors");
        RecyclerView vendorList = vendors.findViewById(R.id.vendorsList);
        vendorList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cmp_row_name).performClick();
        look(AppDriver.next(vendors, VendorsDetailActivity.class).getWindow().getDecorView(), "consent-vendor-detail");
        consent.findViewById(R.id.acceptButton).performClick();
        AppDriver.idle(100);
        System.out.println("== accept all stored the TC string " + PreferenceManager.getDefaultSharedPreferences(app.activity)
            .getString("IABTCF_TCString", "(none)"));
        consent = openConsent();
        consent.findViewById(R.id.manageStoredData).performClick();
        look(AppDriver.next(consent, ManagePersonalDataActivity.class).getWindow().getDecorView(), "consent-personal-data");
    }
}
