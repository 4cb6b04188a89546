// Stand-in for the consent SDK's resource names (the SDK can't be had): its layouts, views,
// drawables, colours and asset files, which the app ships in src/main/res and src/main/assets.
package cmp.sdk.core

import fr.eltaren.android.FreeTelec.R

object LayoutIds {
    val cmpLayout = R.layout.cmp_layout
    val vendors = R.layout.cmp_vendors
    val vendorDetail = R.layout.cmp_vendor_detail
    val vendorsGoogle = R.layout.cmp_vendors_google
    val spPurposes = R.layout.cmp_sp_purposes
    val activity_features = R.layout.cmp_features
    val activity_manage_personal_data = R.layout.cmp_manage_personal_data
}

object ViewIds {
    val title = R.id.title
    val primaryLayout = R.id.primaryLayout
    val closeButton = R.id.closeButton
    val buttonsLayout = R.id.buttonsLayout
    val acceptButton = R.id.acceptButton
    val saveAndExitButton = R.id.saveAndExitButton
    val refuseButton = R.id.refuseButton
    val firstLink = R.id.firstLink
    val secondLink = R.id.secondLink
    val manageStoredData = R.id.manageStoredData
    val lastLink = R.id.lastLink
    val contentLayout = R.id.contentLayout
    val webView = R.id.webView
    val iabPurposesTitle = R.id.iabPurposesTitle
    val iabPurposesList = R.id.iabPurposesList
    val specialFeaturesTitle = R.id.specialFeaturesTitle
    val specialFeaturesList = R.id.specialFeaturesList
    val mngTitle = R.id.mngTitle
    val mngList = R.id.mngList
    val externalPurposesTitle = R.id.externalPurposesTitle
    val externalPurposesList = R.id.externalPurposesList
    val vendorsTitle = R.id.vendorsTitle
    val acceptAll = R.id.acceptAll
    val rejectAll = R.id.rejectAll
    val labelVendors = R.id.labelVendors
    val vendorsList = R.id.vendorsList
    val labelVendorsFake = R.id.labelVendorsFake
    val vendorsOutList = R.id.vendorsOutList
    val vendorDetailTitle = R.id.vendorDetailTitle
    val vendorAdvertising = R.id.vendorAdvertising
    val policyLink = R.id.policyLink
    val purposesLabel = R.id.purposesLabel
    val vendorDetailPurposes = R.id.vendorDetailPurposes
    val spPurposesLabel = R.id.spPurposesLabel
    val vendorDetailPurposesSp = R.id.vendorDetailPurposesSp
    val featuresLabel = R.id.featuresLabel
    val vendorDetailFeatures = R.id.vendorDetailFeatures
    val spFeaturesLabel = R.id.spFeaturesLabel
    val vendorDetailSpFeatures = R.id.vendorDetailSpFeatures
    val spPurposesTitle = R.id.spPurposesTitle
    val purposesList = R.id.purposesList
    val label_features = R.id.label_features
    val features_list = R.id.features_list
    val label_features_sp = R.id.label_features_sp
    val features_sp_list = R.id.features_sp_list
    val md_title = R.id.md_title
    val md_subtitle = R.id.md_subtitle
    val lay_access_enabled = R.id.lay_access_enabled
    val md_data_access = R.id.md_data_access
    val md_access_enabled = R.id.md_access_enabled
    val md_data_access_description = R.id.md_data_access_description
    val lay_rectify_enabled = R.id.lay_rectify_enabled
    val md_rectify_data = R.id.md_rectify_data
    val md_rectify_enabled = R.id.md_rectify_enabled
    val md_rectify_data_description_one = R.id.md_rectify_data_description_one
    val md_rectify_email_field = R.id.md_rectify_email_field
    val md_rectify_data_description_two = R.id.md_rectify_data_description_two
    val md_request_information_btn = R.id.md_request_information_btn
    val lay_optout_enabled = R.id.lay_optout_enabled
    val md_optout = R.id.md_optout
    val md_optout_enabled = R.id.md_optout_enabled
    val md_optout_description = R.id.md_optout_description
    val md_request_deletion_btn = R.id.md_request_deletion_btn
}

object DrawableIds {
    val closeIcon = R.drawable.cmp_close
    val background = R.drawable.cmp_background
}

object ColorIds {
    val input_valid = R.color.cmp_input_valid
    val input_invalid = R.color.cmp_input_invalid
}

object AssetPaths {
    const val baseHtml = "cmp/base.html"
    const val config = "cmp/config.json"
}
