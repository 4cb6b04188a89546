/*
 * A FrameLayout that inflates the consent screen, keeps references to its child views and offers
 * setters that the hosting screen calls to fill and style it. Building the view inflates the
 * layout, loads an HTML template, looks up child views, wires button and link clicks and
 * configures the WebView, in that order. setData shows up to four purpose sections, each titled
 * from the last PurposeSection that has data for it. updateFromCache rebuilds the button row from
 * cached positions, margins and alpha. Taps are forwarded to the ConsentActionListener set through
 * setClickListener, and loadHtmlContent injects the stored body into the template.
 */
package com.lanrovo.cmp.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.ui.activities.CMPActivity
import cmp.sdk.core.AssetPaths
import cmp.sdk.core.DrawableIds
import cmp.sdk.core.LayoutIds
import cmp.sdk.core.ViewIds
import cmp.sdk.core.adapters.ExternalPurposesAdapter
import cmp.sdk.core.adapters.IabPurposesAdapter
import cmp.sdk.core.adapters.MngAdapter
import cmp.sdk.core.adapters.SpecialFeaturesAdapter
import cmp.sdk.core.storage.CacheManager
import cmp.sdk.core.models.ExternalPurpose
import cmp.sdk.core.models.Feature
import cmp.sdk.core.models.IabPurpose
import cmp.sdk.core.models.PurposeSection
import cmp.sdk.core.models.SpecialFeature
import cmp.sdk.core.utils.ConsentTextProvider
import cmp.sdk.core.utils.logging.SdkLogger
import java.io.IOException

/**
 * Both constructors take an AttributeSet, which may be null, and both run the same initView
 * sequence.
 */
class CMPLayout : FrameLayout {
    private var specialFeaturesAdapter: SpecialFeaturesAdapter? = null
    private var mngAdapter: MngAdapter? = null
    private var titleView: TextView? = null
    private var externalPurposesTitle: TextView? = null
    private var iabPurposesTitle: TextView? = null
    private var specialFeaturesTitle: TextView? = null
    private var mngTitle: TextView? = null
    private var webView: WebView? = null
    /**
     * Stays null until setClickListener is called, and each forwarding handler checks it at tap
     * time, so taps before then do nothing.
     */
    private var clickListener: ConsentActionListener? = null

    /**
     * Remains null if the asset cannot be read, and loadHtmlContent then returns without loading
     * anything.
     */
    private var baseHtml: String? = null
    /**
     * Set by setBodySection and read only by loadHtmlContent; null becomes an empty body.
     */
    private var bodySection: String? = null
    private var primaryLayout: LinearLayout? = null
    private var acceptButton: Button? = null
    private var buttonsLayout: LinearLayout? = null
    private var saveAndExitButton: Button? = null
    private var refuseButton: Button? = null
    private var closeButton: ImageView? = null
    private var firstLinkView: TextView? = null
    private var secondLinkView: TextView? = null
    private var manageStoredDataView: TextView? = null
    private var lastLinkView: TextView? = null
    private var contentLayout: LinearLayout? = null

    private var iabPurposesList: RecyclerView? = null
    private var externalPurposesList: RecyclerView? = null
    private var mngList: RecyclerView? = null
    private var specialFeaturesList: RecyclerView? = null

    private var iabPurposesAdapter: IabPurposesAdapter? = null
    private var externalPurposesAdapter: ExternalPurposesAdapter? = null

    /**
     * Both constructors share initView, so a view built either way ends up in the same state.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Shows the IAB title and list only when this section has IAB purpose ids, using its title.
     * Otherwise nothing changes, so after hideAllSections they stay GONE.
     */
    private fun showIabPurposesSection(section: PurposeSection) {
        if (section.iabPurposeIds().size != 0) {
            iabPurposesTitle?.setText(section.title())
            iabPurposesTitle?.visibility = VISIBLE

            iabPurposesList?.visibility = VISIBLE
        }
    }

    /**
     * Prefers the later entry: if nextData has IAB ids its title wins, otherwise the check falls
     * back to currentData.
     */
    private fun showIabPurposesSection(
        currentData: PurposeSection, nextData: PurposeSection
    ) {
        if (nextData.iabPurposeIds().size != 0) {
            iabPurposesTitle?.setText(nextData.title())
            iabPurposesTitle?.visibility = VISIBLE

            iabPurposesList?.visibility = VISIBLE
        } else {
            showIabPurposesSection(currentData)
        }
    }

