/*
 * Runs a screen where the user enters a six-character delivery code to activate the physical card
 * named in the activity's "screenData" JSON extra. Button clicks send the code and the card serial
 * number to the view model, and observers set up in onCreate react to its LiveData: a loading
 * indicator, an inline error on the input field, a move to SettingsComponent on success, or a
 * non-cancelable acknowledgement dialog on error. Typing clears the view model's message, and the
 * message observer then removes the inline error.
 */
package app.cashback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.CtaEvent
import listeners.AcknowledgementActionListener
import app.databinding.CcActivateCardFragmentBinding
import app.util.ResponseCodeRanges
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.viewmodels.CcActivatePhysicalCardViewModel
import com.google.gson.Gson

class ToolbarComponent : HiltToolbarComponent() {

    private lateinit var binding: CcActivateCardFragmentBinding
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    private val viewModel: CcActivatePhysicalCardViewModel by viewModels()

    /**
     * Parses the "screenData" extra as a CcStatusDetailsResponse with Gson. It returns null when
     * the parsed cardDetails or its serial number is absent, so validateDeliveryCode can receive a
     * null serial.
     */
    private fun loadCardSerialNumber(): String? {
        activity?.intent?.hasExtra("screenData")
        val data = activity?.intent?.getStringExtra("screenData").toString()
        val cardDetailsResponse = Gson().fromJson(
            data,
            CcStatusDetailsResponse::class.java
        )
        return cardDetailsResponse.cardDetails?.cardSerialNumber
    }

    private fun setupListeners() {
        binding.cardToolbar.setTitle(getString(R.string.cc_activate_screen_title))
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        // Only an input of exactly six characters reaches the view model. For example, "12345"
        // sets the cc_err_delivery_code error on the input layout and sends nothing, while
        // "123456" sends the serial number and the code.
        binding.btnConfirm.setDebouncedClickListener {
            if (binding.edDeliveryCode.text.toString().length == 6) {
                viewModel.validateDeliveryCode(
                    loadCardSerialNumber(),
                    binding.edDeliveryCode.text.toString()
                )
            } else {
                binding.cardInputLayout.isErrorEnabled = true
                binding.cardInputLayout.error = getString(R.string.cc_err_delivery_code)
            }
        }

        binding.edDeliveryCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.messageLiveData.value = null
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment as lifecycle owner, so LiveData only delivers values
        // while the fragment is at least started. By then onCreateView has set the lateinit
        // binding that the message observer writes to. A null loading state is ignored.
        viewModel.loadingState.observe(
            this,
            Observer<Boolean?> { state ->
                if (state != null) {
                    if (state) showLoading() else hideLoading()
                }
            })
        viewModel.messageLiveData.observe(
            this
        ) { errMsg ->
            binding.cardInputLayout.isErrorEnabled = !errMsg.isNullOrEmpty()
            binding.cardInputLayout.error = errMsg
        }
        viewModel.successFlag.observe(
            this
        ) { success ->
            if (success == true) {
                // The activity is copied to a local value so the null check holds for the
                // replaceFragment call. The delivery code the view model kept is passed on to
                // SettingsComponent.
                val activity = activity
                if (activity != null) {
                    replaceFragment(
                        activity,
                        R.id.frame_lay_foreground,
                        SettingsComponent.newInstance(viewModel.deliveryCode),
                        false, false, false
                    )
                }
            }

        }
        viewModel.errorFlag.observe(this) { isError ->
            if (isError == true) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    viewModel.state,
                    viewModel.statusCode,
                    viewModel.statusMessage,
                    viewModel.statusDescription,
                    viewModel.buttonText,
                    viewModel.requestId,
                    viewModel.errorType,
                    true,
                    object : AcknowledgementActionListener {
                        override fun onAction(event: AcknowledgementFragment.CtaEvent, payload: Any?) {
                            // Resetting the flag before handling the event means that if the
                            // observer later receives the current value again, it sees null rather
                            // than true and does not rebuild the dialog.
                            viewModel.errorFlag.value = null
                            // Status codes in the upstream error range open the error screen
                            when (event) {
                                // The 200 branch and the final else branch do the same thing:
                                // dismiss the dialog and go back. Only codes in the upstream range
                                // differ, and on that path the dialog is not dismissed here before
                                // showErrorScreen runs.
                                CtaEvent.CTA_CONTINUE_CLICK -> {
                                    if (viewModel.statusCode == 200) {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    } else if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                        showErrorScreen()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }
                                // The "later" and close events share the same two-way split on the
                                // upstream range. For example, a status of 200 dismisses the
                                // dialog and presses back.
                                CtaEvent.CTA_LATER_CLICK -> {
                                    if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                        showErrorScreen()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }
                                CtaEvent.CLOSE_CLICK -> {
                                    if (viewModel.statusCode in ResponseCodeRanges.upstreamErrorRange) {
                                        showErrorScreen()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                )

                // With cancel turned off, back presses and outside taps cannot close the dialog.
                // It can only be left through the listener's CTA events; any other event is
                // ignored by the else branch.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CcActivateCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

}
