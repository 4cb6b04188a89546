package fr.eltaren.android.FreeTelec.atvremote2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import fakebox.FakeAtv;
import fakebox.FakeFreebox;
import fakebox.StandInKeyStore;
import fr.eltaren.android.FreeTelec.FreeTelecActivity;
import fr.eltaren.android.FreeTelec.FreeTelecSingleton;
import fr.eltaren.android.FreeTelec.FreeboxRemoteV2;
import fr.eltaren.android.FreeTelec.R;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$KeyInject;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$RemoteMessage;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$SetActive;
import fr.eltaren.teleclib.FreeboxScanner;
import starter.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AtvRemoteTest {
    /**
     * Exact dialog titles: isShown compares them to the shown title with equals.
     */
    private static final String ASK = "Merci de saisir le code affiché sur l'écran de votre Freebox";
    private static final String CHOOSE = "Choisissez votre Freebox";
    private FakeFreebox box;
    private FreeTelecActivity activity;

    @BeforeClass
    public static void deviceKeyStore() {
        // the device's key store is there before the app starts
        StandInKeyStore.install();
    }

    @Before
    public void setUp() {
        System.setProperty("freetelec.mdns.address", "127.0.0.1");
        System.setProperty("freetelec.mdns.seconds", "5");
        System.setProperty("freetelec.http.hosts", "127.0.0.1:1");
        box = new FakeFreebox();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.endProcess();
        box.close();
    }

    private void await(String what, BooleanSupplier done) throws InterruptedException {
        // On timeout, the failure message lists every line the box recorded, showing how far the
        // exchange got.
        assertTrue("timed out waiting for " + what + "; box got " + box.received, AppDriver.waitUntil(done, 20000));
    }

    private AlertDialog awaitDialog(String title) throws InterruptedException {
        await("dialog " + title, () -> isShown(title));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static boolean isShown(String title) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a null title into "null", so a dialog with no title never matches.
        return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
    }

    /** Types into the pairing dialog the code the box shows at that time. */
    private void typeCode(FakeAtv atv) throws InterruptedException {
        // The code is read once the prompt is up and is typed into it.
        typeCode(awaitDialog(ASK), atv.code());
    }

    private void typeCode(AlertDialog d, String code) {
        ((EditText) shadowOf(d).getView()).setText(code);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that the work posted by the click is done before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitRecorded(String line) throws InterruptedException {
        await(line, () -> box.received.contains(line));
    }

    /** Starts the app; should the scan also find boxes of other runs on this machine, picks this one. */
    private void startApp(FakeAtv atv) throws InterruptedException {
        activity = Robolectric.buildActivity(FreeTelecActivity.class).setup().get();
        // Either the device has made a code, which FakeAtv does on the pairing configuration, or
        // the app asks which box to use because the scan found more than one.
        await("the pairing dialog or the choice of a box", () -> atv.code() != null || isShown(CHOOSE));
        if (atv.code() == null) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            CharSequence[] names = shadowOf(d).getItems();
            // FakeAtv announces its name ending with " " and its port, so only the entry of this
            // test's device is clicked.
            for (int i = 0; i < names.length; i++)
                if (names[i].toString().endsWith(" " + atv.port()))
                    shadowOf(d).clickOnItem(i);
        }
    }

    private void touch(int id) {
        View key = activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // Down and then up 50 ms later, at the same point, dispatched straight to the view with no
        // looper run between them.
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void pairsWithTheShownCodeThenKeysReachTheBox() throws Exception {
        FakeAtv atv = box.add(new FakeAtv(box));
        startApp(atv);
        typeCode(atv);
        // These lines arrive in protocol order: the accepted secret, then the app's configure with
        // its package name, then its set active.
        awaitRecorded("atv pairing secret: right, client paired");
        awaitRecorded("atv configure: code1 622 package fr.eltaren.android.FreeTelec");
        awaitRecorded("atv set active: 622");
        await("ping reply", () -> box.receivedStartingWith("atv ping response").size() == 1);
        // The app's ping reply must carry the same val1 that the device sent in its PING_REQUEST.
        assertEquals("atv ping response: val1 " + atv.pinged(), box.receivedStartingWith("atv ping response").get(0));

        touch(R.id.ok);
        awaitRecorded("atv key: code 23 direction 2");
        List<String> keys = box.receivedStartingWith("atv key");
        // One touch of ok gives exactly two key messages with code 23: direction 1, then direction
        // 2.
        assertEquals("[atv key: code 23 direction 1, atv key: code 23 direction 2]", keys.toString());
    }

    @Test
    public void aWrongCodeIsRefusedAndAskedAgain() throws Exception {
        FakeAtv atv = box.add(new FakeAtv(box));
        startApp(atv);
        AlertDialog ask = awaitDialog(ASK);
        String code = atv.code();
        // The first two hex digits are the check byte. Adding one modulo 256 keeps two digits
        // while making it wrong: 3A becomes 3B, and FF becomes 00.
        int first = Integer.parseInt(code.substring(0, 2), 16);
        // wrong check byte, too short, not hexadecimal: each is refused and the code asked again
        for (String wrong : new String[]{String.format("%02X", (first + 1) % 256) + code.substring(2), "12AB", "XYZ123"}) {
            typeCode(ask, wrong);
            // Each refusal shows a dialog titled "Mot de passe incorrect", whose positive button
            // brings the prompt back.
            awaitDialog("Mot de passe incorrect").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ask = awaitDialog(ASK);
        }
        // No secret may have reached the device for any of the three wrong codes.
        assertTrue(box.receivedStartingWith("atv pairing secret").isEmpty());
        // typed in lower case, it is upper-cased before the check
        typeCode(ask, code.toLowerCase());
        awaitRecorded("atv pairing secret: right, client paired");
    }

    @Test
    public void theTvKeyOpensTheAppLinkOfTheBoxModel() throws Exception {
        // The model name goes into the subject of the device's certificate. With fbx6lc, the free
        // key must send the tv link, and with fbx7hd the https link.
        FakeAtv atv = box.add(new FakeAtv(box, "fbx6lc"));
        startApp(atv);
        typeCode(atv);
        awaitRecorded("atv configure: code1 622 package fr.eltaren.android.FreeTelec");
        touch(R.id.free);
        awaitRecorded("atv app link: tv://?channel");

        FakeAtv other = box.add(new FakeAtv(box, "fbx7hd"));
        // Selecting a remote for a second device starts a second pairing. A second configure line
        // then shows that its session is up.
        FreeTelecSingleton.getInstance(activity).selectTelec(new FreeboxRemoteV2(activity,
                new FreeboxScanner.Freebox(FreeboxScanner.Freebox.FREEBOX_TYPE_ATV, "other", "127.0.0.1", other.port())));
        typeCode(other);
        await("second box", () -> box.receivedStartingWith("atv configure").size() == 2);
        touch(R.id.free);
        awaitRecorded("atv app link: https://oq.ee/home/");
        // The free key sends app links only: no key message is recorded for either model.
        assertTrue(box.receivedStartingWith("atv key").isEmpty());
    }

    @Test
    public void framingSurvivesAMessageSplitAcrossReads() throws Exception {
        // Only the message builder and the frame reader of this protocol are used. No socket work
        // takes place in the test.
        RemoteProtocol protocol = new RemoteProtocol("127.0.0.1", 1, null);
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        // writeDelimitedTo puts each message's varint length before it, so the two frames sit back
        // to back in one array.
        protocol.getMsgBuilder().setSetActive(Atvremote$SetActive.newBuilder().setActive(300).build()).build().writeDelimitedTo(frames);
        protocol.getMsgBuilder().setKeyInject(Atvremote$KeyInject.newBuilder().setKeyCode(23).setDirection(1).build()).build().writeDelimitedTo(frames);
        final byte[] bytes = frames.toByteArray();
        // a stream that hands out one byte per read, as a slow link would
        InputStream trickle = new InputStream() {
            int pos;

            @Override
            public int read() {
                // & 0xff maps the signed byte to 0..255, so a byte FF is not taken as -1, the end
                // of stream.
                return pos < bytes.length ? bytes[pos++] & 0xff : -1;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                if (pos >= bytes.length)
                    return -1;
                // One byte per call even when len is larger. getMsgInstance must keep reading
                // until a whole frame, length and body, is in.
                b[off] = bytes[pos++];
                return 1;
            }
        };
        Atvremote$RemoteMessage first = protocol.getMsgInstance(trickle);
        Atvremote$RemoteMessage second = protocol.getMsgInstance(trickle);
        assertEquals(300, first.getSetActive().getActive());
        assertEquals(23, second.getKeyInject().getKeyCode());
        assertEquals(1, second.getKeyInject().getDirection());
    }
}