    /**
     * Same fallback, one level deeper: the third entry is checked first, then the two-entry
     * overload takes over.
     */
    private fun showIabPurposesSection(
        currentData: PurposeSection, nextData: PurposeSection,
        nextNextData: PurposeSection
    ) {
        if (nextNextData.iabPurposeIds().size != 0) {
            iabPurposesTitle?.setText(nextNextData.title())
            iabPurposesTitle?.visibility = VISIBLE

            iabPurposesList?.visibility = VISIBLE
        } else {
            showIabPurposesSection(currentData, nextData)
        }
    }

    /**
     * Checks from the last entry backwards. With four sections where only sections[1] has IAB ids,
     * [3] is empty, then [2] is empty, then [1] matches, so the title comes from sections[1] and
     * sections[0] is never checked.
     */
    private fun showIabPurposesSection(
        currentData: PurposeSection, nextData: PurposeSection,
        nextNextData: PurposeSection, nextOptionData: PurposeSection
    ) {
        if (nextOptionData.iabPurposeIds().size != 0) {
            iabPurposesTitle?.setText(nextOptionData.title())
            iabPurposesTitle?.visibility = VISIBLE

            iabPurposesList?.visibility = VISIBLE
        } else {
            showIabPurposesSection(currentData, nextData, nextNextData)
        }
    }

    // Button positions from the cache are 1-based
    private fun addButtonAt(cm: CacheManager, position: Int) {
        // Refuse is checked first, then save-and-exit, and accept fills any slot neither claims.
        // With refuse at 3 and save-and-exit at 1, slot 0 gets save-and-exit (1-1), slot 1 gets
        // accept and slot 2 gets refuse (3-1).
        if (cm.refuseButtonPosition().toInt() - 1 == position) {
            buttonsLayout?.addView(refuseButton, position)
        } else if (cm.saveAndExitButtonPosition().toInt() - 1 == position) {
            buttonsLayout?.addView(saveAndExitButton, position)
        } else {
            buttonsLayout?.addView(acceptButton, position)
        }
    }

