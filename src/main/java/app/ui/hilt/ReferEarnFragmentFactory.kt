/*
 * Shows the refer-and-earn screen. It reads a referral code from its arguments and binds referral
 * details from an activity-scoped view model into the layout. Its buttons open other screens in
 * R.id.frame_lay_foreground, copy or share the code in the text field, or open a sheet for
 * applying a code. onCreateView must assign binding before onViewCreated runs, and onViewCreated
 * starts observing the details before it sets up the listeners. The edit icon appears only when
 * the latest details allow editing.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.bottomsheet.ApplyRefererCodeSheet
import app.databinding.FragmentReferEarnBinding
import app.ui.ReferHistoryFragment
import app.util.AppInitializer
import app.util.copyToClipboard
import app.util.hideView
import app.util.replaceFragment
import app.util.setDebouncedClickListener as setDebouncedClick
import app.util.shareText
import app.util.showView
import com.obdetra.android.R
import com.obdetra.android.viewmodels.ReferEarnViewModel

@Suppress("NAME_SHADOWING", "DEPRECATION")
class ReferEarnFragmentFactory : HiltReferEarnFragmentFactory() {

    companion object {
        /**
         * Builds an instance whose arguments carry the code under REFERRAL_CODE.
         * setupClickListeners reads it back, and a non-empty code makes the apply-code sheet open
         * on its own.
         */
        fun newInstance(referralCode: String): ReferEarnFragmentFactory {
            return ReferEarnFragmentFactory().apply {
                arguments = Bundle().apply {
                    putString("REFERRAL_CODE", referralCode)
                }
            }
        }
    }

    private lateinit var binding: FragmentReferEarnBinding
    /**
     * Scoped to the host activity, so any fragment in that activity that asks for this type
     * through activityViewModels gets the same instance, and referCode written here outlives this
     * fragment.
     */
    private val viewModel by activityViewModels<ReferEarnViewModel>()

    /**
     * Empty until setupClickListeners copies the argument. An empty code skips the automatic sheet
     * and is still passed as is when the sheet is opened by hand.
     */
    private var referralCode: String = ""

    private fun getReferEarnViewModel(): ReferEarnViewModel {
        return viewModel
    }

    private fun setupClickListeners() {
        // A missing or null argument leaves the current value, so the code stays empty when none
        // was given.
        arguments?.getString("REFERRAL_CODE")?.let {
            referralCode = it
        }
        binding.imgBack.setDebouncedClick {
            activity?.onBackPressed()
        }
        binding.txtKnowMore.setDebouncedClick {
            activity?.let { activity ->
                activity.replaceFragment(
                    R.id.frame_lay_foreground,
                    ReferYourOfficeFragment(),
                    addToBackStack = true,
                    animate = true
                )
            }
        }


        binding.txtHowItWorks.setDebouncedClick {
            AppInitializer.trackEvent(getString(R.string.event_refer_how_it_works))
            activity?.let { activity ->
                activity.replaceFragment(
                    R.id.frame_lay_foreground, ReferEarnFragment2(),
                    addToBackStack = true,
                    animate = true
                )
            }
        }


        binding.imgEditReferral.setDebouncedClick {
            // Acts only when the observed details enabled editing. The typed code is saved to the
            // shared view model before the next screen is opened, so the value is already there
            // when that screen starts.
            if (getReferEarnViewModel().enableEdit != null && getReferEarnViewModel().enableEdit == true) {
                getReferEarnViewModel().referCode = binding.etReferralCode.text.toString()
                activity?.let { activity ->
                    activity.replaceFragment(
                        R.id.frame_lay_foreground, ReferEarnFragment(),
                        addToBackStack = true,
                        animate = true
                    )
                }
            }
        }
        binding.txtReferralHistory.setDebouncedClick {
            AppInitializer.trackEvent(getString(R.string.event_refer_history))
            activity?.let { activity ->
                activity.replaceFragment(
                    R.id.frame_lay_foreground, ReferHistoryFragment(),
                    addToBackStack = true,
                    animate = true
                )
            }
        }
        binding.imgCopyReferral.setDebouncedClick {
            // An empty field copies nothing.
            if (binding.etReferralCode.text.toString().length > 0) {
                activity?.let {
                    it.copyToClipboard(text = binding.etReferralCode.text.toString())
                }
            }
        }
        binding.btnReferNow.setDebouncedClick {
            // Returns before the event is tracked, so an empty code is neither logged nor shared.
            if (binding.etReferralCode.text.isNullOrEmpty()) return@setDebouncedClick
            AppInitializer.trackEvent(getString(R.string.event_refer_now))
            shareText(requireActivity(), binding.etReferralCode.text.toString())
        }
        binding.txtHaveReferralCode.setDebouncedClick {
            showReferralDialog()
        }

        // Must run after the click listener above is set, or callOnClick does nothing. The sheet
        // opens automatically only once; a flag kept in the arguments stops it reopening when
        // the view is recreated.
        if (referralCode.length > 0 && arguments?.getBoolean("REFERRAL_SHEET_SHOWN") != true) {
            // The flag is set only when the link is visible. If the link is hidden, a later view
            // of this fragment tries again.
            if (binding.txtHaveReferralCode.visibility == View.VISIBLE) {
                arguments?.putBoolean("REFERRAL_SHEET_SHOWN", true)
                binding.txtHaveReferralCode.callOnClick()

            }
        }

    }

    private fun observeReferralDetails() {
        // Registered in onViewCreated with the view lifecycle as owner, so each recreated view
        // gets the current value. Updates write to binding, which onCreateView assigns first.
        getReferEarnViewModel().referralDetails.observe(viewLifecycleOwner) {
            binding.referralDetail = it?.referralDetails
            binding.executePendingBindings()
            // A null value or null details count as not editable and hide the icon.
            if (it?.referralDetails?.enableEdit == true) {
                binding.imgEditReferral.showView() // Show the edit icon
            } else {
                binding.imgEditReferral.hideView() // Hide the edit icon
            }
        }
    }

    private fun showReferralDialog() {
        // Passes the code from the arguments, a label for this entry point, and null as the third
        // argument.
        val bottomSheetFragment = ApplyRefererCodeSheet.newInstance(
            referralCode,
            "REFER_EARN_SECTION",
            null
        )
        // Shown on the child fragment manager, so the sheet belongs to this fragment rather than
        // to the activity.
        bottomSheetFragment.show(childFragmentManager, bottomSheetFragment.tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentReferEarnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeReferralDetails()
        setupClickListeners()
    }


}
