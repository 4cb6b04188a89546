/*
 * Shows the cached special purposes in a vertical list under a localized title. onCreate sets the
 * layout and title, then loads the purposes before building the list, because the adapter is built
 * from that loaded list.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cmp.sdk.core.LayoutIds
import cmp.sdk.core.ViewIds
import cmp.sdk.core.adapters.PurposesAdapter
import cmp.sdk.core.storage.CacheManager
import cmp.sdk.core.models.IabPurpose
import cmp.sdk.core.utils.ConsentTextProvider

internal class SPPurposesActivity : Activity() {

    private var purposes: List<IabPurpose>? = null
    private var purposesAdapter: PurposesAdapter? = null

    private fun setUpPurposesList() {
        val purposesList = findViewById<RecyclerView>(ViewIds.purposesList)
        purposesList.layoutManager = LinearLayoutManager(this)
        // A null purposes list leaves purposesAdapter null, so the RecyclerView gets no adapter
        // and shows no rows.
        purposesAdapter = purposes?.let { PurposesAdapter(it) }
        purposesList.adapter = purposesAdapter
    }

    private fun loadPurposes() {
        try {
            // CacheManager.getInstance may return null, which leaves purposes null. Only an
            // exception closes the screen.
            purposes = CacheManager.getInstance(this)?.specialPurposes()
        } catch (e: Exception) {
            // finish() only schedules the close; onCreate still goes on to set up the list, with
            // purposes left null.
            finish()
        }
    }

    private fun setUpTitle() {
        val title = findViewById<TextView>(ViewIds.spPurposesTitle)
        title.text = ConsentTextProvider.getText(this, "VendorDetailSPPurposes")
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(LayoutIds.spPurposes)

        setUpTitle()
        loadPurposes()
        setUpPurposesList()
    }
}