    /**
     * Converts dp to pixels and truncates to whole pixels. Left and right margins are set to 0.
     * Nothing happens if the button's layout params don't carry margins.
     */
    private fun setButtonMargins(button: View, top: Int, bottom: Int) {
        val topMargin = dpToPx(top, context)
        val bottomMargin = dpToPx(bottom, context)
        if (button.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = button.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, topMargin.toInt(), 0, bottomMargin.toInt())
            button.requestLayout()
        }
    }

    // Each section takes the title of the last entry that has data for it
    private fun bindPurposes(sections: List<PurposeSection>) {
        // Picks the overload by list size, so only the first four entries are used and an empty
        // list leaves every section hidden. Each of the four calls touches only its own title and
        // list, so their order doesn't matter.
        if (sections.size > 3) {
            showIabPurposesSection(
                sections[0], sections[1], sections[2], sections[3]
            )
            showSpecialFeaturesSection(
                sections[0], sections[1], sections[2], sections[3]
            )
            showExternalPurposesSection(
                sections[0], sections[1], sections[2], sections[3]
            )

            showMngSection(sections[0], sections[1], sections[2], sections[3])
        } else if (sections.size > 2) {
            showIabPurposesSection(sections[0], sections[1], sections[2])
            showSpecialFeaturesSection(sections[0], sections[1], sections[2])
            showExternalPurposesSection(sections[0], sections[1], sections[2])

            showMngSection(sections[0], sections[1], sections[2])
        } else if (sections.size > 1) {
            showIabPurposesSection(sections[0], sections[1])
            showSpecialFeaturesSection(sections[0], sections[1])
            showExternalPurposesSection(sections[0], sections[1])

            showMngSection(sections[0], sections[1])
        } else if (sections.isNotEmpty()) {
            showIabPurposesSection(sections[0])
            showSpecialFeaturesSection(sections[0])
            showExternalPurposesSection(sections[0])

            showMngSection(sections[0])
        }
    }

    /**
     * Resets every title and list, so sections shown by an earlier setData call don't stay
     * visible.
     */
    private fun hideAllSections() {
        iabPurposesTitle?.visibility = GONE
        specialFeaturesTitle?.visibility = GONE
        mngTitle?.visibility = GONE
        externalPurposesTitle?.visibility = GONE
        mngList?.visibility = GONE
        externalPurposesList?.visibility = GONE
        iabPurposesList?.visibility = GONE
        specialFeaturesList?.visibility = GONE
    }

    /**
     * Returns the cached external purposes from index 2 onward, for example indices 2, 3 and 4
     * when there are five. With three or fewer entries the result has at most one item, and with
     * two or fewer it is empty. Each access reads the cache again.
     */
    private val listExternalPurposes: List<ExternalPurpose>
        get() {
            val externalPurposeList = ArrayList<ExternalPurpose>()
            if (mExternalPurposes.size > 2) {
                for (i in 2..<mExternalPurposes.size) {
                    externalPurposeList.add(mExternalPurposes[i])
                }
            }
            return externalPurposeList
        }

    /**
     * Returns the first two cached external purposes when there are at least two. With only one
     * entry the result is empty, and that entry is in neither this list nor listExternalPurposes.
     */
    private val listMNG: List<ExternalPurpose>
        get() {
            val externalPurposeList = ArrayList<ExternalPurpose>()
            if (mExternalPurposes.size > 1) {
                for (i in 0..1) {
                    externalPurposeList.add(mExternalPurposes[i])
                }
            }
            return externalPurposeList
        }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initView(context: Context) {
        inflate(context, LayoutIds.cmpLayout, this)
        loadBaseHtml(context)
        findViews()
        setClickListeners()
        setupWebView()
    }

    /**
     * Reads the CacheManager singleton on every access. A null instance or any exception gives an
     * empty list, so the adapters never receive null. The three getters below follow the same
     * pattern.
     */
    private val mExternalPurposes: List<ExternalPurpose>
        get() {
            try {
                return CacheManager.getInstance(context)?.externalPurposes() ?: ArrayList()
            } catch (e: Exception) {
                return ArrayList()
            }
        }

    private val mIABVendors: List<Feature>
        get() {
            try {
                return CacheManager.getInstance(context)?.iabVendors() ?: ArrayList()
            } catch (e: Exception) {
                return ArrayList()
            }
        }

    private val mIabPurposes: ArrayList<IabPurpose>
        get() {
            try {
                return CacheManager.getInstance(context)?.iabPurposes() ?: ArrayList()
            } catch (e: Exception) {
                return ArrayList()
            }
        }

    private val mSpecialFeature: List<SpecialFeature>
        get() {
            try {
                return CacheManager.getInstance(context)?.specialFeatures() ?: ArrayList()
            } catch (e: Exception) {
                return ArrayList()
            }
        }

    /**
     * On an IOException the error is logged and baseHtml stays null.
     */
    private fun loadBaseHtml(context: Context) {
        try {
            baseHtml = ConsentTextProvider.loadFile(context, AssetPaths.baseHtml)
        } catch (e: IOException) {
            SdkLogger.log("SPConsentLayout", "init, error getting base html: $e")
        }
    }

    /**
     * If a lookup or conversion throws, alphas set before it stay applied, later ones are skipped,
     * and the error is swallowed.
     */
    private fun applyButtonAlpha(cm: CacheManager) {
        try {
            refuseButton?.alpha = cm.refuseButtonAlpha().toFloat()
            saveAndExitButton?.alpha = cm.saveAndExitButtonAlpha().toFloat()
            acceptButton?.alpha = cm.acceptButtonAlpha().toFloat()
        } catch (_: Exception) {
        }
    }

    /**
     * The !! calls require findViews to have found every view. Each lambda reads clickListener
     * when tapped, so the listener may be set after this runs.
     */
    private fun setClickListeners() {
        acceptButton!!.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onAcceptClicked()
            }
        }
        saveAndExitButton!!.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onSaveAndExitClicked()
            }
        }
        refuseButton!!.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onRefuseClicked()
            }
        }
        firstLinkView!!.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onFirstLinkClicked()
            }
        }
        secondLinkView!!.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onSecondLinkClicked()
            }
        }

        lastLinkView!!.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onLastLinkClicked()
            }
        }
    }

    /**
     * If any cached value fails to load or convert, fixed dp margins are used instead (refuse
     * 10/10, save-and-exit 0/0, accept 10/10). These overwrite margins already applied before the
     * failure.
     */
    private fun applyButtonMargins(cm: CacheManager) {
        try {
            if (acceptButton != null) {
                setButtonMargins(
                    acceptButton!!,
                    cm.acceptButtonMarginTop().toInt(),
                    cm.acceptButtonMarginBottom().toInt()
                )
            }
            if (saveAndExitButton != null) {
                setButtonMargins(
                    saveAndExitButton!!,
                    cm.saveAndExitButtonMarginTop().toInt(),
                    cm.saveAndExitButtonMarginBottom().toInt()
                )
            }
            if (refuseButton != null) {
                setButtonMargins(
                    refuseButton!!,
                    cm.refuseButtonMarginTop().toInt(),
                    cm.refuseButtonMarginBottom().toInt()
                )
            }
        } catch (_: Exception) {
            if (refuseButton != null) {
                setButtonMargins(refuseButton!!, 10, 10)
            }
            if (saveAndExitButton != null) {
                setButtonMargins(saveAndExitButton!!, 0, 0)
            }
            if (acceptButton != null) {
                setButtonMargins(acceptButton!!, 10, 10)
            }
        }
    }

    /**
     * Fills slots 0, 1 and 2 in order, so each addView index equals the row's current child count.
     * The row must be empty first, which updateFromCache ensures.
     */
    private fun addButtons(cm: CacheManager) {
        addButtonAt(cm, 0)
        addButtonAt(cm, 1)
        addButtonAt(cm, 2)
    }

    /**
     * Each RecyclerView gets a vertical LinearLayoutManager here, before setupRecyclerAdapters
     * attaches an adapter.
     */
    private fun findViews() {
        titleView = findViewById(ViewIds.title)
        primaryLayout = findViewById(ViewIds.primaryLayout)
        closeButton = findViewById(ViewIds.closeButton)
        buttonsLayout = findViewById(ViewIds.buttonsLayout)
        acceptButton = findViewById(ViewIds.acceptButton)
        saveAndExitButton = findViewById(ViewIds.saveAndExitButton)
        refuseButton = findViewById(ViewIds.refuseButton)
        firstLinkView = findViewById(ViewIds.firstLink)
        secondLinkView = findViewById(ViewIds.secondLink)
        manageStoredDataView = findViewById(ViewIds.manageStoredData)
        lastLinkView = findViewById(ViewIds.lastLink)
        contentLayout = findViewById(ViewIds.contentLayout)

        externalPurposesList = findViewById(ViewIds.externalPurposesList)
        externalPurposesList?.layoutManager = LinearLayoutManager(context)

        iabPurposesList = findViewById(ViewIds.iabPurposesList)
        iabPurposesList?.layoutManager = LinearLayoutManager(context)

        specialFeaturesList = findViewById(ViewIds.specialFeaturesList)
        specialFeaturesList?.layoutManager = LinearLayoutManager(context)

        mngList = findViewById(ViewIds.mngList)
        mngList?.layoutManager = LinearLayoutManager(context)

        // Sections titles
        externalPurposesTitle = findViewById(ViewIds.externalPurposesTitle)
        iabPurposesTitle = findViewById(ViewIds.iabPurposesTitle)
        specialFeaturesTitle = findViewById(ViewIds.specialFeaturesTitle)
        mngTitle = findViewById(ViewIds.mngTitle)
    }

    /**
     * JavaScript is enabled for the template page. contentLayout is set VISIBLE only once a page
     * finishes loading.
     */
    private fun setupWebView() {
        webView = findViewById(ViewIds.webView)
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                contentLayout!!.visibility = VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView, url: String
            ): Boolean {
                if (!url.startsWith("http://") and !url.startsWith("https://")) {
                    if (clickListener != null) {
                        clickListener!!.onInternalLinkClicked()
                    }
                } else {
                    // Web URLs are handed to an ACTION_VIEW intent. Returning true below means the
                    // WebView itself never navigates away from the template for any URL.
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                return true
            }
        }
    }

    /**
     * A first purpose id of 1 marks the MNG section. This section needs non-empty ids whose first
     * value is anything else, so ids [3, 4] show here and [1, 2] go to showMngSection.
     */
    private fun showExternalPurposesSection(section: PurposeSection) {
        if (section.purposeIds().size != 0 && section.purposeIds()[0] != 1) {
            externalPurposesTitle?.setText(section.title())
            externalPurposesTitle?.visibility = VISIBLE

            externalPurposesList?.visibility = VISIBLE
        }
    }

    /**
     * Prefers nextData and falls back to currentData, using the same first-id test.
     */
    private fun showExternalPurposesSection(
        currentData: PurposeSection,
        nextData: PurposeSection
    ) {
        if (nextData.purposeIds().size != 0 && nextData.purposeIds()[0] != 1) {
            externalPurposesTitle?.setText(nextData.title())
            externalPurposesTitle?.visibility = VISIBLE

            externalPurposesList?.visibility = VISIBLE
        } else {
            showExternalPurposesSection(currentData)
        }
    }

    /**
     * Checks the third entry first, then defers to the two-entry overload.
     */
    private fun showExternalPurposesSection(
        currentData: PurposeSection, nextData: PurposeSection,
        nextNextData: PurposeSection
    ) {
        if (nextNextData.purposeIds().size != 0 && nextNextData.purposeIds()[0] != 1) {
            externalPurposesTitle?.setText(nextNextData.title())
            externalPurposesTitle?.visibility = VISIBLE

            externalPurposesList?.visibility = VISIBLE
        } else {
            showExternalPurposesSection(currentData, nextData)
        }
    }

    /**
     * Checks from the last of four entries back to the first, and the title comes from the latest
     * entry whose first purpose id isn't 1.
     */
    private fun showExternalPurposesSection(
        currentData: PurposeSection, nextData: PurposeSection,
        nextNextData: PurposeSection, nextOptionData: PurposeSection
    ) {
        if (nextOptionData.purposeIds().size != 0 && nextOptionData.purposeIds()[0] != 1) {
            externalPurposesTitle?.setText(nextOptionData.title())
            externalPurposesTitle?.visibility = VISIBLE

            externalPurposesList?.visibility = VISIBLE
        } else {
            showExternalPurposesSection(currentData, nextData, nextNextData)
        }
    }

    /**
     * Shows the special features title and list when this section has special feature ids.
     */
    private fun showSpecialFeaturesSection(section: PurposeSection) {
        if (section.specialFeatureIds().size != 0) {
            specialFeaturesTitle?.setText(section.title())
            specialFeaturesTitle?.visibility = VISIBLE

            specialFeaturesList?.visibility = VISIBLE
        }
    }

    /**
     * Prefers nextData and falls back to currentData.
     */
    private fun showSpecialFeaturesSection(
        currentData: PurposeSection,
        nextData: PurposeSection
    ) {
        if (nextData.specialFeatureIds().size != 0) {
            specialFeaturesTitle?.setText(nextData.title())
            specialFeaturesTitle?.visibility = VISIBLE

            specialFeaturesList?.visibility = VISIBLE
        } else {
            showSpecialFeaturesSection(currentData)
        }
    }

    /**
     * Checks the third entry first, then defers to the two-entry overload.
     */
    private fun showSpecialFeaturesSection(
        currentData: PurposeSection, nextData: PurposeSection,
        nextNextData: PurposeSection
    ) {
        if (nextNextData.specialFeatureIds().size != 0) {
            specialFeaturesTitle?.setText(nextNextData.title())
            specialFeaturesTitle?.visibility = VISIBLE

            specialFeaturesList?.visibility = VISIBLE
        } else {
            showSpecialFeaturesSection(currentData, nextData)
        }
    }

    /**
     * Checks from the last of four entries back to the first, and the title comes from the latest
     * entry with special feature ids.
     */
    private fun showSpecialFeaturesSection(
        currentData: PurposeSection, nextData: PurposeSection,
        nextNextData: PurposeSection, nextOptionData: PurposeSection
    ) {
        if (nextOptionData.specialFeatureIds().size != 0) {
            specialFeaturesTitle?.setText(nextOptionData.title())
            specialFeaturesTitle?.visibility = VISIBLE

            specialFeaturesList?.visibility = VISIBLE
        } else {
            showSpecialFeaturesSection(currentData, nextData, nextNextData)
        }
    }

    /**
     * The opposite of the external purposes test: it matches only when the first purpose id is
     * exactly 1.
     */
    private fun showMngSection(section: PurposeSection) {
        if (section.purposeIds().size != 0 && section.purposeIds()[0] == 1) {
            mngTitle?.setText(section.title())
            mngTitle?.visibility = VISIBLE

            mngList?.visibility = VISIBLE
        }
    }

    /**
     * Prefers nextData and falls back to currentData.
     */
    private fun showMngSection(currentData: PurposeSection, nextData: PurposeSection) {
        if (nextData.purposeIds().size != 0 && nextData.purposeIds()[0] == 1) {
            mngTitle?.setText(nextData.title())
            mngTitle?.visibility = VISIBLE

            mngList?.visibility = VISIBLE
        } else {
            showMngSection(currentData)
        }
    }

    /**
     * Checks the third entry first, then defers to the two-entry overload.
     */
    private fun showMngSection(
        currentData: PurposeSection, nextData: PurposeSection,
        nextNextData: PurposeSection
    ) {
        if (nextNextData.purposeIds().size != 0 && nextNextData.purposeIds()[0] == 1) {
            mngTitle?.setText(nextNextData.title())
            mngTitle?.visibility = VISIBLE

            mngList?.visibility = VISIBLE
        } else {
            showMngSection(currentData, nextData)
        }
    }

    /**
     * Checks from the last of four entries back to the first, and the title comes from the latest
     * entry whose first purpose id is 1.
     */
    private fun showMngSection(
        currentData: PurposeSection, nextData: PurposeSection,
        nextNextData: PurposeSection, nextOptionData: PurposeSection
    ) {
        if (nextOptionData.purposeIds().size != 0 && nextOptionData.purposeIds()[0] == 1) {
            mngTitle?.setText(nextOptionData.title())
            mngTitle?.visibility = VISIBLE

            mngList?.visibility = VISIBLE
        } else {
            showMngSection(currentData, nextData, nextNextData)
        }
    }

    /**
     * Replaces every occurrence of the literal BODY_SECTION in the template with the stored body,
     * or with an empty string if none was set. Call setBodySection first.
     */
    fun loadHtmlContent() {
        if (baseHtml == null) {
            return
        }

        val bodySectionBuilder = StringBuilder()
        bodySection?.let { bodySectionBuilder.append(it) }

        val finalHtml = baseHtml?.replace(
            "BODY_SECTION", bodySectionBuilder.toString()
        )
        // A null base URL and a null history URL are passed to the WebView.
        webView!!.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8", null)
    }

    /**
     * Each string must parse as an integer pixel value. setPadding takes left, top, right, bottom,
     * which differs from this method's parameter order. Any parse failure applies left 0, top 20,
     * right 5, bottom 10.
     */
    fun setCloseButtonPadding(
        top: String, bottom: String,
        right: String, left: String
    ) {
        try {
            val topPadding = top.toInt()
            val bottomPadding = bottom.toInt()
            val rightPadding = right.toInt()
            val leftPadding = left.toInt()
            closeButton!!.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        } catch (e: Exception) {
            closeButton!!.setPadding(0, 20, 5, 10)
        }
    }

    /**
     * An empty path uses the built-in icon. Sizes that don't parse as integers become 0, which
     * loadCloseImage turns into the 120x120 default. A non-IO exception from the first
     * loadCloseImage call also leads to a second call with 0 sizes.
     */
    fun setCloseButtonImage(closeImg: String, resizeWidthSt: String, resizeHeightSt: String) {
        if (closeImg.isNotEmpty()) {
            try {
                val resizeWidth = resizeWidthSt.toInt()
                val resizeHeight = resizeHeightSt.toInt()
                loadCloseImage(closeImg, resizeWidth, resizeHeight)
            } catch (e: Exception) {
                loadCloseImage(closeImg, 0, 0)
            }
        } else {
            closeButton!!.setImageResource(DrawableIds.closeIcon)
        }
    }

    /**
     * Reads the image from app assets. If either size is 0 the button gets a fixed 120x120 pixel
     * box, otherwise the given size, and in both cases it is aligned to the parent's right edge. A
     * missing asset (IOException) falls back to the built-in icon.
     */
    fun loadCloseImage(closeImg: String, resizeWidth: Int, resizeHeight: Int) {
        try {
            val drawable = context.assets.open(closeImg).use { Drawable.createFromStream(it, null) }
            val params: RelativeLayout.LayoutParams?
            if (resizeWidth == 0 || resizeHeight == 0) {
                params = RelativeLayout.LayoutParams(120, 120)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                closeButton!!.layoutParams = params
            } else {
                params = RelativeLayout.LayoutParams(resizeWidth, resizeHeight)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                closeButton!!.layoutParams = params
            }
            closeButton!!.setImageDrawable(drawable)
        } catch (e: IOException) {
            closeButton!!.setImageResource(DrawableIds.closeIcon)
        }
    }

    /**
     * Only stores the body. It takes effect at the next loadHtmlContent call.
     */
    fun setBodySection(bodySection: String?, maxWidth: Float) {
        this.bodySection = bodySection
    }

    /**
     * Each cached list is read once, and new adapters replace any earlier ones.
     */
    fun setupRecyclerAdapters(
        textColor: String, backgroundColor: String, maxWidth: Float
    ) {
        // Setup IAB Purposes
        iabPurposesAdapter = IabPurposesAdapter(
            mIabPurposes, mIABVendors, textColor, backgroundColor,
            ConsentTextProvider.getText(context, "LegitimateUses"), maxWidth
        )
        // Reads the IAB purposes, IAB vendors and the LegitimateUses text once each and passes
        // them to the adapter.
        iabPurposesList!!.adapter = iabPurposesAdapter

        // Setup special features
        specialFeaturesAdapter = SpecialFeaturesAdapter(
            mSpecialFeature, textColor, backgroundColor, maxWidth
        )
        specialFeaturesList!!.adapter = specialFeaturesAdapter

        // Setup MNG
        mngAdapter = MngAdapter(
            listMNG, textColor, backgroundColor, maxWidth
        )
        // The MNG list and the external purposes list below split the same cached external
        // purposes: the first two entries here, index 2 onward there.
        mngList!!.adapter = mngAdapter

        // Data processing- Ext. Purposes
        externalPurposesAdapter = ExternalPurposesAdapter(
            listExternalPurposes, textColor, backgroundColor, maxWidth
        )
        // Assigning new adapters replaces any earlier ones on the same lists.
        externalPurposesList!!.adapter = externalPurposesAdapter
    }

    /**
     * A null text clears the link.
     */
    fun setFooterTexts(
        firstLinkText: String?, manageStoredDataText: String?,
        secondLinkText: String?, lastLinkText: String?, maxWidth: Float
    ) {
        firstLinkView!!.text = firstLinkText
        secondLinkView!!.text = secondLinkText
        manageStoredDataView!!.text = manageStoredDataText
        lastLinkView!!.text = lastLinkText

        // Below a width of 400 the four footer texts shrink to 12sp. At 400 or more their sizes
        // stay as the layout set them.
        if (maxWidth < 400) {
            firstLinkView!!.textSize = 12f
            secondLinkView!!.textSize = 12f
            manageStoredDataView!!.textSize = 12f
            lastLinkView!!.textSize = 12f
        }
    }

    fun setTitleText(titleText: String?, maxWidth: Float) {
        this.titleView?.text = titleText
        // The title is 18sp below a width of 400 and 22sp otherwise, so 399.9 gives 18sp and 400
        // gives 22sp.
        if (maxWidth < 400) {
            this.titleView?.textSize = 18f
        } else {
            this.titleView?.textSize = 22f
        }
    }

    /**
     * Scales by densityDpi / 160 (DENSITY_DEFAULT). At 480 dpi the factor is 3, so 10 dp gives 30
     * px.
     */
    fun dpToPx(dp: Int, context: Context): Float {
        return (dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
    }

    /**
     * Clearing the row first lets the three buttons be re-added in a new order. Margins and alpha
     * are then applied to the buttons as they sit in the row.
     */
    fun updateFromCache(cacheManager: CacheManager) {
        buttonsLayout?.removeAllViews()
        addButtons(cacheManager)
        applyButtonMargins(cacheManager)
        applyButtonAlpha(cacheManager)
    }

    fun getManageStoredDataView(): TextView? {
        return manageStoredDataView
    }

    /**
     * Swapping this reference redirects later calls such as setFooterTexts and
     * setSecondaryBackgroundColor to the new view. It doesn't add the view to the layout or move
     * the old one.
     */
    fun setManageStoredDataView(manageStoredDataView: TextView?) {
        this.manageStoredDataView = manageStoredDataView
    }

    fun setAcceptText(acceptText: String?) {
        acceptButton!!.text = acceptText
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. An unparsable string throws
     * IllegalArgumentException to the caller, and nothing here catches it.
     */
    fun setButtonsBackgroundColor(buttonsBackgroundColor: String?) {
        acceptButton!!.setBackgroundColor(Color.parseColor(buttonsBackgroundColor))
        saveAndExitButton!!.setBackgroundColor(Color.parseColor(buttonsBackgroundColor))
        refuseButton!!.setBackgroundColor(Color.parseColor(buttonsBackgroundColor))
    }

    fun setClickListener(clickListener: ConsentActionListener?) {
        this.clickListener = clickListener
    }

    fun setCloseButtonListener(consentToolActivity: CMPActivity) {
        // A tap on the close button goes to CloseButtonListener, which finishes the given
        // activity.
        closeButton!!.setOnClickListener(CloseButtonListener(consentToolActivity))
    }

    /**
     * GONE, rather than INVISIBLE, also frees the space the close button took up.
     */
    fun setCloseButtonVisibility(visibility: Boolean) {
        if (visibility) {
            closeButton?.visibility = VISIBLE
        } else {
            closeButton?.visibility = GONE
        }
    }

    /**
     * Hiding first means each call starts from a clean state, and bindPurposes shows only the
     * sections its data supports.
     */
    fun setData(sections: List<PurposeSection>) {
        hideAllSections()
        bindPurposes(sections)
    }

    /**
     * One color is applied to both the primary layout and the WebView background.
     */
    fun setPrimaryBackgroundColor(backgroundColorPrimary: String?) {
        primaryLayout!!.setBackgroundColor(Color.parseColor(backgroundColorPrimary))
        webView!!.setBackgroundColor(Color.parseColor(backgroundColorPrimary))
    }

    fun setPrimaryTextColor(primaryTextColor: String?) {
        titleView!!.setTextColor(Color.parseColor(primaryTextColor))
    }

    fun setRefuseText(refuseText: String?) {
        refuseButton!!.text = refuseText
    }

    fun setSaveAndExitText(saveAndExitText: String?) {
        saveAndExitButton!!.text = saveAndExitText
    }

    /**
     * Applies the value as the text color of the four footer link views.
     */
    fun setSecondaryBackgroundColor(backgroundColorSecondary: String?) {
        firstLinkView!!.setTextColor(Color.parseColor(backgroundColorSecondary))
        secondLinkView!!.setTextColor(Color.parseColor(backgroundColorSecondary))
        manageStoredDataView!!.setTextColor(Color.parseColor(backgroundColorSecondary))
        lastLinkView!!.setTextColor(Color.parseColor(backgroundColorSecondary))
    }

    /**
     * Applies the value as the text color of all three action buttons.
     */
    fun setSecondaryTextColor(secondaryTextColor: String?) {
        acceptButton!!.setTextColor(Color.parseColor(secondaryTextColor))
        saveAndExitButton!!.setTextColor(Color.parseColor(secondaryTextColor))
        refuseButton!!.setTextColor(Color.parseColor(secondaryTextColor))
    }

    /**
     * Taps are delivered on the main thread. Six callbacks are bound in setClickListeners, and
     * onInternalLinkClicked comes from the WebView client for non-web URLs.
     */
    interface ConsentActionListener {
        fun onFirstLinkClicked()

        fun onLastLinkClicked()

        fun onSaveAndExitClicked()

        fun onSecondLinkClicked()

        fun onAcceptClicked()

        fun onRefuseClicked()

        fun onInternalLinkClicked()
    }
}
