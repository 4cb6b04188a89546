// Stand-in for the consent SDK's list adapters (the SDK can't be had): RecyclerView adapters over
// the configuration's entries. The consent lists switch entries in and out of the selection that
// CMPActivity holds (what the dialog stores on save); the detail lists only show them.
package cmp.sdk.core.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cmp.sdk.core.listeners.VendorListener
import cmp.sdk.core.models.AdditionalConsentProvider
import cmp.sdk.core.models.ConsentItem
import cmp.sdk.core.models.ExternalPurpose
import cmp.sdk.core.models.ExternalVendor
import cmp.sdk.core.models.Feature
import cmp.sdk.core.models.IabFeature
import cmp.sdk.core.models.IabPurpose
import cmp.sdk.core.models.SpecialFeature
import com.lanrovo.cmp.ui.activities.CMPActivity
import fr.eltaren.android.FreeTelec.R

/** One row per item (name, then its description), or one row with the empty label. */
open class RowsAdapter<T : ConsentItem>(
    protected val items: List<T>, private val emptyLabel: String? = null,
    private val textColor: String? = null, private val switchColor: String? = null,
    private val maxWidth: Float = 400f
) : RecyclerView.Adapter<RowsAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.cmp_row_name)
        val detail: TextView = view.findViewById(R.id.cmp_row_detail)
        val choice: Switch = view.findViewById(R.id.cmp_row_choice)
        val legInt: Switch = view.findViewById(R.id.cmp_row_legint)
    }

    override fun getItemCount() = if (items.isEmpty() && emptyLabel != null) 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.cmp_row, parent, false))

    override fun onBindViewHolder(row: Row, position: Int) {
        textColor?.let { row.name.setTextColor(Color.parseColor(it)) }
        if (maxWidth < 400) row.name.textSize = 12f
        row.name.setOnClickListener(null)
        for (view in listOf(row.detail, row.choice, row.legInt)) view.visibility = View.GONE
        if (items.isEmpty()) row.name.text = emptyLabel else bind(row, items[position])
    }

    protected open fun bind(row: Row, item: T) = info(row, item)

    protected fun info(row: Row, item: T) {
        row.name.text = item.name()
        detail(row, item.description())
    }

    protected fun detail(row: Row, text: String) {
        row.detail.text = text
        row.detail.visibility = View.VISIBLE
    }

    /** Shows the switch on when the item is in the selection; turning it adds or removes the item. */
    protected fun <E : ConsentItem> choice(switch: Switch, selection: MutableList<E>?, item: E) {
        switch.setOnCheckedChangeListener(null)
        switch.visibility = View.VISIBLE
        switchColor?.let {
            switch.thumbDrawable.setTintList(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(Color.parseColor(it), Color.LTGRAY)))
        }
        switch.isChecked = selection?.any { it.id() == item.id() } == true
        switch.setOnCheckedChangeListener { _, checked ->
            selection?.removeAll { it.id() == item.id() }
            if (checked) selection?.add(item)
        }
    }
}

/** A consent list over one of CMPActivity's selections. */
open class ChoiceAdapter<T : ConsentItem>(
    items: List<T>, textColor: String?, switchColor: String?, maxWidth: Float,
    private val selection: () -> MutableList<T>?, private val listener: VendorListener<in T>? = null,
    emptyLabel: String? = null
) : RowsAdapter<T>(items, emptyLabel, textColor, switchColor, maxWidth) {

    override fun bind(row: Row, item: T) {
        row.name.text = item.name()
        listener?.let { row.name.setOnClickListener { _ -> it.onItemSelected(item) } }
        choice(row.choice, selection(), item)
    }

    open fun acceptAll() {
        selection()?.run { clear(); addAll(items) }
        notifyDataSetChanged()
    }

    open fun rejectAll() {
        selection()?.clear()
        notifyDataSetChanged()
    }
}

/** IAB purposes; those a vendor processes on legitimate interest also get a switch for it. */
class IabPurposesAdapter(
    purposes: List<IabPurpose>, private val vendors: List<Feature>, textColor: String,
    backgroundColor: String, private val legitimateUsesTitle: String, maxWidth: Float
) : ChoiceAdapter<IabPurpose>(purposes, textColor, backgroundColor, maxWidth, { CMPActivity.getConsentedFeatures() }) {
    override fun bind(row: Row, item: IabPurpose) {
        super.bind(row, item)
        if (vendors.any { item.id() in it.legIntPurposeIds() }) {
            row.legInt.text = legitimateUsesTitle
            choice(row.legInt, CMPActivity.getLegIntFeatures(), item)
        }
    }
}

