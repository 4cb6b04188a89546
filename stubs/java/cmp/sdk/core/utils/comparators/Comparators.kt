// Stand-in for the consent SDK's comparators (the SDK can't be had): vendors by name.
package cmp.sdk.core.utils.comparators

import cmp.sdk.core.models.ExternalVendor
import cmp.sdk.core.models.Feature

class FeatureComparator : Comparator<Feature> {
    override fun compare(a: Feature, b: Feature) = a.name().compareTo(b.name(), ignoreCase = true)
}

class ExternalVendorComparator : Comparator<ExternalVendor> {
    override fun compare(a: ExternalVendor, b: ExternalVendor) = a.name().compareTo(b.name(), ignoreCase = true)
}
