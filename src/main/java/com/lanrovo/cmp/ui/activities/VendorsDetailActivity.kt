/*
 * Shows one vendor's details: its name, the purposes, special purposes, features and special
 * features it declares, a privacy policy link and, for one named vendor, a link to
 * VendorsGoogleActivity. onCreate reads the vendor id from the intent and looks it up first among
 * IAB vendors, then among external vendors. It stores the match in vendor or fakeVendor, and if
 * neither list matches, the screen finishes. Each list is built by filtering a cached master list
 * down to the ids the vendor declares, so an external vendor, which sets only fakeVendor, gets
 * null or empty lists. The Google link check reads the title, so setUpTitle must run before
 * setUpGoogleAdsLink.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cmp.sdk.core.LayoutIds
import cmp.sdk.core.ViewIds
import cmp.sdk.core.adapters.FeaturesAdapter
import cmp.sdk.core.adapters.SpecialFeaturesAdapter
import cmp.sdk.core.adapters.VendorPurposesAdapter
import cmp.sdk.core.adapters.VendorSpecialPurposesAdapter
import cmp.sdk.core.listeners.VendorListener
import cmp.sdk.core.storage.CacheManager
import cmp.sdk.core.models.ExternalVendor
import cmp.sdk.core.models.Feature
import cmp.sdk.core.models.IabFeature
import cmp.sdk.core.models.IabPurpose
import cmp.sdk.core.models.SpecialFeature
import cmp.sdk.core.ui.dialogs.VendorDetailDialog
import cmp.sdk.core.utils.ConsentTextProvider

/**
 * Vendor detail activity
 */
class VendorsDetailActivity : Activity() {

    /**
     * Once readVendorIdExtra returns false, exactly one of vendor and fakeVendor is set;
     * setUpTitle and setUpPolicyLink depend on that.
     */
    private var vendor: Feature? = null
    private var fakeVendor: ExternalVendor? = null

    /**
     * These three labels go to the adapters: the empty-fields text to all four lists, and the
     * accepted and denied texts to the two purpose lists.
     */
    private val emptyFieldsLabel: String = ConsentTextProvider.getText(this, "VendorEmptyFields")
    private val deniedLabel: String = ConsentTextProvider.getText(this, "VendorPurposeDenied")
    private val acceptedLabel: String = ConsentTextProvider.getText(this, "VendorPurposeAccepted")

    /**
     * Returns true when the screen must stop: a missing extras bundle, a missing id, or no
     * matching vendor. false means a vendor was found.
     */
    private fun readVendorIdExtra(): Boolean {
        val extras = intent.extras ?: run {
            finish()
            return true
        }
        // -1 is the default when the extra is absent and is treated as no id.
        val vendorId = extras.getInt("vendor_detail_id_extra", -1)

        if (vendorId == -1) {
            finish()
            return true
        }

        return findVendorById(vendorId)
    }

    private fun createPurposeDialogListener() = object : VendorListener<IabPurpose> {

        // A dialog opens only when both the item and its name are non-null; the same listener
        // serves both purpose lists.
        override fun onItemSelected(item: IabPurpose?) {
            (item?.let { iabPurpose ->
                iabPurpose.name()?.let { purposeName ->
                    VendorDetailDialog(
                        this@VendorsDetailActivity,
                        purposeName,
                        iabPurpose.description()
                    )
                }
            })?.show()
        }
    }

    private fun loadFeatures(): List<IabFeature>? {
        var vendorFeatures: List<IabFeature>? = null
        try {
            val features = CacheManager.getInstance(this)?.features()
            val foundFeatures = ArrayList<IabFeature>()
            for (i in features!!.indices) {
                // Keeps the master-list order: cached features with ids 1, 2 and 3 and a vendor
                // declaring 3 and 1 give [1, 3]. A null cache, a null features list or a null
                // vendor throws, and the method then returns null.
                if (vendor!!.featureIds().contains(features[i].id())) {
                    foundFeatures.add(features[i])
                }
            }
            vendorFeatures = foundFeatures
        } catch (e: Exception) {
            // do nothing
        }
        return vendorFeatures
    }

    private fun loadPurposes(): List<IabPurpose>? {
        var vendorPurposes: List<IabPurpose>? = null
        try {
            val purposes = CacheManager.getInstance(this)?.iabPurposes()
            val foundPurposes = ArrayList<IabPurpose>()
            // A null cached list skips the loop and returns an empty list rather than null; only
            // an exception, such as one from a null vendor, yields null.
            purposes?.indices?.forEach { i ->
                if (vendor!!.purposeIds().contains(purposes[i].id())) {
                    foundPurposes.add(purposes[i])
                }
            }
            vendorPurposes = foundPurposes
        } catch (e: Exception) {
            // do nothing
        }

        return vendorPurposes
    }

    private fun loadSpecialFeatures(): List<SpecialFeature>? {
        var vendorSpecialFeatures: MutableList<SpecialFeature>? = null
        try {
            val specialFeatures = CacheManager.getInstance(this)?.specialFeatures()
            val foundSpecialFeatures = ArrayList<SpecialFeature>()
            for (i in specialFeatures!!.indices) {
                if (vendor!!.specialFeatureIds().contains(specialFeatures[i].id())) {
                    foundSpecialFeatures.add(specialFeatures[i])
                }
            }
            vendorSpecialFeatures = foundSpecialFeatures
        } catch (e: Exception) {
            // do nothing
        }
        return vendorSpecialFeatures
    }

