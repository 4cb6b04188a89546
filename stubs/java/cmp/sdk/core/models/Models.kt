// Stand-in for the consent SDK's models (the SDK can't be had): the entries of the consent
// configuration that CacheManager reads from the app's assets, each kept as its JSON object.
package cmp.sdk.core.models

import org.json.JSONArray
import org.json.JSONObject

open class ConsentItem(protected val json: JSONObject) {
    fun id(): Int = json.getInt("id")
    fun name(): String = json.optString("name")
    fun description(): String = json.optString("description")

    protected fun ids(key: String): List<Int> {
        val array = json.optJSONArray(key) ?: JSONArray()
        return (0 until array.length()).map { array.getInt(it) }
    }
}

/** An IAB purpose or special purpose. */
class IabPurpose(json: JSONObject) : ConsentItem(json)

/** An IAB feature. */
class IabFeature(json: JSONObject) : ConsentItem(json)

class SpecialFeature(json: JSONObject) : ConsentItem(json)

/** An IAB vendor, with the ids of what it declares. */
class Feature(json: JSONObject) : ConsentItem(json) {
    fun purposeIds() = ids("purposes")
    fun legIntPurposeIds() = ids("legIntPurposes")
    fun specialPurposeIds() = ids("specialPurposes")
    fun featureIds() = ids("features")
    fun specialFeatureIds() = ids("specialFeatures")
    fun policyUrl(): String = json.optString("policyUrl")
}

/** A purpose of the publisher's own (TCF custom purpose): the first two are the MNG ones. */
class ExternalPurpose(json: JSONObject) : ConsentItem(json)

/** A vendor outside the IAB list; its JSON is what ConsentSettings stores. */
class ExternalVendor(json: JSONObject) : ConsentItem(json) {
    fun policyUrl(): String = json.optString("policyUrl")
    fun toJson() = json
}

/** A provider of Google's Additional Consent list. */
class AdditionalConsentProvider(json: JSONObject) : ConsentItem(json) {
    fun policyUrl(): String = json.optString("policyUrl")
}

/** A section of the consent dialog: its title and the ids of what it shows. */
class PurposeSection(json: JSONObject) : ConsentItem(json) {
    fun title(): String = json.optString("title")
    fun iabPurposeIds() = ids("iabPurposeIds")
    fun specialFeatureIds() = ids("specialFeatureIds")
    fun purposeIds() = ids("purposeIds")
}
