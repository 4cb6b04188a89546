/*
 * Checks three rules the consent dialog rests on. TC strings must decode to the expected fields
 * and survive an encode-then-decode round trip. A language code must be lower-cased the same way
 * whatever the device locale. Each of the four section titles must come from the last section
 * carrying ids for that section, and be hidden when no section does.
 */
package com.lanrovo.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.lanrovo.cmp.ui.views.CMPLayout;
import com.lanrovo.cmp.utils.consent.Language;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import cmp.sdk.core.models.PurposeSection;
import cmp.sdk.core.storage.TcStringData;
import cmp.sdk.core.storage.TcStringDecoder;
import fr.eltaren.android.FreeTelec.R;

/** The rules the consent dialog rests on: the TCF v2 string and the sections' titles. */
@RunWith(RobolectricTestRunner.class)
public class ConsentRulesTest {
    private static Set<Integer> set(Integer... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    private static TcStringData decode(String tc) {
        return TcStringDecoder.INSTANCE.decode(tc);
    }

    @Test
    public void tcStringsFollowTheTcfV2Layout() {
        // Written from the TCF v2 layout: range-encoded vendor consents, one publisher restriction,
        // a disclosed-vendors segment, then the publisher segment with three custom purposes.
        String known = "CPXnDMAPXnEKgAHADCENCWEoALAAAEIAAAqIF5wAoABAAKAvMAA1ABCQAQAEA.IACG.cAAAAAAAAdA";
        assertEquals(new TcStringData(16502240000L, 16502244000L, 7, 3, 2, "EN", 150, 4, true, set(1),
                set(1, 3, 4), set(2, 7), "FR", set(2, 3, 4, 5, 755), set(1, 3), 3, set(1, 3)), decode(known));

        TcStringData withPublisher = new TcStringData(17000000000L, 17000000123L, 0, 1, 1, "FR", 1, 4, true,
                set(2), set(1, 2, 24), set(7, 10), "FR", set(1, 8, 755, 1200), Collections.emptySet(), 4, set(2, 4));
        // Round trip with a publisher segment: encoding and then decoding must give back an equal
        // object.
        assertEquals(withPublisher, decode(withPublisher.encode()));
        // Several fields take the largest values a 12-bit or 6-bit field can hold, 4095 and 63, so
        // any truncation would break the round trip.
        TcStringData coreOnly = new TcStringData(1L, 2L, 4095, 4095, 63, "ZZ", 4095, 63, false,
                set(12), Collections.emptySet(), set(24), "AA", Collections.emptySet(), set(3), 0, Collections.emptySet());
        // This string is written without extra segments, so it contains no dot separator.
        assertFalse(coreOnly.encode().contains("."));
        assertEquals(coreOnly, decode(coreOnly.encode()));

        // Decoding returns null rather than throwing for a version-1 string, a cut-short string,
        // and text that is not a TC string.
        assertNull(decode("BOEFEAyOEFEAyAHABDENAI4AAAB9vABAASA")); // version 1
        assertNull(decode("CPXnDMA")); // cut short
        assertNull(decode("not a TC string"));
    }

    @Test
    public void anUpperCaseLanguageCodeIsTakenOnATurkishDevice() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            assertEquals("it", new Language("IT").toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    private static PurposeSection section(String json) throws JSONException {
        return new PurposeSection(new JSONObject(json));
    }

    /**
     * Returns a title's text only while it is visible, and null while it is hidden.
     */
    private static String shown(CMPLayout layout, int id) {
        TextView title = layout.findViewById(id);
        return title.getVisibility() == View.VISIBLE ? title.getText().toString() : null;
    }

    @Test
    public void eachSectionTakesTheTitleOfTheLastEntryWithItsData() throws JSONException {
        CMPLayout layout = new CMPLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // A and C both carry IAB purposes, so the later C wins. B carries no ids and titles
        // nothing. C's purpose ids fill the measurement section and D's purpose id 3 fills the
        // other-purposes section, so D titles that one.
        layout.setData(Arrays.asList(section("{title: A, iabPurposeIds: [1]}"), section("{title: B}"),
                section("{title: C, iabPurposeIds: [2], purposeIds: [1, 2]}"), section("{title: D, purposeIds: [3]}")));
        assertEquals(Arrays.asList("C", null, "C", "D"), Arrays.asList(shown(layout, R.id.iabPurposesTitle),
                shown(layout, R.id.specialFeaturesTitle), shown(layout, R.id.mngTitle),
                shown(layout, R.id.externalPurposesTitle)));

        // New data replaces the titles: sections with no entries in this list are hidden again,
        // and purpose id 1 puts F on the measurement section.
        layout.setData(Arrays.asList(section("{title: E, specialFeatureIds: [1]}"), section("{title: F, purposeIds: [1]}")));
        assertEquals(Arrays.asList(null, "E", "F", null), Arrays.asList(shown(layout, R.id.iabPurposesTitle),
                shown(layout, R.id.specialFeaturesTitle), shown(layout, R.id.mngTitle),
                shown(layout, R.id.externalPurposesTitle)));
    }
}
