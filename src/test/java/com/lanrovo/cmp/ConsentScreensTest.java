/*
 * Robolectric tests of the screens reached from the consent dialog's links: vendor lists and one
 * vendor's detail, accept-all and reject-all on vendors and on the advertising-provider list,
 * features and special purposes, and the personal-data request form. Each test opens the dialog
 * through inherited helpers, follows a link with click, and picks up the started activity with
 * next. Dialogs shown by the screens are found through ShadowDialog. The request tests point the
 * endpoint at a fake consent server through a system property and wait for the message it records.
 */
package com.lanrovo.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.lanrovo.cmp.ui.activities.CMPActivity;
import com.lanrovo.cmp.ui.activities.FeaturesActivity;
import com.lanrovo.cmp.ui.activities.ManagePersonalDataActivity;
import com.lanrovo.cmp.ui.activities.SPPurposesActivity;
import com.lanrovo.cmp.ui.activities.VendorsActivity;
import com.lanrovo.cmp.ui.activities.VendorsDetailActivity;
import com.lanrovo.cmp.ui.activities.VendorsGoogleActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import cmp.sdk.core.AssetPaths;
import cmp.sdk.core.models.ConsentItem;
import cmp.sdk.core.storage.CacheManager;
import cmp.sdk.core.storage.DataRequest;
import cmp.sdk.core.ui.dialogs.LoadingDialog;
import cmp.sdk.core.ui.dialogs.VendorDetailDialog;
import cmp.sdk.core.utils.ConsentTextProvider;
import fakebox.FakeConsentServer;
import fr.eltaren.android.FreeTelec.R;
import starter.AppDriver;

/** Job 15: the detail screens opened from the consent dialog's links. */
public class ConsentScreensTest extends ConsentTestBase {
    /**
     * Collects the item ids into a set so comparisons ignore list order.
     */
    private static Set<Integer> ids(List<? extends ConsentItem> items) {
        return items.stream().map(ConsentItem::id).collect(Collectors.toCollection(HashSet::new));
    }

    /**
     * Clicks the row's name view rather than its switch, then idles so the screen or dialog it
     * opens appears.
     */
    private static void tapRow(Activity activity, int list, int position) {
        rows(activity, list).get(position).findViewById(R.id.cmp_row_name).performClick();
        idle();
    }

    /** The consent dialog of that type shown last (a box scan may show its own dialogs too). */
    private static <T extends Dialog> T latest(Class<T> type) {
        // Walks from newest to oldest, so the latest dialog of the given type wins; returns null
        // if none was shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (type.isInstance(shown.get(i)))
                return type.cast(shown.get(i));
        return null;
    }

