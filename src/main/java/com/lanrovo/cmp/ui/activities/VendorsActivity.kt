/*
 * Lists the IAB vendors and the external vendors from the consent cache in two vertical lists,
 * with accept-all and reject-all buttons that act on both lists. onCreate loads the vendors, then
 * the external vendors and additional consent providers, and builds both adapters from those
 * fields. It then wires the buttons and finally opens a vendor's detail if the launching intent
 * names one. Tapping a row in either list passes that row's id to launchVendorDetail, which starts
 * VendorsDetailActivity. Most load failures fall back to empty or unsorted lists instead of
 * closing the screen.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cmp.sdk.core.LayoutIds
import cmp.sdk.core.ViewIds
import cmp.sdk.core.adapters.FakeVendorsAdapter
import cmp.sdk.core.adapters.VendorsAdapter
import cmp.sdk.core.theme.ThemeConfig
import cmp.sdk.core.listeners.VendorListener
import cmp.sdk.core.storage.CacheManager
import cmp.sdk.core.models.AdditionalConsentProvider
import cmp.sdk.core.models.ExternalVendor
import cmp.sdk.core.models.Feature
import cmp.sdk.core.utils.ConsentTextProvider
import cmp.sdk.core.utils.comparators.ExternalVendorComparator
import cmp.sdk.core.utils.comparators.FeatureComparator
import java.util.Collections

internal class VendorsActivity : Activity() {

    private var vendorsAdapter: VendorsAdapter? = null
    private var fakeVendorsAdapter: FakeVendorsAdapter? = null
    private var vendors: ArrayList<Feature>? = null
    private var fakeVendors: List<ExternalVendor>? = null
    private var providers: List<AdditionalConsentProvider>? = null

    /**
     * Both listeners here ignore a null selection and otherwise open the detail screen for the
     * row's id.
     */
    private fun createVendorListener(): VendorListener<Feature> {
        return object : VendorListener<Feature> {
            override fun onItemSelected(item: Feature?) {
                item?.let { launchVendorDetail(it.id()) }
            }
        }
    }

    private fun createFakeVendorListener(): VendorListener<ExternalVendor> {
        return object : VendorListener<ExternalVendor> {
            override fun onItemSelected(item: ExternalVendor?) {
                item?.let { launchVendorDetail(it.id()) }
            }
        }
    }

    private fun loadVendors() {
        try {
            vendors = CacheManager.getInstance(this)?.iabVendors()
        } catch (e: Exception) {
            // On a load failure the screen is marked to close and the sort is skipped, but
            // onCreate still builds the rest of the screen.
            finish()
            return
        }
        try {
            // Sorting happens only when the cached setting is true. A missing cache, or a setting
            // that is null or not a Boolean, makes the cast throw, and the catch leaves the list
            // in cache order. A null vendors list also throws at vendors!! and is handled the same
            // way.
            if (CacheManager.getInstance(this)?.getSetting("VendorListSorted") as Boolean) {
                Collections.sort(vendors!!, FeatureComparator())
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    private fun loadVendorLists() {
        try {
            fakeVendors = CacheManager.getInstance(this)?.externalVendors()
        } catch (e: Exception) {
            // Unlike the IAB vendors, a failure here keeps the screen open with an empty external
            // list.
            fakeVendors = ArrayList()
        }
        try {
            if (CacheManager.getInstance(this)?.getSetting("VendorListSorted") as Boolean) {
                Collections.sort(fakeVendors!!, ExternalVendorComparator())
            }
        } catch (e: Exception) {
            // do nothing
        }
        try {
            // providers is never left null here: a null cache, a null result or any exception all
            // give an empty list, which setUpVendorsList relies on at providers!!.
            providers = CacheManager.getInstance(this)?.additionalConsentProviders() ?: ArrayList()
        } catch (e: Exception) {
            providers = ArrayList()
        }
    }

    private fun openVendorFromIntent() {
        if (intent != null && intent.extras != null) {
            val vendorId = intent.extras!!.getString("vendor_id_extra")
            if (vendorId != null) {
                try {
                    // Integer.valueOf throws for a non-numeric id such as "abc", and the catch
                    // then skips opening any detail.
                    launchVendorDetail(Integer.valueOf(vendorId))
                } catch (e: Exception) {
                    // do nothing
                }

            }
        }
    }

    private fun setUpFakeVendorsList() {
        val labelPartners = findViewById<TextView>(ViewIds.labelVendorsFake)
        labelPartners.text = ConsentTextProvider.getText(this, "ConsentToolPartnersFakeIAB")

        val vendorsList = findViewById<RecyclerView>(ViewIds.vendorsOutList)
        vendorsList.layoutManager = LinearLayoutManager(this)
        fakeVendorsAdapter = if (fakeVendors != null) FakeVendorsAdapter(
            fakeVendors!!,
            createFakeVendorListener(), ConsentTextProvider.getColorString(this,
                true,
                "linkSwitchBackground", ThemeConfig.defaultLinkColor())
        ) else null
        vendorsList.adapter = fakeVendorsAdapter

        // The external partners label is hidden when the list is null or empty; the elvis binds
        // before ==, so a null list counts as size 0.
        if (fakeVendors?.size ?: 0 == 0) labelPartners.visibility = View.GONE
    }

    private fun setUpVendorsList() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val density = resources.displayMetrics.density
        val displayWidth = displayMetrics.widthPixels

        val labelPartners = findViewById<TextView>(ViewIds.labelVendors)
        labelPartners.text = ConsentTextProvider.getText(this, "ConsentToolPartnersIAB")

        val vendorsList = findViewById<RecyclerView>(ViewIds.vendorsList)
        vendorsList.layoutManager = LinearLayoutManager(this)
        // The last argument is the screen width in density-independent pixels, e.g. 1080 px at
        // density 2.625 gives about 411.4. A null vendors list gives no adapter, so the IAB list
        // stays empty.
        vendorsAdapter = if (vendors != null) VendorsAdapter(vendors!!, createVendorListener(),
            providers!!, ConsentTextProvider.getText(this, "LegitimateUses"),
            ConsentTextProvider.getColorString(this, true, "linkSwitchBackground",
                ThemeConfig.defaultLinkColor()), displayWidth / density) else null
        vendorsList.adapter = vendorsAdapter
    }

    private fun setUpButtons() {
        val title = findViewById<TextView>(ViewIds.vendorsTitle)
        val acceptAll = findViewById<TextView>(ViewIds.acceptAll)
        val rejectAll = findViewById<TextView>(ViewIds.rejectAll)

        title.text = ConsentTextProvider.getText(this, "VendorListHeaderTitle")
        acceptAll.text = ConsentTextProvider.getText(this, "ConsentManagementAcceptAllButtonTitle")
        rejectAll.text = ConsentTextProvider.getText(this, "ConsentManagementRejectAllButtonTitle")
        acceptAll.setTextColor(Color.parseColor(ConsentTextProvider.getColorString(this,
            true, "linkSwitchBackground", ThemeConfig.defaultLinkColor())))
        rejectAll.setTextColor(Color.parseColor(ConsentTextProvider.getColorString(this,
            true, "linkSwitchBackground", ThemeConfig.defaultLinkColor())))

        // Each button acts on both lists; the safe calls skip a list that has no adapter.
        acceptAll.setOnClickListener {
            vendorsAdapter?.acceptAll()
            fakeVendorsAdapter?.acceptAll()
        }
        rejectAll.setOnClickListener {
            vendorsAdapter?.rejectAll()
            fakeVendorsAdapter?.rejectAll()
        }
    }

    private fun launchVendorDetail(id: Int) {
        val detailIntent = Intent(this, VendorsDetailActivity::class.java)
        detailIntent.putExtra("vendor_detail_id_extra", id)
        // REORDER_TO_FRONT brings an existing VendorsDetailActivity in the task to the front
        // instead of stacking a second one.
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(detailIntent, 300)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.vendors)

        loadVendors()
        // Both loads must finish before the lists are set up, since the vendor adapter also takes
        // providers.
        loadVendorLists()
        setUpVendorsList()
        setUpFakeVendorsList()

        setUpButtons()

        // Runs last, so the requested vendor's detail opens on top of fully built lists.
        openVendorFromIntent()
    }
}
