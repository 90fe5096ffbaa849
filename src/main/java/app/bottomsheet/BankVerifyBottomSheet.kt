/*
 * Shows a full-height consent sheet for a bank account. newInstance stores the callback on the
 * instance and puts the BankDetail into the arguments Bundle. onCreateDialog arranges for
 * setupBottomSheet to run once the dialog is shown, and onCreateView inflates the binding and
 * wires every click through populateBankInfo. Tapping the limit row flips the checkbox and copies
 * its state onto the agree button. Agreeing closes the sheet and then runs the stored callback
 * once.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PennyDropUpiConsentBinding
import app.util.hide
import app.util.maskToLast6
import app.util.setOnSafeClickListener
import app.util.show
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.models.responses.BankDetail
import com.obdetra.android.ui.main.views.activities.YoutubeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.listener.ActionCallback

/**
 * The callback is held only in this instance, so a sheet the system recreates has none and closes.
 */
class BankVerifyBottomSheet : BaseBottomSheet() {

    private lateinit var binding: PennyDropUpiConsentBinding
    private var callback: ActionCallback? = null

    /**
     * Runs from the show listener because the design_bottom_sheet container can be found only
     * after the dialog is showing. It makes that container transparent and opens it fully expanded
     * with the collapsed state skipped, so dragging down hides the sheet instead of stopping half
     * way.
     */
    private fun setupBottomSheet(di: DialogInterface) {
        val sheet = di as BottomSheetDialog
        val bottomSheet = sheet.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            behavior.setSkipCollapsed(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun populateBankInfo() {
        // Only taps on the limit row update the agree button's enabled state, and the checkbox is
        // toggled here rather than by its own click.
        binding.limitSection.setOnClickListener {
            binding.agreeCheckBox.isChecked = !binding.agreeCheckBox.isChecked
            binding.agreeButton.isEnabled = binding.agreeCheckBox.isChecked
        }
        binding.actionText.text = requireContext().getString(R.string.rpd_t_and_c)
        // The key must match the one newInstance writes. A BankDetail passed as null, or a missing
        // one, takes the else branch and shows the info container.
        val bankDetail = arguments?.getParcelable<BankDetail>("bankDetails")
        if (bankDetail != null) {
            Glide.with(binding.root.context)
                .load(bankDetail.imageUrl)
                .placeholder(R.drawable.ic_net_banking)
                .error(R.drawable.ic_net_banking)
                .into(binding.icon)

            // Uses activity rather than requireContext, so the title is left unchanged if the
            // fragment has no activity. The account number is masked to its last six characters
            // before formatting.
            binding.titleText.text = activity?.getString(
                R.string.pay_1_via_x_bank_x, bankDetail.bankName, bankDetail.accountNumber?.maskToLast6()
            )
            binding.clBankVerificationFailed.show()
            binding.clInfoContainer.hide()
        } else {
            binding.clBankVerificationFailed.hide()
            binding.clInfoContainer.show()
        }
        binding.tvPlayVideo.setOnSafeClickListener {
            startActivity(
                Intent(requireContext(), YoutubeActivity::class.java)
                    .putExtra("video_id", "60ZdwD_TBpI")
            )
        }
        // The sheet is dismissed before the caller's action runs. On an instance with no callback,
        // only the dismiss happens.
        binding.agreeButton.setOnClickListener {
            dismiss()
            callback?.onAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored sheet has a saved Bundle but never received newInstance's assignment, so it
        // closes at once instead of showing an agree button that does nothing.
        if (savedInstanceState != null && callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { setupBottomSheet(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PennyDropUpiConsentBinding.inflate(
            inflater,
            container,
            false
        )
        populateBankInfo()
        return binding.root
    }

    /** The form the KYC screen hands over: onProceed is the sheet's action. */
    interface Callback : ActionCallback {
        fun onProceed()

        /**
         * Lets a Callback be passed wherever newInstance takes an ActionCallback, routing onAction
         * to onProceed.
         */
        override fun onAction() = onProceed()
    }

    companion object {
        /**
         * bankDetails may be null; the sheet then shows its info container in place of the bank
         * title and logo.
         */
        fun newInstance(bankDetails: BankDetail?, callback: ActionCallback): BankVerifyBottomSheet {
            return BankVerifyBottomSheet().apply {
                this.callback = callback
                arguments = Bundle().apply {
                    putParcelable("bankDetails", bankDetails)
                }
            }
        }
    }
}
