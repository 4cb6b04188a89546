/*
 * Starts the app against an HTTP test box and checks the first screen. The tab widget must hold
 * exactly five tabs with the given titles in order. A sample of remote keys must be visible
 * TelecButton views, and the text "OK" must appear somewhere in the window.
 */
package fr.eltaren.android.FreeTelec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import starter.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheFiveTabsAndTheRemoteKeys() throws Exception {
        AppDriver app = new AppDriver().withHttpBox();
        app.start();
        TabWidget tabs = app.activity.findViewById(android.R.id.tabs);
        String[] expected = {"Télec", "Chaines", "Souris", "Favoris", "..."};
        // The tab count is checked before the loop, so a missing or extra tab fails here rather
        // than at a title.
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
        // A sample spread over the keypad: power, the first and last digit, ok, volume, channel, a
        // colour key and play.
        int[] keys = {R.id.power, R.id.btn0, R.id.btn9, R.id.ok, R.id.volplus, R.id.pplus, R.id.rouge, R.id.play};
        for (int key : keys)
            assertTrue(app.activity.findViewById(key) instanceof TelecButton
                && app.activity.findViewById(key).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.screenText(app.activity.getWindow().getDecorView()).contains("OK"));
        app.close();
    }
}
