/*
 * Shows the IAB features and the special features read from CacheManager, each in its own
 * RecyclerView under a heading from ConsentTextProvider. onCreate sets the layout, writes the
 * title, loads both lists into the nullable fields and only then builds the adapters. That order
 * matters because setupLists reads the fields that loadFeatures fills.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cmp.sdk.core.LayoutIds
import cmp.sdk.core.ViewIds
import cmp.sdk.core.adapters.FeaturesAdapter
import cmp.sdk.core.adapters.SpFeaturesAdapter
import cmp.sdk.core.storage.CacheManager
// This file names the IAB feature Feature.
import cmp.sdk.core.models.IabFeature as Feature
import cmp.sdk.core.models.SpecialFeature
import cmp.sdk.core.utils.ConsentTextProvider

class FeaturesActivity : Activity() {
    private var spFeaturesAdapter: SpFeaturesAdapter? = null
    private var featuresAdapter: FeaturesAdapter? = null

    private var spFeatures: ArrayList<SpecialFeature>? = null
    private var features: List<Feature>? = null

    /**
     * Fills features, then spFeatures, from the cached instance. If either lookup throws, the
     * activity is finished and the rest of this method is skipped. When getInstance returns null,
     * the field simply stays null.
     */
    private fun loadFeatures() {
        try {
            features = CacheManager.getInstance(this)?.features()
        } catch (ex: Exception) {
            finish()
            return
        }

        try {
            spFeatures = CacheManager.getInstance(this)?.specialFeatures()
        } catch (ex: Exception) {
            finish()
            return
        }

    }

    /**
     * Both lists get a vertical LinearLayoutManager. A null list leaves its adapter null, so that
     * RecyclerView gets no adapter and draws no rows.
     */
    private fun setupLists() {
        val labelFeaturesSp = findViewById<TextView>(ViewIds.label_features_sp)
        val labelFeatures = findViewById<TextView>(ViewIds.label_features)
        val listFeatures = findViewById<RecyclerView>(ViewIds.features_list)
        val listSpFeatures = findViewById<RecyclerView>(ViewIds.features_sp_list)

        labelFeaturesSp.text = ConsentTextProvider.getText(this, "VendorDetailSPFeatures")
        labelFeatures.text = ConsentTextProvider.getText(this, "VendorDetailFeatures")

        listFeatures.layoutManager = LinearLayoutManager(this)
        listSpFeatures.layoutManager = LinearLayoutManager(this)
        featuresAdapter = features?.let { FeaturesAdapter(it) }
        spFeaturesAdapter = spFeatures?.let { SpFeaturesAdapter(it) }
        listSpFeatures.adapter = spFeaturesAdapter
        listFeatures.adapter = featuresAdapter
    }

    /**
     * Joins the two section headings with a slash: for heading texts A and B, the title reads "A /
     * B", with features first and special features second.
     */
    private fun updateTitle() {
        val title = findViewById<TextView>(ViewIds.title)
        title.text =
                (ConsentTextProvider.getText(this, "VendorDetailFeatures") + " / " +
                        ConsentTextProvider.getText(this, "VendorDetailSPFeatures"))
    }

    /**
     * setContentView must run first because every later step looks views up by id. setupLists must
     * follow loadFeatures because it builds adapters from the loaded fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_features)
        updateTitle()
        loadFeatures()
        setupLists()
    }

}
