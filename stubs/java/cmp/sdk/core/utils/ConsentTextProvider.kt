// Stand-in for the consent SDK's text provider (the SDK can't be had): texts and colours of the
// consent configuration, and files from the app's assets.
package cmp.sdk.core.utils

import android.content.Context
import cmp.sdk.core.storage.CacheManager

object ConsentTextProvider {
    // The cache already read serves without touching the context, which callers may pass before
    // it is attached (VendorsDetailActivity reads its labels while it is being constructed).
    private fun cache(context: Context) = CacheManager.current() ?: CacheManager.getInstance(context)

    /** The configured text, or "" when there is none. */
    fun getText(context: Context, key: String): String = cache(context)?.text(key) ?: ""

    /** The configured colour (#RRGGBB) when fromConfig and there is one, else the default. */
    fun getColorString(context: Context, fromConfig: Boolean, key: String, default: String): String =
        (if (fromConfig) cache(context)?.color(key) else null) ?: default

    fun loadFile(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
