/*
 * Lets the user edit and submit a referral code through a ReferEarnViewModel shared with the host
 * activity. Observers set up in onCreate react to the loading, response and error LiveData.
 * onViewCreated fills the field from the view model and wires up the buttons. Tapping save records
 * the typed code in pendingCode and starts the request. When a response arrives, that code becomes
 * viewModel.referCode, and a status sheet opens whose closing resets the state and navigates back.
 */
package app.ui.hilt

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentEditReferralCodeBinding
import app.galneza.StatusBottomSheet
import app.util.hide
import app.util.isValidReferralCode
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.viewmodels.ReferEarnViewModel

class ReferEarnFragment : ReferEarnFragmentBase() {

    /**
     * activityViewModels scopes the view model to the host activity, so referCode and the LiveData
     * values outlive this fragment.
     */
    private val viewModel: ReferEarnViewModel by activityViewModels()
    private var messageDialog: StatusBottomSheet? = null
    /**
     * Holds the code submitted by the last save tap. It is copied into viewModel.referCode only
     * when a response arrives, so an error leaves the stored code unchanged.
     */
    private var pendingCode: String = ""
    /**
     * Assigned in onCreateView, and the observers and button setup read it, so they depend on the
     * view already existing.
     */
    private lateinit var binding: FragmentEditReferralCodeBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindReferralCode()
        setupButtons()
    }

    private fun bindReferralCode() {
        // Clearing the error first means the error observer, which ignores null, won't show a
        // stale message from an earlier visit.
        viewModel.referCodeError.value = null
        binding.edittextReferralCode.setText(viewModel.referCode)
    }

    private fun setupButtons() {
        with(binding) {
            imgBack.setDebouncedClickListener {
                activity?.onBackPressed()
            }
            // Sets the initial state for the prefilled text, because the watcher added below fires
            // only on later edits.
            btnSaveReferralCode.isEnabled = isValidReferralCode(edittextReferralCode.text.toString())
            edittextReferralCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each edit re-validates the code and removes any server error shown on the
                // layout.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    btnSaveReferralCode.isEnabled =
                        isValidReferralCode(edittextReferralCode.text.toString())
                    referralCodeLayout.error = null
                    referralCodeLayout.isErrorEnabled = false
                }
            })
            btnSaveReferralCode.setDebouncedClickListener {
                // The same text goes to the API, so pendingCode matches exactly what was
                // submitted.
                pendingCode = edittextReferralCode.text.toString()
                viewModel.callReferralCodeAPI(edittextReferralCode.text.toString())
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditReferralCodeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
    }

    private fun observeState() {
        viewModel.referCodeLoading.observe(this) {
            // true blocks input and swaps the button for the loader, and false reverses both
            // steps.
            if (it) {
                // Block touches on the window while the request is running
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                binding.loadingView.loader.show()
                binding.btnSaveReferralCode.makeInvisible()
            } else {
                binding.btnSaveReferralCode.show()
                binding.loadingView.loader.hide()
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

        viewModel.referCodeResponse.observe(this) { resp ->
            resp?.let {
                viewModel.referCode = pendingCode
                // The sheet opens only when statusDes is non-null, and statusCode is passed
                // through as its icon type.
                it.statusDes?.let { des ->
                    try {
                        showDialog(
                            it.statusCode.toString(), it.statusMsg.orEmpty(),
                            des.toString(),
                            resources.getString(R.string.okay_got_it_exclamation)
                        ) {
                            // Dismissing a dialog after its state is saved would commit a fragment
                            // transaction too late and throw.
                            if (messageDialog?.isStateSaved != true) {
                                messageDialog?.dismiss()
                            }
                            viewModel.resetReferCodeState()
                            activity?.onBackPressed()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        viewModel.referCodeError.observe(this) { error ->
            error?.let {
                // Empty strings are ignored, so only a real message turns the layout error on.
                if (it.isNotEmpty()) {
                    binding.referralCodeLayout.isErrorEnabled = it.isNotEmpty()
                    binding.referralCodeLayout.error = it
                }
            }
        }
    }

    // Shows a non-cancelable status bottom sheet that runs [function] when dismissed
    private fun showDialog(
        iconType: String, title: String, message: String, button: String,
        function: () -> Unit
    ) {
        messageDialog = StatusBottomSheet.newInstance(
            iconType, title, message, button,
            object : StatusBottomSheet.DismissListener {
                override fun onDismiss() {
                    try {
                        // Exceptions from the callback are printed instead of propagating out of
                        // the dismiss handling.
                        function()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
        messageDialog?.apply {
            // With isCancelable false, back presses and outside taps cannot dismiss the sheet.
            isCancelable = false
            show(childFragmentManager, messageDialog?.tag)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.resetReferCodeState()
        // Clearing the flag here keeps the window touchable if the fragment is destroyed
        // mid-request.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
