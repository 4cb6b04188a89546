/*
 * Shows a consent dialog and, before building it, fills static lists in the companion object that
 * record which vendors, purposes, features and providers have consent. onCreate runs
 * reloadConsentData, then initLayout, then setClickListeners, and any exception along the way
 * finishes the activity. The lists come either from decoding the TC string kept in the default
 * SharedPreferences or from lists held by CacheManager, depending on its consentMode(), and other
 * code reads them through the companion getters. Accept, refuse and save-and-exit clicks go to
 * ConsentSettings and close the dialog, while link clicks open VendorsActivity, FeaturesActivity,
 * SPPurposesActivity or ManagePersonalDataActivity.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import androidx.preference.PreferenceManager
import com.lanrovo.cmp.ui.views.CMPLayout
import fr.eltaren.android.FreeTelec.R
import cmp.sdk.core.storage.CacheManager
import cmp.sdk.core.storage.ConsentSettings
import cmp.sdk.core.storage.TcStringDecoder
import cmp.sdk.core.models.AdditionalConsentProvider
import cmp.sdk.core.models.ExternalPurpose
import cmp.sdk.core.models.ExternalVendor
// This file names the IAB purpose Feature and the IAB vendor IabPurpose.
import cmp.sdk.core.models.IabPurpose as Feature
import cmp.sdk.core.models.Feature as IabPurpose
import cmp.sdk.core.models.SpecialFeature
import cmp.sdk.core.theme.ThemeConfig
import cmp.sdk.core.utils.ConsentTextProvider
import cmp.sdk.core.utils.VendorUtils
import cmp.sdk.core.storage.TcStringData
import org.json.JSONArray
import org.json.JSONObject
import java.util.StringTokenizer

class CMPActivity : Activity() {

    /**
     * Assigned only in initLayout, so setClickListeners and every apply step must run after it or
     * this lateinit property throws on access.
     */
    private lateinit var layout: CMPLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the static lists are loaded before the layout reads the cache, and
        // listeners need the layout assigned by initLayout. Any exception here, including the
        // deliberate null check in applyVendorData or a parse error while loading, ends in
        // finish() with no result set.
        try {
            setContentView(R.layout.activity_consent)
            reloadConsentData()
            initLayout()
            setClickListeners()
        } catch (ex: Exception) {
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // The paused flag is cleared on resume and set on pause, and is skipped entirely when
        // getInstance returns null.
        CacheManager.getInstance(this)?.setPaused(false)
    }

    override fun onPause() {
        super.onPause()
        CacheManager.getInstance(this)?.setPaused(true)
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when this activity is fully hidden by another one, not only when it
        // finishes, so the visible flag is cleared in both cases.
        ConsentSettings.setDialogVisible(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from ManagePersonalDataActivity closes this dialog, passing the same
        // result code with consent_tool_consent_screen set to 2. Results for VENDOR_REQUEST_CODE
        // or any other code fall through and change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == MANAGE_PERSONAL_DATA_REQUEST_CODE) {
            val intentResult = Intent()
            intentResult.putExtra("consent_tool_consent_screen", 2)
            setResult(resultCode, intentResult)
            finish()
        }
    }

    override fun onBackPressed() {
        // disable physical back button
    }

    private fun setClickListeners() {
        // Accept, save-and-exit and refuse each record the choice through ConsentSettings and then
        // finish(), while the link callbacks leave this dialog open underneath the screen they
        // start.
        layout.setClickListener(object : CMPLayout.ConsentActionListener {
            override fun onAcceptClicked() {
                ConsentSettings.acceptAll()
                finish()
            }

            override fun onSaveAndExitClicked() {
                ConsentSettings.saveAndExit()
                finish()
            }

            // A null id means no vendor_id_extra is added, so the vendor screen opens without a
            // preselected vendor.
            override fun onFirstLinkClicked() { openVendorsActivity(null) }

            override fun onSecondLinkClicked() { openFeaturesActivity() }

            override fun onLastLinkClicked() { openSpecialPurposesActivity() }

            override fun onInternalLinkClicked() { ConsentSettings.openInternalLink() }

            override fun onRefuseClicked() {
                ConsentSettings.refuseAll()
                finish()
            }
        })

        // When the layout has no stored-data view, no listener is set. The screen is started for a
        // result so that onActivityResult can close this dialog once it returns OK.
        layout.getManageStoredDataView()?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(this@CMPActivity, ManagePersonalDataActivity::class.java)
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target
                    // already in the task to the front instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivityForResult(intent, MANAGE_PERSONAL_DATA_REQUEST_CODE)
                }
            })
        }
    }

    private fun initLayout() {
        layout = this.findViewById(R.id.dialog_consent_layout)
        // Widths are passed on in dp: the pixel width divided by density, for example 1080 px at
        // density 2.625 gives about 411.4.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val density = resources.displayMetrics.density
        val metricsWidth = displayMetrics.widthPixels
        // setupRecyclerAdapters runs before setData, and loadHtmlContent runs last, after the
        // title and body texts are set.
        applyMainStyle(metricsWidth, density)
        applyLayoutStyle(metricsWidth, density)
        applyVendorData(metricsWidth, density)
        applyContainerLayout()
        layout.loadHtmlContent()
    }

    private fun applyLayoutStyle(metricsWidth: Int, density: Float) {
        val cache = CacheManager.getInstance(this)
        // Each button text is replaced only when the cache returns a non-null value; otherwise the
        // layout keeps the text it already has.
        cache?.acceptButtonText()?.let {
            layout.setAcceptText(it)
        }
        cache?.refuseButtonText()?.let {
            layout.setRefuseText(it)
        }
        cache?.saveAndExitButtonText()?.let {
            layout.setSaveAndExitText(it)
        }
        cache?.let { layout.updateFromCache(it) }

        val text = ConsentTextProvider

        // Footer link labels are looked up by key through ConsentTextProvider, and the screen
        // width in dp is passed along with them.
        layout.setFooterTexts(
            text.getText(this, "ConsentManagementVendorsButtonTitle"),
            text.getText(this, "ConsentManagementStoredData"),
            text.getText(this, "ConsentManagementFeaturesButtonTitle"),
            text.getText(this, "ConsentManagementSPPurposesButtonTitle"),
            metricsWidth / density)

        // Image source, resize sizes and paddings are all passed as the strings returned for these
        // keys, so the layout is left to interpret them.
        layout.setCloseButtonImage(
                text.getText(this, "CloseSrcImage"),
                text.getText(this, "CloseResizeWidth"),
                text.getText(this, "CloseResizeHeight"))

        layout.setCloseButtonPadding(
                text.getText(this, "ClosePaddingTop"),
                text.getText(this, "ClosePaddingBottom"),
                text.getText(this, "ClosePaddingEnd"),
                text.getText(this, "ClosePaddingStart"))

        layout.setCloseButtonListener(this)
        // The close button is shown only when closeButtonVisibility() returns 1. Any other value
        // hides it, and a null value leaves visibility unchanged.
        cache?.closeButtonVisibility()?.let { layout.setCloseButtonVisibility(it==1) }

        val theme = ThemeConfig

        // Each color is looked up by key, with a ThemeConfig value as the last argument.
        // buttonsTextColor and containersBackground both pass primaryColor, while
        // linkSwitchBackground and buttonsBackgroundColor both pass backgroundColor.
        layout.setSecondaryTextColor(text.getColorString(this, true, "buttonsTextColor",
                theme.primaryColor()))

        layout.setPrimaryTextColor(text.getColorString(this, true, "textColor",
                theme.textColor()))

        layout.setSecondaryBackgroundColor(text.getColorString(this, true, "linkSwitchBackground",
                theme.backgroundColor()))

        layout.setButtonsBackgroundColor(text.getColorString(this, true, "buttonsBackgroundColor",
                theme.backgroundColor()))

        layout.setPrimaryBackgroundColor(text.getColorString(this, true, "containersBackground",
                theme.primaryColor()))
    }

    private fun applyMainStyle(metricsWidth: Int, density: Float) {
        // Any exception while setting up the adapters is swallowed, so the remaining layout steps
        // still run.
        try {
            val text = ConsentTextProvider
            val theme = ThemeConfig
            layout.setupRecyclerAdapters(
                    text.getColorString(this, true, "textColor", theme.textColor()),
                    text.getColorString(this, true, "linkSwitchBackground", theme.backgroundColor()),
                    metricsWidth/density)
        } catch (ignore: Exception) {
            //ignore
        }
    }

    private fun applyContainerLayout() {
        val cache = CacheManager.getInstance(this)
        // Width and height change only when the cache returns them, but margins are always zeroed.
        // If the params are not RelativeLayout.LayoutParams, the cast throws and this whole block
        // is skipped.
        try {
            val containerWidth = CacheManager.getInstance(this)?.containerWidth()
            val containerHeight = CacheManager.getInstance(this)?.containerHeight()
            val layoutParams = layout.layoutParams as RelativeLayout.LayoutParams
            containerHeight?.let { layoutParams.height = containerHeight }
            containerWidth?.let { layoutParams.width = containerWidth }
            layoutParams.setMargins(0, 0, 0, 0)
        } catch (e: Exception) {
            //ignore
        }
        // The background gets its own try, so a failure here does not undo the size step above,
        // and a failure in the size step does not stop this one.
        cache?.let {
            try {
                layout.setBackgroundResource(it.backgroundResource())
            } catch (ignore: Exception) {}
        }
    }

    private fun applyVendorData(metricsWidth: Int, density: Float) {
        val cache = CacheManager.getInstance(this)
        val widthDP = metricsWidth/density
        // Title and body are passed even when the cache is null, in which case both values are
        // null.
        layout.setTitleText(cache?.title(), widthDP)
        layout.setBodySection(cache?.body(), widthDP)
        // A null cache or a null purposeSections() result throws NullPointerException here. The
        // catch in onCreate turns that into finish(), so the dialog never opens without this data.
        layout.setData(cache?.purposeSections()!!)
    }

    private fun openFeaturesActivity() {
        val intent = Intent(this, FeaturesActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    private fun openSpecialPurposesActivity() {
        val intent = Intent(this, SPPurposesActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    private fun openVendorsActivity(id: String?) {
        // This screen is started for a result under VENDOR_REQUEST_CODE, but onActivityResult acts
        // only on MANAGE_PERSONAL_DATA_REQUEST_CODE.
        val intent = Intent(this, VendorsActivity::class.java)

        if (id != null) {
            intent.putExtra("vendor_id_extra", id)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(intent, VENDOR_REQUEST_CODE)
    }

    private fun reloadConsentData() {
        // clear() empties the existing list objects in place, so any reference taken earlier from
        // a getter becomes empty too, and loadConsentData then assigns new references.
        clearCachedLists()
        loadConsentData()
    }

    /**
     * On the first run every field is still null, so nothing is cleared and the lists stay null
     * until loadConsentData assigns them.
     */
    private fun clearCachedLists() {
        if (CMPActivity.consentedVendors != null) {
            CMPActivity.consentedVendors?.clear()
        }
        if (CMPActivity.additionalConsentProviders != null) {
            CMPActivity.additionalConsentProviders?.clear()
        }
        if (CMPActivity.consentedSpecialFeatures != null) {
            CMPActivity.consentedSpecialFeatures?.clear()
        }
        if (CMPActivity.consentedFeatures != null) {
            CMPActivity.consentedFeatures?.clear()
        }
        if (CMPActivity.externalVendors != null) {
            CMPActivity.externalVendors?.clear()
        }
        if (CMPActivity.consentedSpecialPurposes != null) {
            CMPActivity.consentedSpecialPurposes?.clear()
        }
        if (CMPActivity.consentedPurposes != null) {
            CMPActivity.consentedPurposes?.clear()
        }
        if (CMPActivity.purposeVendors != null) {
            CMPActivity.purposeVendors?.clear()
        }
        if (CMPActivity.legIntFeatures != null) {
            CMPActivity.legIntFeatures?.clear()
        }
        if (CMPActivity.allFeatures != null) {
            CMPActivity.allFeatures?.clear()
        }
        if (CMPActivity.legitimateInterestVendors != null) {
            CMPActivity.legitimateInterestVendors?.clear()
        }
    }

    private fun loadConsentData() {
        // Branches on consentMode(). A value of 2 decodes the stored TC string from the default
        // SharedPreferences. A value of 3 copies the full lists from the cache. Any other value
        // resets every list to empty. legitimateInterestVendors and allFeatures are recomputed
        // from the cache after every branch.
        if (CacheManager.getInstance(this)?.consentMode() == 2) {
            val consentPrefs = PreferenceManager.getDefaultSharedPreferences(this)

            // With no stored TC string, or when decode returns null, no loader runs. The lists
            // keep what clearCachedLists left, which is empty lists or, on a first run, null.
            consentPrefs.getString("IABTCF_TCString", null)?.let { tcString ->
                TcStringDecoder.decode(tcString)?.also {
                    // Each loader replaces its list with a new ArrayList before filling it.
                    // loadExternalVendors and loadAdditionalConsentProviders read
                    // SharedPreferences rather than the decoded data.
                    loadConsentedVendors(it)
                    loadPurposeVendors(it)
                    loadConsentedSpecialFeatures(it)
                    loadConsentedFeatures(it)
                    loadLegIntFeatures(it)
                    loadExternalVendors()
                    loadAdditionalConsentProviders()
                    loadPurposes(it)
                }
            }
        } else {
            val cache = CacheManager.getInstance(this)
            if (cache?.consentMode() == 3) {
                // In mode 3 these lists are the references the cache returns and are not copied
                // here, so all of them are null when getInstance returns null.
                consentedVendors = CacheManager.getInstance(this)?.iabVendors()
                consentedFeatures = CacheManager.getInstance(this)?.iabPurposes()
                consentedSpecialFeatures = CacheManager.getInstance(this)?.specialFeatures()

                purposeVendors = VendorUtils.getPurposeVendors(
                        CacheManager.getInstance(this)?.iabVendors(),
                        CacheManager.getInstance(this)?.iabPurposes()
                )

                legIntFeatures = VendorUtils.getLegIntFeatures(
                        CacheManager.getInstance(this)?.iabPurposes())

                additionalConsentProviders = CacheManager.getInstance(this)?.additionalConsentProviders()
                externalVendors = CacheManager.getInstance(this)?.externalVendors()
                // A null externalPurposes() result is replaced by an empty list before it is
                // handed to VendorUtils.
                consentedPurposes = VendorUtils.getConsentedPurposes(
                        CacheManager.getInstance(this)?.externalPurposes() ?: ArrayList()
                )
                consentedSpecialPurposes = VendorUtils.getConsentedSpecialPurposes(
                        CacheManager.getInstance(this)?.externalPurposes() ?: ArrayList()
                )
            } else {
                // Any mode other than 2 or 3 leaves every one of these lists empty but not null.
                consentedVendors = ArrayList()
                consentedFeatures = ArrayList()
                consentedSpecialFeatures = ArrayList()
                externalVendors = ArrayList()
                additionalConsentProviders = ArrayList()
                purposeVendors = ArrayList()
                legIntFeatures = ArrayList()
                consentedPurposes = ArrayList()
                consentedSpecialPurposes = ArrayList()
            }
        }

        // These two lists are rebuilt from the cache in every mode, including mode 2 when no TC
        // string is stored.
        legitimateInterestVendors = VendorUtils.getPurposeVendors(
                CacheManager.getInstance(this)?.iabVendors(),
                CacheManager.getInstance(this)?.iabPurposes()
        )

        allFeatures = VendorUtils.getLegIntFeatures(
                CacheManager.getInstance(this)?.iabPurposes())
    }

    private fun loadExternalVendors() {
        val consentPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        val rawVendors = consentPrefs.getString("IABTCF_Madvertise_ExternalVendors", null)

        externalVendors = ArrayList()

        // A missing or empty value leaves externalVendors as an empty list. Malformed JSON makes
        // the JSONArray constructor throw, which onCreate turns into finish().
        if (rawVendors == null || rawVendors.isEmpty()) { return }
        JSONArray(rawVendors).also {
            for (i in 0 until it.length()) {
                // Every element must be a JSON object, because the cast throws for any other
                // element, including a JSON null.
                if (it.get(i) != null) {
                    externalVendors?.add(ExternalVendor(it.get(i) as JSONObject))
                }
            }
        }
    }

    private fun loadAdditionalConsentProviders() {
        additionalConsentProviders = ArrayList()
        // A missing value leaves the list empty. A one-character value makes substring(2) throw,
        // which onCreate turns into finish().
        PreferenceManager.getDefaultSharedPreferences(this).getString("IABTCF_AddtlConsent", null)?.apply {
            if (isNotEmpty()) {
                // The first two characters are skipped and the rest is split on dots. For example,
                // "1~7.35" leaves "7.35", which gives tokens 7 and 35. Each token is compared by
                // id against additionalConsentProviders(), and a token that is not an integer
                // throws NumberFormatException.
                StringTokenizer(this.substring(2), ".").also {
                    while (it.hasMoreTokens()) {
                        val token = it.nextToken()
                        val providerList = CacheManager.getInstance(this@CMPActivity)?.additionalConsentProviders()
                        // A null cache gives a size of 0, so the token matches nothing. A token
                        // that appears twice adds the matching provider twice.
                        for (i in 0 until (providerList?.size ?: 0)) {
                            if (providerList!![i].id() == token.toInt()) {
                                additionalConsentProviders?.add(providerList[i])
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entries map by id to fixed positions: ids 1 and 2 take the first two external purposes, ids
     * 3 to 5 take the first three special purposes, and other ids are ignored. For example, ids 1
     * and 4 give consentedPurposes [purposeList[0]] and consentedSpecialPurposes
     * [specialPurposeList[1]]. A shorter list than an id needs throws IndexOutOfBoundsException.
     */
    private fun loadPurposes(tcData: TcStringData?) {
        consentedPurposes = ArrayList()
        consentedSpecialPurposes = ArrayList()
        val purposeList = VendorUtils.getConsentedPurposes(
                CacheManager.getInstance(this)?.externalPurposes() ?: ArrayList())
        val specialPurposeList = VendorUtils.getConsentedSpecialPurposes(
                CacheManager.getInstance(this)?.externalPurposes() ?: ArrayList())

        tcData?.getPurposeEntries()?.forEach {
            when (it.id) {
                1 -> consentedPurposes?.add(purposeList[0])
                2 -> consentedPurposes?.add(purposeList[1])
                3 -> consentedSpecialPurposes?.add(specialPurposeList[0])
                4 -> consentedSpecialPurposes?.add(specialPurposeList[1])
                5 -> consentedSpecialPurposes?.add(specialPurposeList[2])
            }
        }
    }

    /**
     * Each decoded id is looked up as a string in iabVendors(). Ids not found (index -1) are
     * skipped, so only known vendors are kept, in TC-string order.
     */
    private fun loadConsentedVendors(tcData: TcStringData?) {
        consentedVendors = ArrayList()
        tcData?.getVendorIds()?.getIds()?.forEach {
            val vendors = CacheManager.getInstance(this)?.iabVendors()
            if (vendors != null) {
                // The numeric id is passed as its decimal string, so 755 is looked up as "755".
                val index = VendorUtils.indexOfVendor(vendors, it.toString())
                if (index != -1) {
                    consentedVendors?.add(vendors[index])
                }
            }
        }
    }

    /**
     * Purpose ids from the TC data are looked up as ids in the list that getPurposeVendors builds
     * from iabVendors() and iabPurposes(), and that list is rebuilt for each id.
     */
    private fun loadPurposeVendors(tcData: TcStringData?) {
        purposeVendors = ArrayList()
        tcData?.getPurposeIds()?.getIds()?.forEach {
            val allPurposeVendors = VendorUtils.getPurposeVendors(
                    CacheManager.getInstance(this)?.iabVendors(),
                    CacheManager.getInstance(this)?.iabPurposes()
            )

            if (allPurposeVendors != null) {
                val index = VendorUtils.indexOfVendor(allPurposeVendors, it.toString())
                if (index != -1) {
                    purposeVendors?.add(allPurposeVendors[index])
                }
            }
        }
    }

    private fun loadConsentedSpecialFeatures(tcData: TcStringData?) {
        consentedSpecialFeatures = ArrayList()
        // Special-feature ids are matched with indexOfSpecialFeature against specialFeatures();
        // ids without a match are dropped.
        tcData?.getSpecialFeatureIds()?.getIds()?.forEach {
            val specialFeatures = CacheManager.getInstance(this)?.specialFeatures()
            if (specialFeatures != null) {
                val index = VendorUtils.indexOfSpecialFeature(specialFeatures, it.toString())
                if (index != -1) {
                    consentedSpecialFeatures?.add(specialFeatures[index])
                }
            }
        }
    }

    private fun loadConsentedFeatures(tcData: TcStringData?) {
        consentedFeatures = ArrayList()
        // Feature ids are matched against the full iabPurposes() list, which holds the type
        // aliased as Feature here.
        tcData?.getFeatureIds()?.getIds()?.forEach {
            val features =  CacheManager.getInstance(this)?.iabPurposes()
            if (features != null) {
                val index = VendorUtils.indexOfFeature(features, it.toString())
                if (index != -1) {
                    consentedFeatures?.add(features[index])
                }
            }
        }
    }

    /**
     * Legitimate-interest feature ids are matched only against the subset that getLegIntFeatures
     * derives from iabPurposes().
     */
    private fun loadLegIntFeatures(tcData: TcStringData?) {
        legIntFeatures = ArrayList()
        // When the TC data has no legitimate-interest feature ids, legIntFeatures stays as the
        // empty list assigned above.
        tcData?.getLegIntFeatureIds()?.getIds()?.forEach {
            val features = VendorUtils.getLegIntFeatures(
                    CacheManager.getInstance(this)?.iabPurposes())
            if (features != null) {
                val index = VendorUtils.indexOfFeature(features, it.toString())
                if (index != -1) {
                    legIntFeatures?.add(features[index])
                }
            }
        }
    }

    companion object {

        /**
         * Request codes for startActivityForResult; only MANAGE_PERSONAL_DATA_REQUEST_CODE is
         * checked when a result comes back.
         */
        private const val MANAGE_PERSONAL_DATA_REQUEST_CODE = 633
        private const val VENDOR_REQUEST_CODE = 533

        /**
         * These lists live in the companion, so they outlive any single activity instance and are
         * shared with the other consent screens through the getters. Each stays null until the
         * first load assigns it.
         */
        private var consentedVendors: ArrayList<IabPurpose>? = null
        private var consentedSpecialFeatures: ArrayList<SpecialFeature>? = null

        private var purposeVendors: ArrayList<IabPurpose>? = null
        private var legitimateInterestVendors: ArrayList<IabPurpose>? = null

        private var consentedFeatures: ArrayList<Feature>? = null

        private var consentedSpecialPurposes: ArrayList<ExternalPurpose>? = null

        private var consentedPurposes: ArrayList<ExternalPurpose>? = null

        private var externalVendors: ArrayList<ExternalVendor>? = null

        private var additionalConsentProviders: ArrayList<AdditionalConsentProvider>? = null
        private var legIntFeatures: ArrayList<Feature>? = null
        private var allFeatures: ArrayList<Feature>? = null

        /**
         * The getters return the stored reference itself, so the caller's list is emptied by the
         * next reloadConsentData.
         */
        fun getExternalVendors(): ArrayList<ExternalVendor>? {
            return externalVendors
        }

        fun getAdditionalConsentProviders(): ArrayList<AdditionalConsentProvider>? {
            return additionalConsentProviders
        }

        fun getConsentedSpecialPurposes(): ArrayList<ExternalPurpose>? {
            return consentedSpecialPurposes
        }

        fun getPurposeVendors(): ArrayList<IabPurpose>? {
            return purposeVendors
        }

        fun getLegitimateInterestVendors(): ArrayList<IabPurpose>? {
            return legitimateInterestVendors
        }

        fun getConsentedPurposes(): ArrayList<ExternalPurpose>? {
            return consentedPurposes
        }

        fun getConsentedVendors(): ArrayList<IabPurpose>? {
            return consentedVendors
        }

        fun getConsentedSpecialFeatures(): ArrayList<SpecialFeature>? {
            return consentedSpecialFeatures
        }

        fun getConsentedFeatures(): ArrayList<Feature>? {
            return consentedFeatures
        }

        fun getLegIntFeatures(): ArrayList<Feature>? {
            return legIntFeatures
        }

        fun getAllFeatures(): ArrayList<Feature>? {
            return allFeatures
        }

        /**
         * The list passed in becomes the stored reference, so the next clearCachedLists clears it
         * in place before loadConsentData replaces it.
         */
        fun setAdditionalConsentProviders(providers: ArrayList<AdditionalConsentProvider>?) {
            additionalConsentProviders = providers
        }
    }
}