    private fun loadSpecialPurposes(): List<IabPurpose>? {
        var vendorPurposes: List<IabPurpose>? = null
        try {
            val purposes = CacheManager.getInstance(this)?.specialPurposes()
            val foundPurposes = ArrayList<IabPurpose>()
            // As in loadPurposes, a null cached list gives an empty result, not null.
            purposes?.indices?.forEach { i ->
                if (vendor!!.specialPurposeIds().contains(purposes[i].id())) {
                    foundPurposes.add(purposes[i])
                }
            }
            vendorPurposes = foundPurposes
        } catch (e: Exception) {
            // do nothing
        }

        return vendorPurposes
    }

    private fun findVendorById(vendorId: Int): Boolean {
        try {
            val vendors = CacheManager.getInstance(this)?.iabVendors()
            // IAB vendors are searched first, so when an id is in both lists the IAB vendor wins;
            // within each list the first match is taken.
            for (i in 0 until (vendors?.size ?: 0)) {
                if (vendors?.get(i)?.id() == vendorId) {
                    vendor = vendors[i]
                    // Returning false means found, which lets onCreate go on building the screen.
                    return false
                }
            }
            val externalVendors = CacheManager.getInstance(this)?.externalVendors()
            for (i in 0 until (externalVendors?.size ?: 0)) {
                if (externalVendors?.get(i)?.id() == vendorId) {
                    fakeVendor = externalVendors[i]
                    return false
                }
            }
        } catch (e: Exception) {
            finish()
            return true
        }

        // With no match in either list, true makes onCreate finish.
        return true
    }

    private fun setUpFeaturesList() {
        val featuresList = findViewById<RecyclerView>(ViewIds.vendorDetailFeatures)
        featuresList.layoutManager = LinearLayoutManager(this)
        featuresList.adapter = FeaturesAdapter(emptyFieldsLabel, loadFeatures())
    }

    private fun setUpGoogleAdsLink() {
        val title = findViewById<TextView>(ViewIds.vendorDetailTitle)
        val labelGoogle = findViewById<TextView>(ViewIds.vendorAdvertising)
        // The check needs an exact match on the title text set by setUpTitle; only then is the
        // link shown and clickable.
        if (title.text == "Google Advertising Products") {
            labelGoogle.visibility = View.VISIBLE
            labelGoogle.text = ConsentTextProvider.getText(this, "VendorListGoogleAdsShow")
            findViewById<View>(ViewIds.vendorAdvertising).setOnClickListener {
                startActivity(
                    Intent(
                        this@VendorsDetailActivity,
                        VendorsGoogleActivity::class.java
                    )
                )
            }
        }
    }

    private fun setUpPolicyLink() {
        findViewById<TextView>(ViewIds.policyLink).text =
            ConsentTextProvider.getText(this, "VendorDetailPolicy")
        findViewById<View>(ViewIds.policyLink).setOnClickListener {
            // The URL is read at click time from whichever vendor was found.
            val policyUrl = if (vendor != null) vendor!!.policyUrl() else fakeVendor!!.policyUrl()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl)))
        }
    }

    private fun setUpPurposesList() {
        val purposeList = findViewById<RecyclerView>(ViewIds.vendorDetailPurposes)
        purposeList.layoutManager = LinearLayoutManager(this)
        purposeList.adapter =
            VendorPurposesAdapter(acceptedLabel, deniedLabel, emptyFieldsLabel,
                loadPurposes(), createPurposeDialogListener())
    }

    private fun setUpSpecialFeaturesList() {
        val specialList = findViewById<RecyclerView>(ViewIds.vendorDetailSpFeatures)
        specialList.layoutManager = LinearLayoutManager(this)
        specialList.adapter = SpecialFeaturesAdapter(emptyFieldsLabel, loadSpecialFeatures())
    }

    private fun setUpSpecialPurposesList() {
        val specialsList = findViewById<RecyclerView>(ViewIds.vendorDetailPurposesSp)
        specialsList.layoutManager = LinearLayoutManager(this)
        specialsList.adapter = VendorSpecialPurposesAdapter(acceptedLabel, deniedLabel,
            emptyFieldsLabel, loadSpecialPurposes(), createPurposeDialogListener())
    }

    private fun setUpHeaderLabels() {
        findViewById<TextView>(ViewIds.purposesLabel).text =
            ConsentTextProvider.getText(this, "VendorDetailPurposes")
        findViewById<TextView>(ViewIds.featuresLabel).text =
            ConsentTextProvider.getText(this, "VendorDetailFeatures")
        findViewById<TextView>(ViewIds.spPurposesLabel).text =
            ConsentTextProvider.getText(this, "VendorDetailSPPurposes")
        findViewById<TextView>(ViewIds.spFeaturesLabel).text =
            ConsentTextProvider.getText(this, "VendorDetailSPFeatures")
    }

    private fun setUpTitle() {
        val title = findViewById<TextView>(ViewIds.vendorDetailTitle)
        // let returns Unit after the assignment, so run executes only when vendor is null.
        vendor?.let {
            title.text = it.name()
        } ?: run {
            title.text = fakeVendor!!.name()
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.vendorDetail)

        // Stops before any view setup when no vendor was found, since the setup steps use vendor
        // or fakeVendor with !!.
        if (readVendorIdExtra()) {
            finish()
            return
        }

        setUpHeaderLabels()
        setUpTitle()
        setUpPurposesList()
        setUpSpecialPurposesList()
        setUpFeaturesList()
        setUpSpecialFeaturesList()
        setUpPolicyLink()
        setUpGoogleAdsLink()
    }
}
