// Part of the start host (see FreeTelecHost): starts the stand-in Freebox, points the app's
// settings at it, starts the app under Robolectric and plays the user's part (wait, tap, look).
package starter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowViewConfiguration;

import fakebox.FakeFreebox;
import fakebox.FakeHttp;
import com.squareup.picasso.PicassoProvider;
import fr.eltaren.android.FreeTelec.ChannelListFragment;
import fr.eltaren.android.FreeTelec.FreeTelecActivity;
import fr.eltaren.android.FreeTelec.FreeTelecSingleton;
import fr.eltaren.android.FreeTelec.KeyHandler;

public class AppDriver {
    public final FakeFreebox box = new FakeFreebox();
    public FakeHttp http;
    public ActivityController<FreeTelecActivity> controller;
    public FreeTelecActivity activity;

    /** Starts the box's HTTP part and points the app at it (call before the app starts). */
    public AppDriver withHttpBox() throws IOException {
        http = box.add(new FakeHttp(box));
        http.pointAppHere();
        System.setProperty("freetelec.mdns.address", FakeFreebox.HOST);
        System.setProperty("freetelec.mdns.seconds", "4");
        return this;
    }

    /** Launches FreeTelecActivity as the launcher does (the application is already created). */
    public FreeTelecActivity start() {
        // A new process: nothing of an earlier test's app is left (see endProcess).
        endProcess();
        // A phone without a menu key, as most are: the app then shows its "..." tab.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        // The OS creates the providers that the manifest declares when the app starts.
        Robolectric.setupContentProvider(PicassoProvider.class);
        controller = Robolectric.buildActivity(FreeTelecActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /**
     * Waits for the scan to end and, where it offers a choice of boxes, picks the first whose name
     * starts with namePrefix, as the user would. Returns the selected remote.
     */
    public KeyHandler selectRemote(String namePrefix) {
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(activity);
        waitUntil(() -> singleton.selectedTelec != null || choiceShowing(singleton), 20000);
        if (choiceShowing(singleton)) {
            ShadowAlertDialog dialog = shadowOf((AlertDialog) singleton.dialog);
            for (int i = 0; i < dialog.getItems().length; i++)
                if (dialog.getItems()[i].toString().startsWith(namePrefix)) {
                    dialog.clickOnItem(i);
                    break;
                }
        }
        waitUntil(() -> singleton.selectedTelec != null, 2000);
        return singleton.selectedTelec;
    }

    private static boolean choiceShowing(FreeTelecSingleton singleton) {
        return singleton.dialog != null && singleton.dialog.isShowing();
    }

    /**
     * Ends the app's process as far as the app can tell: stops the selected remote and drops the
     * singleton (Robolectric keeps static fields from one test to the next, a device's new process
     * would not). Also stops the box.
     */
    public void close() throws IOException {
        endProcess();
        box.close();
    }

    public static void endProcess() {
        FreeTelecSingleton singleton = (FreeTelecSingleton) setStatic(FreeTelecSingleton.class, "instance", null);
        if (singleton != null && singleton.selectedTelec != null)
            singleton.selectedTelec.stop();
        setStatic(ChannelListFragment.class, "favoritesDialog", null);
        setStatic(ChannelListFragment.class, "loadingDialog", null);
        setStatic(FreeTelecActivity.class, "premiumOwned", false);
        setStatic(FreeTelecActivity.class, "purchaseQueried", false);
    }

    private static Object setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            Object old = field.get(null);
            field.set(null, value);
            return old;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper along with real time until the condition holds or the time is up. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    public static void idle(long millis) {
        waitUntil(() -> false, millis);
    }

    /** The activity that `from` started last, created as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(50);
        return activity;
    }

    /** A finger down on the view, held for holdMillis, then up. */
    public static void touch(View view, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(holdMillis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle(50);
    }

    /** The visible texts of a view tree, one per line, as a user reads them. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), text);
    }

    /** Draws the view into target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
