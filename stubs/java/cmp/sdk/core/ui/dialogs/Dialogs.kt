// Stand-in for the consent SDK's dialogs (the SDK can't be had): a message with a title, and a
// progress wheel shown while a request runs.
package cmp.sdk.core.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ProgressBar

class VendorDetailDialog(context: Context, title: String, message: String?) : AlertDialog(context) {
    init {
        setTitle(title)
        setMessage(message)
        setButton(BUTTON_POSITIVE, "OK") { dialog, _ -> dialog.dismiss() }
    }
}

class LoadingDialog(context: Context, color: String) : Dialog(context) {
    init {
        setContentView(ProgressBar(context).apply {
            indeterminateTintList = ColorStateList.valueOf(Color.parseColor(color))
        })
        setCancelable(false)
    }
}
