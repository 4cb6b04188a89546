/*
 * Drives the app's HTTP remote against one or two HTTP boxes. Discovery selects the box, and
 * touches of different lengths reach it as key lines. A missing code is asked for, stored per host
 * and sent next time. Channel numbers are typed digit by digit, and a host that never answers
 * leaves no remote. Received key lines are picked from the box's log by their key= prefix.
 */
package fr.eltaren.android.FreeTelec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import channels.ChannelList;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fakebox.FakeHttp;
import starter.AppDriver;

/** Jobs 2 and 3: the scan finds the stand-in box's HTTP remote and its keys reach the box. */
@RunWith(RobolectricTestRunner.class)
public class HttpRemoteTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() throws Exception {
        app.close();
    }

    private KeyHandler startWithStoredCode() throws Exception {
        app.withHttpBox();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("code_" + app.http.hostPort(), app.http.code).commit();
        app.start();
        return app.selectRemote("Freebox " + app.http.hostPort());
    }

    private List<String> keysReceived(int count) {
        // The wait's result is ignored: the list is returned as it stands, and the caller's
        // assertions fail if it is short.
        AppDriver.waitUntil(() -> app.box.receivedStartingWith("key=").size() >= count, 5000);
        return app.box.receivedStartingWith("key=");
    }

    @Test
    public void scanSelectsTheBoxAndTapsAndHoldsReachIt() throws Exception {
        KeyHandler remote = startWithStoredCode();
        assertTrue(remote instanceof HttpRemote);
        // The channel list was fetched from the box during start.
        assertTrue(ChannelList.channelListJson.contains("\"Une\""));
        String code = " code=" + app.http.code;
        // A 50 ms touch is a short press, sent once with long=0.
        AppDriver.touch(app.activity.findViewById(R.id.btn1), 50);
        // Holding channel-up 1200 ms repeats short presses, while holding power 1000 ms sends one
        // long=1 press, which must come last.
        AppDriver.touch(app.activity.findViewById(R.id.pplus), 1200);
        AppDriver.touch(app.activity.findViewById(R.id.power), 1000);
        List<String> keys = keysReceived(5);
        assertEquals("key=1 long=0" + code, keys.get(0));
        int repeats = (int) keys.stream().filter(("key=prgm_inc long=0" + code)::equals).count();
        assertTrue("held channel key repeats: " + keys, repeats >= 3);
        assertEquals("key=power long=1" + code, keys.get(keys.size() - 1));
    }

    /** Waits for the box's password dialog and types the code into it. */
    private static void enterCode(String code) {
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
            && "Mot de passe télécommande".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()), 5000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(100);
    }

    @Test
    public void wrongCodeAsksForTheCodeWhichIsKeptAndSentNextTime() throws Exception {
        app.withHttpBox();
        app.http.code = "87654321";
        app.start();
        app.selectRemote("Freebox " + app.http.hostPort());
        AppDriver.touch(app.activity.findViewById(R.id.ok), 50);
        // The first press went with an empty code; the dialog then asks, and the code typed is
        // saved under this host's key.
        enterCode("87654321");
        assertEquals("87654321", PreferenceManager.getDefaultSharedPreferences(app.activity)
            .getString("code_" + app.http.hostPort(), null));
        AppDriver.touch(app.activity.findViewById(R.id.ok), 50);
        // Exactly two lines are expected, so the first press is not resent once the code is
        // entered.
        assertEquals(Arrays.asList("key=ok long=0 code=", "key=ok long=0 code=87654321"), keysReceived(2));
    }

    @Test
    public void goToChannelTypesEachDigitWithLongPressesBeforeTheLast() throws Exception {
        KeyHandler remote = startWithStoredCode();
        remote.goToChannel(427);
        String code = " code=" + app.http.code;
        // Digits before the last go as long presses and the last as a short one: 427 gives 4 and 2
        // with long=1, then 7 with long=0.
        assertEquals(Arrays.asList("key=4 long=1" + code, "key=2 long=1" + code, "key=7 long=0" + code), keysReceived(3));
        // Stopped here and once more when the app ends.
        remote.stop();
    }

    @Test
    public void aSecondRemoteAsksForAndKeepsItsOwnCode() throws Exception {
        startWithStoredCode();
        FakeHttp other = app.box.add(new FakeHttp(app.box));
        other.code = "87654321";
        // A second remote built directly for the other host shares the same preferences, but its
        // code is keyed by its own host and port.
        HttpRemote second = new HttpRemote(app.activity, "Freebox " + other.hostPort(), other.hostPort());
        second.start();
        second.pressKey(R.id.ok, false);
        second.releaseKey(R.id.ok);
        enterCode("87654321");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app.activity);
        assertEquals("87654321", preferences.getString("code_" + other.hostPort(), null));
        // The first host's stored code is left unchanged.
        assertEquals(app.http.code, preferences.getString("code_" + app.http.hostPort(), null));
    }

    @Test
    public void aHostThatDoesNotAnswerGivesNoRemoteAndATouchScansAgain() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        app.withHttpBox();
        // The only HTTP host listed is a port just closed, so it refuses the connection.
        System.setProperty("freetelec.http.hosts", "127.0.0.1:" + closedPort);
        app.start();
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(app.activity);
        // The scan is over once the search dialog is cleared.
        assertTrue(AppDriver.waitUntil(() -> app.activity.searchDialog == null, 15000));
        assertNull(singleton.selectedTelec);
        AppDriver.touch(app.activity.findViewById(R.id.ok), 50);
        // With no remote selected, touching OK starts a new scan and shows its progress dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
