// Stand-in for the consent SDK's theme (the SDK can't be had): the colours used where the
// consent configuration names none.
package cmp.sdk.core.theme

object ThemeConfig {
    fun primaryColor() = "#FFFFFF"
    fun textColor() = "#212121"
    fun backgroundColor() = "#1565C0"
    fun defaultLinkColor() = "#1565C0"
}
