/*
 * Robolectric tests of the consent dialog, using helpers inherited from ConsentTestBase to open
 * it, read rows and switches, click, and read stored data. One test checks the dialog's texts,
 * section sizes and button order. It then checks that accept-all stores every purpose, vendor and
 * feature, that a reopened dialog shows them all checked, and that refuse-all empties them again.
 * The other test switches single choices, saves them and checks they return on reopening. It also
 * checks that closing records the close without changing the stored string.
 */
package com.lanrovo.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanrovo.cmp.ui.activities.CMPActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import cmp.sdk.core.storage.TcStringData;
import fr.eltaren.android.FreeTelec.R;

/** Job 15: the consent dialog from the menu, its buttons and the stored choice. */
public class ConsentDialogTest extends ConsentTestBase {
    /**
     * The four lists of switches that allChecked walks, in the same order as the row counts
     * asserted below.
     */
    private static final int[] LISTS = {R.id.iabPurposesList, R.id.specialFeaturesList, R.id.mngList,
            R.id.externalPurposesList};

    /**
     * Returns true only when every switch in all four lists is on, and returns false at the first
     * one that is off.
     */
    private static boolean allChecked(CMPActivity dialog) {
        for (int list : LISTS)
            for (View row : rows(dialog, list))
                if (!choice(row).isChecked())
                    return false;
        return true;
    }

    @Test
    public void acceptAllFromTheMenuIsStoredShownAgainAndRefuseAllStoresNone() {
        CMPActivity dialog = openConsent();
        assertEquals("Vos choix en matière de confidentialité", text(dialog, R.id.title));
        WebView page = dialog.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<body><p>Avec votre accord"));
        assertEquals(Arrays.asList("Finalités", "Fonctionnalités spéciales", "Mesure et diagnostic", "Autres finalités"),
                Arrays.asList(text(dialog, R.id.iabPurposesTitle), text(dialog, R.id.specialFeaturesTitle),
                        text(dialog, R.id.mngTitle), text(dialog, R.id.externalPurposesTitle)));
        // Row counts per section: 11 purposes, 2 special features, 2 measurement entries and 1
        // other purpose.
        assertEquals(Arrays.asList(11, 2, 2, 1), Arrays.asList(rows(dialog, LISTS[0]).size(),
                rows(dialog, LISTS[1]).size(), rows(dialog, LISTS[2]).size(), rows(dialog, LISTS[3]).size()));
        // Buttons in the configured order (refuse 3rd, save 2nd, accept in the place left), refuse dimmed.
        LinearLayout buttons = dialog.findViewById(R.id.buttonsLayout);
        assertEquals(Arrays.asList("Tout accepter", "Enregistrer et quitter", "Tout refuser"),
                Arrays.asList(((Button) buttons.getChildAt(0)).getText().toString(),
                        ((Button) buttons.getChildAt(1)).getText().toString(),
                        ((Button) buttons.getChildAt(2)).getText().toString()));
        // The refuse button, the third child, is drawn at 0.9 alpha.
        assertEquals(0.9f, buttons.getChildAt(2).getAlpha(), 0.001f);
        assertEquals("Nos partenaires", text(dialog, R.id.firstLink));
        // Nothing is pre-checked before any choice has been stored.
        assertFalse(choice(rows(dialog, R.id.iabPurposesList).get(0)).isChecked());

        click(dialog, R.id.acceptButton);
        assertTrue(dialog.isFinishing());
        TcStringData tc = stored();
        assertEquals(set(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11), tc.getPurposesConsent());
        // Legitimate-interest transparency covers only purposes 2 and 7 to 11, not all eleven.
        assertEquals(set(2, 7, 8, 9, 10, 11), tc.getPurposesLITransparency());
        assertEquals(set(8, 21, 755), tc.getVendorConsents());
        assertEquals(set(8, 21, 755), tc.getVendorLegitimateInterests());
        assertEquals(set(1, 2), tc.getSpecialFeatureOptIns());
        assertEquals(set(1, 2, 3), tc.getCustomPurposesConsent());
        // The additional-consent string holds a version, a tilde, then the accepted provider ids
        // joined by dots.
        assertEquals("1~7.35", prefs().getString("IABTCF_AddtlConsent", null));

        CMPActivity again = openConsent();
        assertTrue(allChecked(again));
        // These counts match the configured lists: 3 vendors, 2 external vendors and 2
        // additional-consent providers.
        assertEquals(3, CMPActivity.Companion.getConsentedVendors().size());
        assertEquals(2, CMPActivity.Companion.getExternalVendors().size());
        assertEquals(2, CMPActivity.Companion.getAdditionalConsentProviders().size());

        click(again, R.id.refuseButton);
        assertTrue(again.isFinishing());
        tc = stored();
        assertEquals(Collections.emptySet(), tc.getPurposesConsent());
        assertEquals(Collections.emptySet(), tc.getVendorConsents());
        assertEquals(Collections.emptySet(), tc.getCustomPurposesConsent());
        // With no provider accepted, the string keeps only the version and the tilde.
        assertEquals("1~", prefs().getString("IABTCF_AddtlConsent", null));
    }

    @Test
    public void saveAndExitStoresTheSwitchedChoicesAndCloseLeavesThem() {
        CMPActivity dialog = openConsent();
        // Flipping the first purpose, the second special feature and the second measurement row
        // stores purpose 1, feature 2 and custom purpose 2 below.
        choice(rows(dialog, R.id.iabPurposesList).get(0)).performClick();
        choice(rows(dialog, R.id.specialFeaturesList).get(1)).performClick();
        choice(rows(dialog, R.id.mngList).get(1)).performClick();
        click(dialog, R.id.saveAndExitButton);
        assertTrue(dialog.isFinishing());
        TcStringData tc = stored();
        assertEquals(set(1), tc.getPurposesConsent());
        assertEquals(set(2), tc.getSpecialFeatureOptIns());
        assertEquals(set(2), tc.getCustomPurposesConsent());
        // Vendors the user did not touch stay refused.
        assertEquals(Collections.emptySet(), tc.getVendorConsents());

        CMPActivity again = openConsent();
        assertTrue(choice(rows(again, R.id.mngList).get(1)).isChecked());
        assertFalse(choice(rows(again, R.id.mngList).get(0)).isChecked());
        // The stored string is kept before closing, to show that closing leaves it unchanged.
        String choice = prefs().getString("IABTCF_TCString", null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.closeButton).getVisibility());
        click(again, R.id.closeButton);
        assertTrue(again.isFinishing());
        // Closing sets its own flag in preferences.
        assertTrue(prefs().getBoolean("IABTCF_cmp_closedByUser", false));
        assertEquals(choice, prefs().getString("IABTCF_TCString", null));
    }
}