/** Special features: opt-in switches in the dialog, or (label, list) a plain list in a vendor's detail. */
class SpecialFeaturesAdapter private constructor(
    features: List<SpecialFeature>, emptyLabel: String?, textColor: String?, backgroundColor: String?, maxWidth: Float
) : ChoiceAdapter<SpecialFeature>(features, textColor, backgroundColor, maxWidth,
    { CMPActivity.getConsentedSpecialFeatures() }, null, emptyLabel) {
    private val choosing = emptyLabel == null

    constructor(features: List<SpecialFeature>, textColor: String, backgroundColor: String, maxWidth: Float) :
        this(features, null, textColor, backgroundColor, maxWidth)

    constructor(emptyLabel: String, features: List<SpecialFeature>?) : this(features ?: listOf(), emptyLabel, null, null, 400f)

    override fun bind(row: Row, item: SpecialFeature) = if (choosing) super.bind(row, item) else info(row, item)
}

class MngAdapter(purposes: List<ExternalPurpose>, textColor: String, backgroundColor: String, maxWidth: Float) :
    ChoiceAdapter<ExternalPurpose>(purposes, textColor, backgroundColor, maxWidth, { CMPActivity.getConsentedPurposes() })

class ExternalPurposesAdapter(purposes: List<ExternalPurpose>, textColor: String, backgroundColor: String, maxWidth: Float) :
    ChoiceAdapter<ExternalPurpose>(purposes, textColor, backgroundColor, maxWidth, { CMPActivity.getConsentedSpecialPurposes() })

/**
 * IAB vendors, with a legitimate-interest switch for those that rely on it. Accepting or
 * rejecting all also covers Google's additional providers, which come with its ad products.
 */
class VendorsAdapter(
    vendors: ArrayList<Feature>, listener: VendorListener<Feature>,
    private val providers: List<AdditionalConsentProvider>, private val legitimateUsesTitle: String,
    color: String, maxWidth: Float
) : ChoiceAdapter<Feature>(vendors, null, color, maxWidth, { CMPActivity.getConsentedVendors() }, listener) {
    override fun bind(row: Row, item: Feature) {
        super.bind(row, item)
        if (CMPActivity.getLegitimateInterestVendors()?.any { it.id() == item.id() } == true) {
            row.legInt.text = legitimateUsesTitle
            choice(row.legInt, CMPActivity.getPurposeVendors(), item)
        }
    }

    override fun acceptAll() {
        CMPActivity.getPurposeVendors()?.run { clear(); addAll(CMPActivity.getLegitimateInterestVendors() ?: listOf()) }
        CMPActivity.getAdditionalConsentProviders()?.run { clear(); addAll(providers) }
        super.acceptAll()
    }

    override fun rejectAll() {
        CMPActivity.getPurposeVendors()?.clear()
        CMPActivity.getAdditionalConsentProviders()?.clear()
        super.rejectAll()
    }
}

/** Vendors outside the IAB list. */
class FakeVendorsAdapter(vendors: List<ExternalVendor>, listener: VendorListener<ExternalVendor>, color: String) :
    ChoiceAdapter<ExternalVendor>(vendors, null, color, 400f, { CMPActivity.getExternalVendors() }, listener)

/** Google's additional consent providers. */
class VendorAdapter(
    providers: List<AdditionalConsentProvider>, listener: VendorListener<AdditionalConsentProvider?>, color: String
) : ChoiceAdapter<AdditionalConsentProvider>(providers, null, color, 400f,
    { CMPActivity.getAdditionalConsentProviders() }, listener)

/** A vendor's purposes, each said accepted when its consent is in the dialog's selection. */
open class VendorPurposesAdapter(
    private val acceptedLabel: String, private val deniedLabel: String, emptyLabel: String,
    purposes: List<IabPurpose>?, private val listener: VendorListener<IabPurpose>
) : RowsAdapter<IabPurpose>(purposes ?: listOf(), emptyLabel) {
    protected open fun accepted(purpose: IabPurpose) =
        CMPActivity.getConsentedFeatures()?.any { it.id() == purpose.id() } == true

    override fun bind(row: Row, item: IabPurpose) {
        row.name.text = item.name()
        row.name.setOnClickListener { listener.onItemSelected(item) }
        detail(row, if (accepted(item)) acceptedLabel else deniedLabel)
    }
}

/** A vendor's special purposes: they apply without a choice (TCF), so always accepted. */
class VendorSpecialPurposesAdapter(
    acceptedLabel: String, deniedLabel: String, emptyLabel: String, purposes: List<IabPurpose>?,
    listener: VendorListener<IabPurpose>
) : VendorPurposesAdapter(acceptedLabel, deniedLabel, emptyLabel, purposes, listener) {
    override fun accepted(purpose: IabPurpose) = true
}

class FeaturesAdapter(emptyLabel: String?, features: List<IabFeature>?) : RowsAdapter<IabFeature>(features ?: listOf(), emptyLabel) {
    constructor(features: List<IabFeature>) : this(null, features)
}

class SpFeaturesAdapter(features: List<SpecialFeature>) : RowsAdapter<SpecialFeature>(features)

class PurposesAdapter(purposes: List<IabPurpose>) : RowsAdapter<IabPurpose>(purposes)
