// Stand-in for the consent SDK's settings (the SDK can't be had): keeps the user's choice in the
// default SharedPreferences under the IABTCF_ keys, with the TC string, the Additional Consent
// string and the chosen non-IAB vendors.
package cmp.sdk.core.storage

import android.content.Intent
import cmp.sdk.core.models.AdditionalConsentProvider
import cmp.sdk.core.models.ConsentItem
import cmp.sdk.core.models.ExternalPurpose
import cmp.sdk.core.models.ExternalVendor
import cmp.sdk.core.models.Feature
import cmp.sdk.core.models.IabPurpose
import cmp.sdk.core.models.SpecialFeature
import cmp.sdk.core.utils.VendorUtils
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.ui.activities.VendorsActivity
import org.json.JSONArray

object ConsentSettings {
    const val TC_STRING = "IABTCF_TCString"

    /** Whether the consent dialog is on screen. */
    var dialogVisible = false
        private set

    private fun cache() = CacheManager.current()!!

    fun setDialogVisible(visible: Boolean) {
        dialogVisible = visible
    }

    fun setConsentDisplayed(displayed: Boolean) =
        cache().preferences().edit().putBoolean("IABTCF_cmp_consentDisplayed", displayed).apply()

    fun setClosedByUser(closed: Boolean) =
        cache().preferences().edit().putBoolean("IABTCF_cmp_closedByUser", closed).apply()

    fun getConsentString(): String? = cache().preferences().getString(TC_STRING, null)

    /** A link of the dialog's body that is not a web address opens the partners list. */
    fun openInternalLink() = cache().context.startActivity(
        Intent(cache().context, VendorsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    fun acceptAll() {
        val cache = cache()
        val purposes = cache.iabPurposes()
        store(cache.iabVendors(), VendorUtils.getPurposeVendors(cache.iabVendors(), purposes), purposes,
            VendorUtils.getLegIntFeatures(purposes), cache.specialFeatures(), cache.externalPurposes(),
            cache.externalVendors(), cache.additionalConsentProviders())
    }

    fun refuseAll() = store(null, null, null, null, null, null, null, null)

    /** Stores what the dialog's lists hold now. */
    fun saveAndExit() = store(CMPActivity.getConsentedVendors(), CMPActivity.getPurposeVendors(),
        CMPActivity.getConsentedFeatures(), CMPActivity.getLegIntFeatures(),
        CMPActivity.getConsentedSpecialFeatures(),
        (CMPActivity.getConsentedPurposes() ?: listOf()) + (CMPActivity.getConsentedSpecialPurposes() ?: listOf()),
        CMPActivity.getExternalVendors(), CMPActivity.getAdditionalConsentProviders())

    private fun store(
        vendors: List<Feature>?, legIntVendors: List<Feature>?, purposes: List<IabPurpose>?,
        legIntPurposes: List<IabPurpose>?, specialFeatures: List<SpecialFeature>?,
        customPurposes: List<ExternalPurpose>?, externalVendors: List<ExternalVendor>?,
        providers: List<AdditionalConsentProvider>?
    ) {
        val cache = cache()
        val now = System.currentTimeMillis() / 100
        val tc = TcStringData(now, now, cache.cmpId(), cache.cmpVersion(), 1, cache.language(),
            cache.vendorListVersion(), cache.policyVersion(), true, ids(specialFeatures), ids(purposes),
            ids(legIntPurposes), cache.publisherCC(), ids(vendors), ids(legIntVendors),
            cache.externalPurposes().size, ids(customPurposes))
        cache.preferences().edit()
            .putString(TC_STRING, tc.encode())
            .putInt("IABTCF_gdprApplies", 1)
            .putInt("IABTCF_CmpSdkID", tc.cmpId)
            .putInt("IABTCF_CmpSdkVersion", tc.cmpVersion)
            .putInt("IABTCF_PolicyVersion", tc.policyVersion)
            .putString("IABTCF_PublisherCC", tc.publisherCC)
            .putString("IABTCF_PurposeConsents", bits(tc.purposesConsent, 24))
            .putString("IABTCF_PurposeLegitimateInterests", bits(tc.purposesLITransparency, 24))
            .putString("IABTCF_SpecialFeaturesOptIns", bits(tc.specialFeatureOptIns, 12))
            .putString("IABTCF_VendorConsents", bits(tc.vendorConsents, tc.vendorConsents.maxOrNull() ?: 0))
            .putString("IABTCF_VendorLegitimateInterests",
                bits(tc.vendorLegitimateInterests, tc.vendorLegitimateInterests.maxOrNull() ?: 0))
            .putString("IABTCF_PublisherCustomPurposesConsents",
                bits(tc.customPurposesConsent, tc.numCustomPurposes))
            // Google's Additional Consent string: version 1, then the consented providers' ids.
            .putString("IABTCF_AddtlConsent", "1~" + (providers ?: listOf()).joinToString(".") { it.id().toString() })
            .putString("IABTCF_Madvertise_ExternalVendors",
                JSONArray((externalVendors ?: listOf()).map { it.toJson() }).toString())
            .apply()
    }

    private fun ids(items: List<ConsentItem>?) = items?.map { it.id() }?.toSet() ?: setOf()

    /** The IABTCF_ binary string: character i is 1 when id i+1 is in the set. */
    private fun bits(ids: Set<Int>, size: Int) = (1..size).joinToString("") { if (it in ids) "1" else "0" }
}
