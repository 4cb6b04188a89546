// Stand-in for the consent SDK's list helpers (the SDK can't be had), named as CMPActivity calls
// them: there IAB vendors are "IabPurpose" and IAB purposes "Feature".
package cmp.sdk.core.utils

import cmp.sdk.core.models.ConsentItem
import cmp.sdk.core.models.ExternalPurpose
import cmp.sdk.core.models.Feature
import cmp.sdk.core.models.IabPurpose
import cmp.sdk.core.models.SpecialFeature

object VendorUtils {
    /** TCF policy 4: these purposes may not rest on legitimate interest. */
    private val NO_LEGITIMATE_INTEREST = setOf(1, 3, 4, 5, 6)

    /** The vendors that process one of the purposes on legitimate interest. */
    fun getPurposeVendors(vendors: List<Feature>?, purposes: List<IabPurpose>?): ArrayList<Feature>? {
        val ids = purposes?.map { it.id() } ?: return null
        return vendors?.filterTo(ArrayList()) { vendor -> vendor.legIntPurposeIds().any { it in ids } }
    }

    /** The purposes that may rest on legitimate interest. */
    fun getLegIntFeatures(purposes: List<IabPurpose>?): ArrayList<IabPurpose>? =
        purposes?.filterTo(ArrayList()) { it.id() !in NO_LEGITIMATE_INTEREST }

    /** The two MNG purposes: the first two publisher purposes. */
    fun getConsentedPurposes(purposes: List<ExternalPurpose>) = ArrayList(purposes.take(2))

    /** The other publisher purposes. */
    fun getConsentedSpecialPurposes(purposes: List<ExternalPurpose>) = ArrayList(purposes.drop(2))

    fun indexOfVendor(vendors: List<Feature>, id: String) = indexOf(vendors, id)
    fun indexOfFeature(purposes: List<IabPurpose>, id: String) = indexOf(purposes, id)
    fun indexOfSpecialFeature(features: List<SpecialFeature>, id: String) = indexOf(features, id)

    private fun indexOf(items: List<ConsentItem>, id: String) = items.indexOfFirst { it.id().toString() == id }
}
