/*
 * On a tap, marks the consent screen in ConsentSettings as closed by the user and no longer
 * displayed, then finishes the activity.
 */
package com.lanrovo.cmp.ui.views

import android.view.View
import com.lanrovo.cmp.ui.activities.CMPActivity
import cmp.sdk.core.storage.ConsentSettings

internal class CloseButtonListener(private val activity: CMPActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        ConsentSettings.setConsentDisplayed(false)
        ConsentSettings.setClosedByUser(true)
        activity.finish()
    }
}