    private static String lastMessage() {
        VendorDetailDialog dialog = latest(VendorDetailDialog.class);
        // Returns an empty string when no detail dialog exists, so callers can compare it or call
        // startsWith without a null check.
        return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void vendorsAreListedSortedAndADetailShowsWhatTheVendorDeclares() {
        CMPActivity dialog = openConsent();
        click(dialog, R.id.firstLink);
        VendorsActivity vendors = next(dialog, VendorsActivity.class);
        // Vendors appear sorted by name, and external vendors are listed separately below them.
        assertEquals(Arrays.asList("Google Advertising Products", "Partenaire de mesure", "Partenaire publicitaire"),
                names(vendors, R.id.vendorsList));
        assertEquals(Arrays.asList("Firebase Analytics", "Firebase Crashlytics"), names(vendors, R.id.vendorsOutList));

        // Row 2 is the third vendor in sorted order.
        tapRow(vendors, R.id.vendorsList, 2);
        VendorsDetailActivity detail = next(vendors, VendorsDetailActivity.class);
        assertEquals("Partenaire publicitaire", text(detail, R.id.vendorDetailTitle));
        assertEquals(3, names(detail, R.id.vendorDetailPurposes).size());
        assertEquals("Créer des profils pour la publicité personnalisée", names(detail, R.id.vendorDetailPurposes).get(1));
        // Each purpose row shows the current choice, which is still refused because nothing has
        // been accepted yet.
        assertEquals("Refusé", ((TextView) rows(detail, R.id.vendorDetailPurposes).get(1)
                .findViewById(R.id.cmp_row_detail)).getText().toString());
        assertEquals(Collections.singletonList("Fournir et afficher techniquement les publicités et le contenu"),
                names(detail, R.id.vendorDetailPurposesSp));
        assertEquals(Collections.singletonList("Combiner des données d'autres sources"),
                names(detail, R.id.vendorDetailFeatures));
        assertEquals(Collections.singletonList("Utiliser des données de géolocalisation précises"),
                names(detail, R.id.vendorDetailSpFeatures));
        // The providers link is hidden for a vendor that has no such list.
        assertEquals(View.GONE, detail.findViewById(R.id.vendorAdvertising).getVisibility());
        tapRow(detail, R.id.vendorDetailPurposes, 1);
        // Tapping a purpose row opens its description in a detail dialog.
        assertEquals("Vos usages peuvent servir à construire un profil de vos centres d'intérêt.", lastMessage());
        click(detail, R.id.policyLink);
        // The policy link starts an activity that carries the vendor's policy URL as its data.
        assertEquals("https://example.com/privacy", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void acceptAllAndRejectAllChangeEveryVendorsConsent() {
        CMPActivity dialog = openConsent();
        click(dialog, R.id.firstLink);
        VendorsActivity vendors = next(dialog, VendorsActivity.class);
        click(vendors, R.id.acceptAll);
        // Accept-all covers both lists: the 3 IAB vendors and the 2 external ones.
        assertEquals(set(8, 21, 755), ids(CMPActivity.Companion.getConsentedVendors()));
        assertEquals(set(1001, 1002), ids(CMPActivity.Companion.getExternalVendors()));
        assertTrue(choice(rows(vendors, R.id.vendorsOutList).get(1)).isChecked());
        click(vendors, R.id.rejectAll);
        // Reject-all empties the consented set and unchecks the rows.
        assertEquals(Collections.emptySet(), ids(CMPActivity.Companion.getConsentedVendors()));
        assertFalse(choice(rows(vendors, R.id.vendorsList).get(0)).isChecked());

        // Re-checking only the first sorted row and saving stores vendor 755 alone, so that row
        // belongs to vendor 755.
        choice(rows(vendors, R.id.vendorsList).get(0)).performClick();
        vendors.finish();
        click(dialog, R.id.saveAndExitButton);
        assertEquals(set(755), stored().getVendorConsents());
    }

    @Test
    public void googleProvidersAreReachedFromItsDetailAndChosenTogether() {
        CMPActivity dialog = openConsent();
        click(dialog, R.id.firstLink);
        VendorsActivity vendors = next(dialog, VendorsActivity.class);
        // Row 0 is the vendor whose detail offers the providers link.
        tapRow(vendors, R.id.vendorsList, 0);
        VendorsDetailActivity google = next(vendors, VendorsDetailActivity.class);
        assertEquals("Voir les fournisseurs de Google", text(google, R.id.vendorAdvertising));
        click(google, R.id.vendorAdvertising);
        VendorsGoogleActivity providers = next(google, VendorsGoogleActivity.class);
        assertEquals(Arrays.asList("Fournisseur de technologie publicitaire 1", "Fournisseur de technologie publicitaire 2"),
                names(providers, R.id.vendorsOutList));
        click(providers, R.id.acceptAll);
        // Providers 7 and 35 are the same ids found in the additional-consent string after
        // accept-all.
        assertEquals(set(7, 35), ids(CMPActivity.Companion.getAdditionalConsentProviders()));
        click(providers, R.id.rejectAll);
        assertEquals(Collections.emptySet(), ids(CMPActivity.Companion.getAdditionalConsentProviders()));
        tapRow(providers, R.id.vendorsOutList, 1);
        // A provider row's dialog shows the policy label followed directly by the URL, with no
        // space between them.
        assertEquals("Politique de confidentialité :https://example.net/privacy", lastMessage());
    }

    @Test
    public void withNoExternalOrGoogleListInTheConfigurationAllIsChosenWithoutThem() throws Exception {
        // The configuration is copied without its external-vendor and provider lists into a
        // temporary file, and CacheManager.CONFIG points the app at that file.
        JSONObject config = new JSONObject(ConsentTextProvider.INSTANCE.loadFile(app, AssetPaths.config));
        config.remove("externalVendors");
        config.remove("additionalConsentProviders");
        File file = File.createTempFile("config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(CacheManager.CONFIG, file.getPath());
        CMPActivity dialog = openConsent();
        click(dialog, R.id.firstLink);
        VendorsActivity vendors = next(dialog, VendorsActivity.class);
        click(vendors, R.id.acceptAll);
        // Accept-all still covers the 3 IAB vendors when the external list is absent.
        assertEquals(set(8, 21, 755), ids(CMPActivity.Companion.getConsentedVendors()));
        tapRow(vendors, R.id.vendorsList, 0);
        VendorsDetailActivity google = next(vendors, VendorsDetailActivity.class);
        click(google, R.id.vendorAdvertising);
        VendorsGoogleActivity providers = next(google, VendorsGoogleActivity.class);
        // Accept and reject on a provider list that does not exist must not fail, and must leave
        // it empty.
        click(providers, R.id.acceptAll);
        click(providers, R.id.rejectAll);
        assertEquals(Collections.emptySet(), ids(CMPActivity.Companion.getAdditionalConsentProviders()));
    }

    @Test
    public void featuresAndSpecialPurposesAreListed() {
        CMPActivity dialog = openConsent();
        click(dialog, R.id.secondLink);
        FeaturesActivity features = next(dialog, FeaturesActivity.class);
        assertEquals("Fonctionnalités / Fonctionnalités spéciales", text(features, R.id.title));
        // The features list has three entries and the special-features list two.
        assertEquals(3, names(features, R.id.features_list).size());
        assertEquals(Arrays.asList("Utiliser des données de géolocalisation précises",
                "Analyser les caractéristiques de l'appareil pour l'identifier"), names(features, R.id.features_sp_list));

        click(dialog, R.id.lastLink);
        SPPurposesActivity purposes = next(dialog, SPPurposesActivity.class);
        assertEquals("Finalités spéciales", text(purposes, R.id.spPurposesTitle));
        // The third special purpose, at index 2, is the one for recording and passing on privacy
        // choices.
        assertEquals("Enregistrer et communiquer vos choix de confidentialité", names(purposes, R.id.purposesList).get(2));
    }

    /** The dialog with a stored choice, then its personal-data link. */
    private ManagePersonalDataActivity openPersonalData(CMPActivity[] dialog) {
        // Accepting stores a choice first. The personal-data link is then used on a second dialog,
        // which is handed back through the array so the test can check later that it finishes.
        click(openConsent(), R.id.acceptButton);
        dialog[0] = openConsent();
        click(dialog[0], R.id.manageStoredData);
        return next(dialog[0], ManagePersonalDataActivity.class);
    }

    @Test
    public void aPersonalDataRequestReachesThePlatformAndSuccessClosesTheScreens() throws Exception {
        FakeConsentServer server = new FakeConsentServer(box);
        // The request endpoint is redirected to the fake server through a system property.
        System.setProperty(DataRequest.ENDPOINT, server.endpoint());
        CMPActivity[] dialog = new CMPActivity[1];
        ManagePersonalDataActivity data = openPersonalData(dialog);
        ((EditText) data.findViewById(R.id.md_rectify_email_field)).setText("jean@example.fr");
        ((Switch) data.findViewById(R.id.md_access_enabled)).setChecked(true);
        click(data, R.id.md_request_information_btn);
        // A loading dialog is present right after the press.
        assertNotNull(latest(LoadingDialog.class)); // shown while the request runs
        // Waits until the server has a message and the loading dialog has closed.
        waitFor(() -> !box.received.isEmpty() && !latest(LoadingDialog.class).isShowing());
        // Expected message: vendor id, the three switch states, the address and the stored TC
        // string.
        assertEquals("consent request vendor=1 access=true rectify=false optOut=false email=jean@example.fr consent="
                + prefs().getString("IABTCF_TCString", null), box.received.get(0));
        assertEquals("Votre demande a été envoyée.", lastMessage());

        latest(VendorDetailDialog.class).dismiss();
        idle();
        // Going back after a success sets RESULT_OK, and feeding that result to the dialog makes
        // it finish too.
        data.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(data).getResultCode());
        shadowOf(dialog[0]).receiveResult(data.getIntent(), Activity.RESULT_OK, shadowOf(data).getResultIntent());
        assertTrue(dialog[0].isFinishing());
    }

    @Test
    public void aRequestNeedsAnAddressAndAChoiceToAnswer() throws Exception {
        FakeConsentServer server = new FakeConsentServer(box);
        System.setProperty(DataRequest.ENDPOINT, server.endpoint());
        ManagePersonalDataActivity data = openPersonalData(new CMPActivity[1]);
        View send = data.findViewById(R.id.md_request_information_btn);
        Switch access = data.findViewById(R.id.md_access_enabled);
        EditText email = data.findViewById(R.id.md_rectify_email_field);

        // With the e-mail field empty, a press on "Envoyer la demande" sends nothing.
        access.setChecked(true);
        AppDriver.touch(send, 50);
        assertTrue(box.received.isEmpty());
        // An address without a domain disables the send button and turns the field red.
        email.setText("jean@");
        assertFalse(send.isEnabled());
        assertEquals(Color.parseColor("#C62828"), email.getCurrentTextColor());

        email.setText("jean@example.fr");
        access.setChecked(false);
        // With a valid address but neither access nor rectification chosen, a message asks for one
        // and nothing is sent.
        AppDriver.touch(send, 50);
        assertEquals("Choisissez l'accès ou la rectification de vos données.", lastMessage());
        assertTrue(box.received.isEmpty());

        // The opt-out button sends the access choice too: without an address the platform can't
        // answer, and the screen says so.
        email.setText("");
        access.setChecked(true);
        ((Switch) data.findViewById(R.id.md_optout_enabled)).setChecked(true);
        AppDriver.touch(data.findViewById(R.id.md_request_deletion_btn), 50);
        waitFor(() -> lastMessage().startsWith("Votre demande n'a pas pu"));
        // Exactly one request reaches the server, and the screen stays open after the failure
        // message.
        assertEquals(1, box.received.size());
        assertFalse(data.isFinishing());
    }
}
