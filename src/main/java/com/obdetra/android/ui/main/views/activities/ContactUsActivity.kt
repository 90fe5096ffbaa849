/*
 * Shows support email and phone details taken from a JSON "helpModel" intent extra, which Gson
 * parses into a HelpModel. Tapping the phone card opens the dialer or shows a message, depending
 * on the callOn and callMessage fields that loadHelpModel fills in. Tapping the email card opens
 * an email app, and the copy icon copies the phone number. The listeners read the field values
 * when tapped, so they see what loadHelpModel set. Each action is logged to DataLakeLogger only
 * when the related text is non-empty.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.bottomsheet.InstructionBottomSheet
import app.context.AppContextHolder
import com.obdetra.android.activity.BaseActivity
import app.databinding.ActivityContactUsBinding
import app.di.PrefManager
import app.util.DataLakeLogger
import app.util.copyToClipboard
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.HelpModel
import com.google.gson.Gson

class ContactUsActivity : BaseActivity() {

    /**
     * Stays false when the extra is absent or the model does not enable calls, so a phone tap
     * shows callMessage instead of dialing.
     */
    private var callOn: Boolean = false
    private var callMessage: String? = null
    private lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadHelpModel()
        setupClickListeners()
    }

    private fun loadHelpModel() {
        if (intent.hasExtra("helpModel")) {
            val data = intent.getStringExtra("helpModel").toString()
            // The views are filled only when the extra holds non-empty text. Otherwise the title
            // and texts keep their layout defaults.
            if (data.isNotEmpty()) {
                val model = Gson().fromJson(
                    data,
                    HelpModel::class.java
                )
                // A null isCallOn counts as false.
                callOn = model.isCallOn == true
                callMessage = model.callMessage
                binding.cardToolbar.setTitle(getString(R.string.contact_us))
                binding.txtEmail.text = model.emailCare
                binding.txtPhone.text = model.callUs
            }

        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // The toolbar logo acts as the back button.
            cardToolbar.ivToolbarLogo.setDebouncedClickListener {
                onBackPressed()
            }

            cardPhone.setDebouncedClickListener {
                if (callOn) {
                    if (txtPhone.text.isNotEmpty()) {
                        DataLakeLogger.logEvent(
                            AppContextHolder.getContext(),
                            "CONTACT_DIAL_NO"
                        )
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call. For a phone text of 12345, the data is tel:12345.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:${txtPhone.text}")
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No dialer app is installed on this device.
                        }
                    }
                }else {
                    // When calls are off, a bottom sheet shows callMessage. Nothing happens if no
                    // message was supplied.
                    callMessage?.let {
                        val dialogFragment = InstructionBottomSheet.newInstance(
                            bottomSheetType = 12,
                            description = it
                        )
                        dialogFragment.show(supportFragmentManager, dialogFragment.tag)
                    }
                }
            }

            cardEmail.setDebouncedClickListener {
                if (txtEmail.text.isNotEmpty()) {
                    DataLakeLogger.logEvent(
                        AppContextHolder.getContext(),
                        "CONTACT_DROP_EMAIL"
                    )
                    // The mail is addressed to the shown email, with the stored cid value as
                    // subject and a fixed body text.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:") // only email apps should handle this
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(binding.txtEmail.text.toString()))
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            PrefManager.getString("cid")
                        )
                        putExtra(Intent.EXTRA_TEXT, "Body Here")
                    }

                    // If no app can handle the intent, the tap does nothing. The phone path
                    // instead catches ActivityNotFoundException after trying to start the
                    // activity.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }

            }

            imgCopyPhone.setDebouncedClickListener {
                if (txtPhone.text.isNotEmpty()) {
                    DataLakeLogger.logEvent(AppContextHolder.getContext(), "CONTACT_PHONE_NO_COPIED")
                    // Copies the phone text exactly as displayed.
                    this@ContactUsActivity.copyToClipboard(text = txtPhone.text)

                }
            }
        }

    }
}
