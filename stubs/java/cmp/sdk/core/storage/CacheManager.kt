// Stand-in for the consent SDK's cache (the SDK can't be had): the consent configuration (texts,
// colours, buttons, purposes, features, vendors, sections) read from the data file the app ships
// in its assets (or the file the setting CONFIG names), for the application context it was last
// asked for.
package cmp.sdk.core.storage

import android.content.Context
import androidx.preference.PreferenceManager
import cmp.sdk.core.AssetPaths
import cmp.sdk.core.DrawableIds
import cmp.sdk.core.models.AdditionalConsentProvider
import cmp.sdk.core.models.ExternalPurpose
import cmp.sdk.core.models.ExternalVendor
import cmp.sdk.core.models.Feature
import cmp.sdk.core.models.IabFeature
import cmp.sdk.core.models.IabPurpose
import cmp.sdk.core.models.PurposeSection
import cmp.sdk.core.models.SpecialFeature
import cmp.sdk.core.utils.ConsentTextProvider
import cmp.sdk.core.utils.logging.SdkLogger
import org.json.JSONObject
import java.io.File

class CacheManager private constructor(val context: Context) {
    private val config = JSONObject(System.getProperty(CONFIG)?.let { File(it).readText() }
        ?: ConsentTextProvider.loadFile(context, AssetPaths.config))
    private val settings = config.getJSONObject("settings")
    private var paused = true

    private fun <T> list(key: String, make: (JSONObject) -> T): ArrayList<T> {
        val array = config.getJSONArray(key)
        return (0 until array.length()).mapTo(ArrayList()) { make(array.getJSONObject(it)) }
    }

    // A vendor list the configuration lacks is none (null), which the screens have to take.
    private fun <T> vendorList(key: String, make: (JSONObject) -> T) = if (config.has(key)) list(key, make) else null

    private val vendors = list("vendors", ::Feature)
    private val purposes = list("purposes", ::IabPurpose)
    private val specialPurposes = list("specialPurposes", ::IabPurpose)
    private val features = list("features", ::IabFeature)
    private val specialFeatures = list("specialFeatures", ::SpecialFeature)
    private val externalPurposes = list("externalPurposes", ::ExternalPurpose)
    private val externalVendors = vendorList("externalVendors", ::ExternalVendor)
    private val providers = vendorList("additionalConsentProviders", ::AdditionalConsentProvider)
    private val sections = list("sections", ::PurposeSection)

    // Copies, so that a caller sorting or clearing its list leaves the configuration as it is.
    fun iabVendors() = ArrayList(vendors)
    fun iabPurposes() = ArrayList(purposes)
    fun specialPurposes() = ArrayList(specialPurposes)
    fun features() = ArrayList(features)
    fun specialFeatures() = ArrayList(specialFeatures)
    fun externalPurposes() = ArrayList(externalPurposes)
    fun externalVendors() = externalVendors?.let { ArrayList(it) }
    fun additionalConsentProviders() = providers?.let { ArrayList(it) }
    fun purposeSections(): List<PurposeSection> = sections

    fun getSetting(key: String): Any? = settings.opt(key)
    fun getVendorId() = config.getInt("vendorId")
    fun cmpId() = config.getInt("cmpId")
    fun cmpVersion() = config.getInt("cmpVersion")
    fun vendorListVersion() = config.getInt("vendorListVersion")
    fun policyVersion() = config.getInt("policyVersion")
    fun language(): String = config.getString("language")
    fun publisherCC(): String = config.getString("publisherCC")

    fun text(key: String): String = config.getJSONObject("texts").optString(key)
    fun color(key: String): String? = config.getJSONObject("colors").optString(key).ifEmpty { null }

    fun title() = text("ConsentTitle")
    fun body() = text("ConsentBody")
    fun acceptButtonText() = text("ConsentAcceptButton")
    fun refuseButtonText() = text("ConsentRefuseButton")
    fun saveAndExitButtonText() = text("ConsentSaveAndExitButton")

    /** 2 once a choice is stored (the dialog shows it), else the configured mode. */
    fun consentMode(): Int =
        if (preferences().contains(ConsentSettings.TC_STRING)) 2 else settings.getInt("consentMode")

    fun closeButtonVisibility() = settings.getInt("closeButton")
    fun containerWidth(): Int? = settings.optInt("containerWidth").takeIf { it > 0 }
    fun containerHeight(): Int? = settings.optInt("containerHeight").takeIf { it > 0 }
    fun backgroundResource() = DrawableIds.background

    // Button positions are 1-based (accept takes the one left); margins are in dp.
    fun refuseButtonPosition() = settings.getInt("refuseButtonPosition")
    fun saveAndExitButtonPosition() = settings.getInt("saveAndExitButtonPosition")
    fun acceptButtonAlpha() = settings.getDouble("acceptButtonAlpha")
    fun refuseButtonAlpha() = settings.getDouble("refuseButtonAlpha")
    fun saveAndExitButtonAlpha() = settings.getDouble("saveAndExitButtonAlpha")
    fun acceptButtonMarginTop() = settings.getInt("acceptButtonMarginTop")
    fun acceptButtonMarginBottom() = settings.getInt("acceptButtonMarginBottom")
    fun refuseButtonMarginTop() = settings.getInt("refuseButtonMarginTop")
    fun refuseButtonMarginBottom() = settings.getInt("refuseButtonMarginBottom")
    fun saveAndExitButtonMarginTop() = settings.getInt("saveAndExitButtonMarginTop")
    fun saveAndExitButtonMarginBottom() = settings.getInt("saveAndExitButtonMarginBottom")

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun preferences() = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        /** The setting naming a configuration file to read instead of the app's. */
        const val CONFIG = "freetelec.consent.config"
        private var instance: CacheManager? = null

        /** The cache already read, if any. */
        fun current() = instance

        /** Null when the configuration can't be read. */
        fun getInstance(context: Context): CacheManager? {
            val app = context.applicationContext
            if (instance?.context !== app) {
                instance = try {
                    CacheManager(app)
                } catch (e: Exception) {
                    SdkLogger.log("CacheManager", "configuration unreadable: $e")
                    null
                }
            }
            return instance
        }
    }
}
