// Stand-in for the consent SDK's logger (the SDK can't be had): writes to the Android log.
package cmp.sdk.core.utils.logging

import android.util.Log

object SdkLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
