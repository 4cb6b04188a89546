/*
 * Lets the user ask for access to, correction of, or opt-out from their personal data, and submits
 * the choice as one DataRequest built from the current consent string and the cached vendor id.
 * onCreate builds the request and loading dialog, then themes the option rows, wires the
 * access/rectify section, wires the opt-out section and finally writes all texts. Both request
 * buttons go through saveAndSubmit, which copies the three switch states, and the e-mail while it
 * is valid, into the shared DataRequest. It then calls sendRequest, whose callbacks or JSON error
 * close the loading dialog and show a result dialog.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import cmp.sdk.core.ColorIds
import cmp.sdk.core.LayoutIds
import cmp.sdk.core.ViewIds
import cmp.sdk.core.theme.ThemeConfig
import cmp.sdk.core.storage.DataRequestCallback
import cmp.sdk.core.storage.CacheManager
import cmp.sdk.core.storage.ConsentSettings
import cmp.sdk.core.storage.DataRequest
import cmp.sdk.core.ui.dialogs.LoadingDialog
import cmp.sdk.core.ui.dialogs.VendorDetailDialog
import cmp.sdk.core.utils.ConsentTextProvider

import org.json.JSONException

class ManagePersonalDataActivity : Activity() {
    /**
     * Created in initDataRequest and shown for each submission. Every outcome in sendRequest
     * dismisses it only if it is still showing, so a second dismiss is never attempted.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * One request object for the whole screen, created once in initDataRequest and updated by
     * saveAndSubmit before each submit. The e-mail is only overwritten while the information
     * button is enabled, so a later opt-out submission carries any e-mail that an earlier
     * submission stored.
     */
    private var dataRequest: DataRequest? = null
    /**
     * The lateinit views are assigned in setupRequestInformation and setupOptOut. Reading any of
     * them before those methods run throws UninitializedPropertyAccessException.
     */
    private lateinit var accessSwitch: Switch
    private lateinit var rectifySwitch: Switch
    private lateinit var optOutSwitch: Switch
    private lateinit var accessLayout: RelativeLayout
    private lateinit var rectifyLayout: RelativeLayout
    private lateinit var optOutLayout: RelativeLayout
    private lateinit var emailField: EditText
    private lateinit var requestInformationButton: Button
    private lateinit var requestDeletionButton: Button


    // Returns an empty string when the text cannot be looked up
    private fun lookupString(key: String): String {
        // Starts empty so that any exception from the provider falls back to "". displayMessage
        // then skips a dialog whose title or message came back empty.
        var text = ""
        try {
            text = ConsentTextProvider.getText(this, key)
        } catch (ex: Exception) {

        }
        return text
    }

    private fun saveAndSubmit(title: String, message: String) {
        // All three flags are read at click time, so each button submits the current state of
        // every switch, not only the switches of its own section.
        dataRequest!!.optOut = optOutSwitch.isChecked
        dataRequest!!.rectify = rectifySwitch.isChecked
        dataRequest!!.access = accessSwitch.isChecked

        // requestInformationButton is enabled only after onTextChanged has matched a valid
        // address, so the e-mail is copied only in that state.
        if (requestInformationButton.isEnabled) {
            dataRequest!!.email = emailField.text.toString()
        }
        sendRequest(title, message)
    }

    private fun sendRequest(title: String, message: String) {
        try {
            // The loading dialog is shown before submit. Success shows the caller's title and
            // message, while failure ignores them and uses the warning texts. In onFailure, the
            // callback's own message parameter shadows sendRequest's message, and the dialog shows
            // looked-up texts instead.
            loadingDialog!!.show()
            dataRequest!!.submit(object : DataRequestCallback {
                override fun onSuccess(info: String) {
                    if (loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                    }
                    // RESULT_OK is set only when the user dismisses the success dialog. If the
                    // title or message is empty, displayMessage shows nothing, the listener never
                    // fires and no result is set.
                    displayMessage(
                            title,
                            message,
                            object : DialogInterface.OnDismissListener {
                                override fun onDismiss(dialog: DialogInterface?) {
                                    setResult(Activity.RESULT_OK)
                                }
                            }
                    )
                }

                override fun onFailure(message: String) {
                    if (loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                    }
                    displayMessage(
                            lookupString("WarningTitle"),
                            lookupString("DataManagementSubmissionError"),
                            null
                    )
                }
            })
        } catch (ex: JSONException) {
            // Handles a JSONException thrown synchronously by submit like a failure, but it keeps
            // the caller's title and shows the submission-error text.
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
            displayMessage(title, lookupString("DataManagementSubmissionError"), null)
        }
    }


    /**
     * Gives the three option rows the same themed background. getColorString receives the
     * "buttonsBackgroundColor" key and the ThemeConfig background as its fallback, and
     * Color.parseColor turns the returned string into a colour int. parseColor throws
     * IllegalArgumentException for a string it cannot parse, and that exception would escape
     * onCreate.
     */
    private fun bindLayouts() {
        accessLayout = findViewById(ViewIds.lay_access_enabled)
        rectifyLayout = findViewById(ViewIds.lay_rectify_enabled)
        optOutLayout = findViewById(ViewIds.lay_optout_enabled)


        accessLayout.setBackgroundColor(
                Color.parseColor(
                        ConsentTextProvider.getColorString(
                                this,
                                true,
                                "buttonsBackgroundColor",
                                ThemeConfig.backgroundColor()
                        )
                )
        )
        rectifyLayout.setBackgroundColor(
                Color.parseColor(
                        ConsentTextProvider.getColorString(
                                this,
                                true,
                                "buttonsBackgroundColor",
                                ThemeConfig.backgroundColor()
                        )
                )
        )
        optOutLayout.setBackgroundColor(
                Color.parseColor(
                        ConsentTextProvider.getColorString(
                                this,
                                true,
                                "buttonsBackgroundColor",
                                ThemeConfig.backgroundColor()
                        )
                )
        )
    }

    private fun initDataRequest() {
        val consentString: String? = ConsentSettings.getConsentString()
        // Without a consent string, the activity finishes and this method returns before creating
        // dataRequest or loadingDialog, so both stay null.
        if (consentString == null) {
            finish()
            return
        }
        // The vendor id comes from the cached instance and is unwrapped with !!. A null
        // CacheManager instance or a null vendor id throws NullPointerException here.
        val vendorId: Int? = CacheManager.getInstance(this)?.getVendorId()
        dataRequest = DataRequest(
                vendorId!!,
                ConsentSettings.getConsentString()!!
        )
        // The loading dialog receives the "linkSwitchBackground" colour string, with the theme
        // background as its fallback. It is the same colour used for checked switch thumbs in
        // applySwitchTint.
        loadingDialog = LoadingDialog(this, ConsentTextProvider.getColorString(
                this,
                true,
                "linkSwitchBackground",
                ThemeConfig.backgroundColor()
        ))
    }

    private fun setupOptOut() {
        // The deletion button starts with the platform default background and grey text, which is
        // the same look the switch listener restores when opt-out is unchecked.
        requestDeletionButton = findViewById(ViewIds.md_request_deletion_btn)
        requestDeletionButton.setBackgroundResource(android.R.drawable.btn_default)
        requestDeletionButton.setTextColor(Color.GRAY)
        optOutSwitch = findViewById(ViewIds.md_optout_enabled)

        applySwitchTint(optOutSwitch)

        // The click submits with the opt-out title and message. The success dialog therefore uses
        // these texts, while the flags sent still include the access and rectify switches.
        requestDeletionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                saveAndSubmit(
                        lookupString("DataManagementOptOut"),
                        lookupString("DataManagementOptoutMessage")
                )
            }
        })

        // Checking the switch gives the button the themed background and text colours and enables
        // it. Unchecking restores the default background and grey text and disables it. In both
        // branches isEnabled simply mirrors isChecked.
        optOutSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requestDeletionButton.setBackgroundColor(
                        Color.parseColor(
                                ConsentTextProvider.getColorString(
                                        this,
                                        true,
                                        "buttonsBackgroundColor",
                                        ThemeConfig.backgroundColor()
                                )
                        )
                )
                requestDeletionButton.setTextColor(
                        Color.parseColor(
                                ConsentTextProvider.getColorString(
                                        this,
                                        true,
                                        "buttonsTextColor",
                                        ThemeConfig.textColor()
                                )
                        )
                )
                requestDeletionButton.isEnabled = isChecked
            } else {
                requestDeletionButton.setBackgroundResource(android.R.drawable.btn_default)
                requestDeletionButton.setTextColor(Color.GRAY)
                requestDeletionButton.isEnabled = isChecked
            }
        }
    }

    private fun displayMessage(
            title: String,
            message: String,
            listener: DialogInterface.OnDismissListener?
    ) {
        // A VendorDetailDialog is shown only when both strings are non-empty. A missing text
        // therefore suppresses the dialog and its dismiss listener entirely. A null listener is
        // passed through unchanged.
        if (title.isNotEmpty() && message.isNotEmpty()) {
            val dialog = VendorDetailDialog(this, title, message)
            dialog.setOnDismissListener(listener)
            dialog.show()
        }
    }

    private fun setupRequestInformation() {
        accessSwitch = findViewById(ViewIds.md_access_enabled)
        rectifySwitch = findViewById(ViewIds.md_rectify_enabled)
        emailField = findViewById(ViewIds.md_rectify_email_field)
        // The background drawable is mutated before the colour filter is set, so the valid-input
        // tint changes only this field's drawable and not the shared drawable state of other views
        // using the same resource.
        emailField.background.mutate().setColorFilter(
                ContextCompat.getColor(this, ColorIds.input_valid),
                PorterDuff.Mode.SRC_ATOP
        )
        requestInformationButton = findViewById(ViewIds.md_request_information_btn)
        // The information button starts with the default background and grey text. It turns themed
        // only once the e-mail field matches an address.
        requestInformationButton.setBackgroundResource(android.R.drawable.btn_default)
        requestInformationButton.setTextColor(Color.GRAY)

        requestInformationButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If neither access nor rectify is checked, a warning is shown and nothing is
                // submitted. Otherwise saveAndSubmit runs with the rectify texts as the success
                // title and message.
                if (!rectifySwitch.isChecked && !accessSwitch.isChecked) {
                    displayMessage(
                            lookupString("WarningTitle"),
                            lookupString("DataManagementNoSelectionError"),
                            null
                    )
                } else {
                    saveAndSubmit(
                            lookupString("DataManagementRectifyData"),
                            lookupString("DataManagementRequestInformationMessage")
                    )
                }
            }
        })

        applySwitchTint(accessSwitch)
        applySwitchTint(rectifySwitch)
        emailField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            // The request button is only enabled while the field holds a valid e-mail address
            override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                if (Patterns.EMAIL_ADDRESS.matcher(emailField.text).matches()) {
                    requestInformationButton.isEnabled = true
                    requestInformationButton.setBackgroundColor(
                            Color.parseColor(
                                    ConsentTextProvider.getColorString(
                                            this@ManagePersonalDataActivity,
                                            true,
                                            "buttonsBackgroundColor",
                                            ThemeConfig.backgroundColor()
                                    )
                            )
                    )
                    requestInformationButton.setTextColor(
                            Color.parseColor(
                                    ConsentTextProvider.getColorString(
                                            this@ManagePersonalDataActivity,
                                            true,
                                            "buttonsTextColor",
                                            ThemeConfig.textColor()
                                    )
                            )
                    )
                    emailField.setTextColor(ContextCompat.getColor(this@ManagePersonalDataActivity, ColorIds.input_valid))
                } else {
                    requestInformationButton.isEnabled = false
                    requestInformationButton.setBackgroundResource(android.R.drawable.btn_default)
                    requestInformationButton.setTextColor(Color.GRAY)
                    emailField.setTextColor(ContextCompat.getColor(this@ManagePersonalDataActivity, ColorIds.input_invalid))
                }
            }
        })
    }

    private fun applyTexts() {
        // Writes into emailField and both request buttons, which are lateinit, so this method must
        // run after setupRequestInformation and setupOptOut.
        val title = findViewById<TextView>(ViewIds.md_title)
        val subtitle = findViewById<TextView>(ViewIds.md_subtitle)
        val dataAccess = findViewById<TextView>(ViewIds.md_data_access)
        val dataAccessDescription = findViewById<TextView>(ViewIds.md_data_access_description)
        val rectifyData = findViewById<TextView>(ViewIds.md_rectify_data)
        val rectifyDataDescriptionOne = findViewById<TextView>(ViewIds.md_rectify_data_description_one)
        val rectifyDataDescriptionTwo = findViewById<TextView>(ViewIds.md_rectify_data_description_two)
        val optout = findViewById<TextView>(ViewIds.md_optout)
        val optoutDescription = findViewById<TextView>(ViewIds.md_optout_description)

        title.text = lookupString("DataManagementTitle")
        subtitle.text = lookupString("DataManagementSubtitle")
        dataAccess.text = lookupString("DataManagementDataAccess")

        // The three section headings share the themed button text colour, taken from
        // "buttonsTextColor" with the ThemeConfig text colour as fallback.
        dataAccess.setTextColor(
                Color.parseColor(
                        ConsentTextProvider.getColorString(
                                this,
                                true,
                                "buttonsTextColor",
                                ThemeConfig.textColor()
                        )
                )
        )
        rectifyData.setTextColor(
                Color.parseColor(
                        ConsentTextProvider.getColorString(
                                this,
                                true,
                                "buttonsTextColor",
                                ThemeConfig.textColor()
                        )
                )
        )
        optout.setTextColor(
                Color.parseColor(
                        ConsentTextProvider.getColorString(
                                this,
                                true,
                                "buttonsTextColor",
                                ThemeConfig.textColor()
                        )
                )
        )

        dataAccessDescription.text = lookupString("DataManagementDataAccessDescription")
        rectifyData.text = lookupString("DataManagementRectifyData")
        rectifyDataDescriptionOne.text =
                lookupString("DataManagementRectifyDataDescriptionOne")
        rectifyDataDescriptionTwo.text =
                lookupString("DataManagementRectifyDataDescriptionTwo")
        optout.text = lookupString("DataManagementOptOut")
        optoutDescription.text = lookupString("DataManagementOptInDescription")
        emailField.hint = lookupString("DataManagementRectifyDataEmailHint")
        requestInformationButton.text = lookupString("DataManagementRequestInformation")
        requestDeletionButton.text = lookupString("DataManagementRequestDeletion")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come first because every later step finds its views by id.
        // initDataRequest precedes the setup steps so that the loading dialog and request exist
        // before any button can be clicked.
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_manage_personal_data)
        initDataRequest()
        bindLayouts()
        setupRequestInformation()
        setupOptOut()
        applyTexts()
    }

    /**
     * Colours one switch, and it is applied to all three switches. Below API 21 it replaces the
     * thumb with a StateListDrawable. From API 21 on, it tints the existing thumb and track
     * drawables with a ColorStateList.
     */
    fun applySwitchTint(switchView: Switch) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Tinting is unavailable before API 21, so the thumb gets a state drawable instead
            val thumbStates = StateListDrawable().apply {
                // A StateListDrawable uses the first entry that matches. A checked switch
                // therefore gets the themed colour even when it is disabled, a disabled unchecked
                // switch gets grey, and the empty state set placed last gives light grey to
                // everything else.
                addState(
                        intArrayOf(android.R.attr.state_checked),
                        ColorDrawable(
                                Color.parseColor(
                                        ConsentTextProvider.getColorString(
                                                this@ManagePersonalDataActivity,
                                                true,
                                                "linkSwitchBackground",
                                                ThemeConfig.backgroundColor()
                                        )
                                )
                        )
                )
                addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        ColorDrawable(Color.GRAY)
                )
                addState(
                        intArrayOf(),
                        ColorDrawable(Color.LTGRAY)
                )
            }
            switchView.thumbDrawable = thumbStates
        } else {
            // A ColorStateList also takes the first match. Here the disabled state comes first, so
            // a disabled switch shows the themed colour whether or not it is checked, a checked
            // switch also gets the themed colour, and only an enabled unchecked switch falls
            // through to light grey. This order differs from the pre-21 branch, where disabled and
            // unchecked is grey.
            val states = arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
            )
            val thumbColors = intArrayOf(
                    Color.parseColor(
                            ConsentTextProvider.getColorString(
                                    this@ManagePersonalDataActivity,
                                    true,
                                    "linkSwitchBackground",
                                    ThemeConfig.backgroundColor()
                            )
                    ),
                    Color.parseColor(
                            ConsentTextProvider.getColorString(
                                    this@ManagePersonalDataActivity,
                                    true,
                                    "linkSwitchBackground",
                                    ThemeConfig.backgroundColor()
                            )
                    ),
                    Color.LTGRAY
            )
            val thumbList = ColorStateList(states, thumbColors)
            // One list tints both the thumb and the track, so the two parts share the same colour
            // in every state.
            switchView.thumbDrawable.setTintList(thumbList)
            switchView.trackDrawable.setTintList(thumbList)
        }
    }
}
