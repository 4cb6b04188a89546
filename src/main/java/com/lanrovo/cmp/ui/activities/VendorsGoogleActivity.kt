/*
 * Shows the cached additional consent providers in a scrolling list, with buttons to accept or
 * reject all of them and a detail dialog for each provider. onCreate sets the layout, then
 * loadVendors builds the adapter, then setupButtons binds the buttons. The buttons act through the
 * shared adapter field, and tapping a row goes through showVendorDetails to showVendorDialog.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cmp.sdk.core.LayoutIds
import cmp.sdk.core.ViewIds
import cmp.sdk.core.adapters.VendorAdapter
import cmp.sdk.core.theme.ThemeConfig
import cmp.sdk.core.listeners.VendorListener
import cmp.sdk.core.storage.CacheManager
import cmp.sdk.core.models.AdditionalConsentProvider
import cmp.sdk.core.ui.dialogs.VendorDetailDialog
import cmp.sdk.core.utils.ConsentTextProvider

class VendorsGoogleActivity : Activity() {
    private var vendors: List<AdditionalConsentProvider>? = null
    private var adapter: VendorAdapter? = null
    private fun loadVendors() {
        // If the cache lookup throws, an empty list is used. If getInstance returns null, vendors
        // stays null instead.
        vendors = try {
            CacheManager.getInstance(this)?.additionalConsentProviders()
        } catch (exception: Exception) {
            ArrayList()
        }
        val vendorsOutList = findViewById<RecyclerView>(ViewIds.vendorsOutList)
        vendorsOutList.layoutManager = LinearLayoutManager(this)
        // When vendors is null, no adapter is built, so the list stays empty and both buttons do
        // nothing.
        adapter = vendors?.let {
            VendorAdapter(it, object : VendorListener<AdditionalConsentProvider?> {
                    override fun onItemSelected(vendor: AdditionalConsentProvider?) {
                        vendor?.let { showVendorDetails(it) }
                    }
                },
                ConsentTextProvider.getColorString(this, true, "linkSwitchBackground",
                ThemeConfig.defaultLinkColor()))
        }
        vendorsOutList.adapter = adapter
    }

    private fun setupButtons() {
        val title = findViewById<TextView>(ViewIds.title)
        val acceptAll = findViewById<TextView>(ViewIds.acceptAll)
        val rejectAll = findViewById<TextView>(ViewIds.rejectAll)
        title.text = ConsentTextProvider.getText(this, "VendorListGoogleAdsLabel")
        title.isAllCaps = true
        val theme = ThemeConfig
        acceptAll.text = ConsentTextProvider.getText(this, "ConsentManagementAcceptAllButtonTitle")
        // Both buttons get the same link color. Color.parseColor throws IllegalArgumentException
        // if the returned string is not a color format it accepts.
        acceptAll.setTextColor(Color.parseColor(ConsentTextProvider.getColorString(this, true, "linkSwitchBackground", theme.defaultLinkColor())))
        // The adapter field is read at click time, so a null adapter makes the click a no-op.
        acceptAll.setOnClickListener { adapter?.acceptAll() }
        rejectAll.text = ConsentTextProvider.getText(this, "ConsentManagementRejectAllButtonTitle")
        rejectAll.setTextColor(Color.parseColor(ConsentTextProvider.getColorString(this, true, "linkSwitchBackground", theme.defaultLinkColor())))
        rejectAll.setOnClickListener { adapter?.rejectAll() }
    }

    private fun showVendorDetails(vendor: AdditionalConsentProvider) {
        // The label and the policy are joined by " :". For example, "Policy" and "x" give "Policy
        // :x". An empty policy stays empty, so that no dialog opens without one.
        val policy = vendor.policyUrl()
        showVendorDialog(vendor.name(), if (policy == "") "" else ConsentTextProvider.getText(this, "VendorDetailPolicy") + " :" + policy)
    }

    private fun showVendorDialog(vendorName: String, policyText: String) {
        // A dialog opens only when both the name and the policy text are non-empty. Otherwise the
        // tap shows nothing.
        if (vendorName != "" && policyText != "") {
            VendorDetailDialog(this, vendorName, policyText).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before loadVendors and setupButtons, because both look up views from this
        // layout.
        setContentView(LayoutIds.vendorsGoogle)
        loadVendors()
        setupButtons()
    }
}
