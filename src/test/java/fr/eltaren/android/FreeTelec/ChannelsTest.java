/*
 * Drives the channel tabs of the running app against an HTTP box. One test waits for programme
 * data to fill the rows, tunes by a tap, and adds and removes favourites through a long-press
 * dialog. It then checks that favourites survive a process restart and that the dialog follows a
 * recreated activity. The other test loads one programme range file directly through
 * ChannelProgram and checks the end time and range expiry derived from the current time. Rows are
 * read through the view holder each row keeps as its tag, by visible child index.
 */
package fr.eltaren.android.FreeTelec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import starter.AppDriver;

/** Jobs 6 and 7: the channel list with programmes, tuning, and favourites kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() throws Exception {
        app.close();
    }

    private void startApp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("code_" + app.http.hostPort(), app.http.code).commit();
        app.start();
        app.selectRemote("Freebox " + app.http.hostPort());
    }

    private ListView showTab(int index) {
        ((TabHost) app.activity.findViewById(R.id.tabhost)).setCurrentTab(index);
        // The tab switch shows its fragment through the main looper, so idling is needed before
        // the list can be found.
        AppDriver.idle(200);
        return app.activity.findViewById(android.R.id.list);
    }

    private static ChannelListFragment.ChannelViewHolder row(ListView list, int position) {
        return (ChannelListFragment.ChannelViewHolder) list.getChildAt(position).getTag();
    }

    @Test
    public void listShowsProgrammesTunesAndKeepsFavouritesAcrossARestart() throws Exception {
        app.withHttpBox();
        startApp();
        ListView channels = showTab(1);
        // Programme names arrive after the rows themselves, so the wait is on the first row's
        // programme, not only on a row count.
        assertTrue(AppDriver.waitUntil(() -> channels.getChildCount() > 2
            && row(channels, 0).programName.getText().toString().equals("Journal de Une"), 15000));
        ChannelListFragment.ChannelViewHolder first = row(channels, 0);
        assertEquals("1) Une", first.channelName.getText().toString());
        assertTrue(first.progressBar.getVisibility() == View.VISIBLE && first.progressBar.getProgress() >= 24);
        assertTrue(first.startTime.getText().length() > 0 && first.endTime.getText().length() > 0);
        assertNotNull(first.logo.getDrawable());

        channels.getChildAt(2).performClick();
        assertEquals("3) Trois", ShadowToast.getTextOfLatestToast());
        // A single-digit channel is tuned as one short key press, received exactly once.
        assertTrue(AppDriver.waitUntil(() -> app.box.receivedStartingWith("key=3 long=0").size() == 1, 5000));

        ListView favourites = showTab(3);
        assertEquals("Aucune chaine favorite", row(favourites, 0).channelName.getText().toString());
        // Item 0 of the long-press dialog adds the second row, Deux, to favourites.
        showTab(1).getChildAt(1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Favoris", shadowOf(dialog).getTitle());
        shadowOf(dialog).clickOnItem(0);
        favourite(showTab(1), 2, 0);
        assertEquals("2) Deux", row(showTab(3), 0).channelName.getText().toString());

        // Pausing, stopping and destroying the activity and then ending the process means the
        // favourites read after the restart must come from storage, not memory.
        app.controller.pause().stop().destroy();
        AppDriver.endProcess();
        startApp();
        favourites = showTab(3);
        assertEquals(2, favourites.getCount());
        assertEquals("2) Deux", row(favourites, 0).channelName.getText().toString());
        assertEquals("3) Trois", row(favourites, 1).channelName.getText().toString());
        // Removed in the Favoris tab itself: the row goes at once, the last one leaves the message,
        // and a tap on the message tunes nothing.
        favourite(favourites, 0, 1);
        assertEquals(1, favourites.getCount());
        assertEquals("3) Trois", row(favourites, 0).channelName.getText().toString());
        favourite(favourites, 0, 1);
        assertEquals("Aucune chaine favorite", row(favourites, 0).channelName.getText().toString());
        // Counts every key line so far; the tap on the message row must leave the count unchanged
        // after 500 ms.
        int tuned = app.box.receivedStartingWith("key=").size();
        favourites.getChildAt(0).performClick();
        AppDriver.idle(500);
        assertEquals(tuned, app.box.receivedStartingWith("key=").size());

        // Turned, the new screen shows the favourites dialog on itself.
        app.activity = app.controller.recreate().get();
        showTab(1).getChildAt(0).performLongClick();
        assertSame(app.activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    /** A long press on the row, then the favourites dialog's item (0 adds, 1 removes). */
    private static void favourite(ListView list, int position, int item) {
        list.getChildAt(position).performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        // Idling lets the list refresh before the caller reads it.
        AppDriver.idle(100);
    }

    @Test
    public void rangeFileSkipsBadIdsEndsUnknownEndsInTenMinutesAndExpiresAMinuteAway() throws Exception {
        app.withHttpBox();
        long now = System.currentTimeMillis() / 1000;
        // Range 7 holds one programme, Matin, for channel 140, started 600 s before now.
        app.http.rangeFiles.put(7, "1500\n140\nMatin\n" + (now - 600) + "\n0\n");
        ChannelProgram.timeFormat = android.text.format.DateFormat.getTimeFormat(RuntimeEnvironment.getApplication());
        ChannelProgram.loadRange(7);
        ChannelProgram program = ChannelProgram.findByChannelId(140);
        assertEquals("Matin", program.name);
        long endIn = program.endDate.getTime() - System.currentTimeMillis();
        // The end is put ten minutes after loading, so with the programme 600 s old it falls in
        // (9, 10] minutes from now.
        assertTrue(endIn > 9 * 60 * 1000 && endIn <= 10 * 60 * 1000);
        // 600 s elapsed out of about 1200 s gives 50 percent, within one point.
        assertEquals(50, program.getProgressPercent(), 1);
        long expiresIn = ChannelProgram.expiryByRange.get(7).getTime() - System.currentTimeMillis();
        // The range itself expires between 50 and 60 s after now.
        assertTrue(expiresIn > 50 * 1000 && expiresIn <= 60 * 1000);
    }
}
