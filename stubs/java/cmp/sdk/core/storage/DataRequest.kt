// Stand-in for the consent SDK's personal-data request (the SDK can't be had): posts the request
// as JSON to the consent platform's endpoint, the setting freetelec.consent.endpoint, and answers
// on the main thread.
package cmp.sdk.core.storage

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

interface DataRequestCallback {
    fun onSuccess(info: String)
    fun onFailure(message: String)
}

class DataRequest(private val vendorId: Int, private val consentString: String) {
    var access = false
    var rectify = false
    var optOut = false
    var email: String? = null

    /** Throws JSONException when the request can't be written. */
    fun submit(callback: DataRequestCallback) {
        val body = JSONObject().put("vendorId", vendorId).put("consentString", consentString)
            .put("access", access).put("rectify", rectify).put("optOut", optOut).put("email", email ?: "")
            .toString()
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val connection = URL(System.getProperty(ENDPOINT, DEFAULT_ENDPOINT)).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
                val code = connection.responseCode
                val stream = if (code in 200..299) connection.inputStream else connection.errorStream
                val answer = stream?.bufferedReader()?.use { it.readText() } ?: ""
                connection.disconnect()
                main.post { if (code in 200..299) callback.onSuccess(answer) else callback.onFailure("$code $answer") }
            } catch (e: IOException) {
                main.post { callback.onFailure(e.toString()) }
            }
        }.start()
    }

    companion object {
        const val ENDPOINT = "freetelec.consent.endpoint"
        const val DEFAULT_ENDPOINT = "https://consent-platform.example/data-request"
    }
}
