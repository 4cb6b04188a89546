// Stand-in for the consent SDK's list listener (the SDK can't be had).
package cmp.sdk.core.listeners

interface VendorListener<T> {
    fun onItemSelected(item: T?)
}
