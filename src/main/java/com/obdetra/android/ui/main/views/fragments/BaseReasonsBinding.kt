/*
 * Shows a failure acknowledgement screen with a title, subtitle and failure code passed through
 * its arguments, then reports the user's choice to the caller. populateViews sets the text,
 * colours and the visibility of the secondary button from the code. setupButtons wires the clicks,
 * each popping the back stack and, where the code calls for it, posting one boolean flag under
 * "AcknowledgementCallback". Codes 1022 and 1023 get their own labels and flags, and all other
 * codes share a generic path.
 */
package com.obdetra.android.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import com.obdetra.android.R
import com.obdetra.android.fragment.BaseFragment
import app.databinding.JourneyAcknowledgementBinding
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show

class BaseReasonsBinding : BaseFragment() {
    /**
     * Only valid from onCreateView onward; both helpers assume it has been inflated.
     */
    private lateinit var binding: JourneyAcknowledgementBinding
    companion object Factory {
        /**
         * Stores everything in arguments, so the code survives recreation; a missing "code" later
         * reads as 0 and takes the generic branch.
         */
        fun newInstance(title: String?, subTitle: String?, code: Int): BaseReasonsBinding =
            BaseReasonsBinding().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("subTitle", subTitle)
                    putInt("code", code)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JourneyAcknowledgementBinding.inflate(inflater, container, false)

        populateViews()

        setupButtons()

        return binding.root
    }

    private fun setupButtons() {
        binding.apply {
            // Reports the follow-up chosen for the failure code back to the caller
            btnContinueCta.setDebouncedClickListener {
                // Example: code 1022 posts addChangeMobileNumber = true, 1023 posts
                // mobileNotLinkedWithAadhaar = true, and any other code just closes with no
                // result.
                activity?.supportFragmentManager?.popBackStack()
                arguments?.getInt("code")?.let { code ->
                    when (code) {
                        1022 -> setFragmentResult("AcknowledgementCallback", Bundle().apply { putBoolean("addChangeMobileNumber", true) })
                        1023 -> setFragmentResult("AcknowledgementCallback", Bundle().apply { putBoolean("mobileNotLinkedWithAadhaar", true) })
                        else -> {}
                    }
                }

            }

            btnTextCta.setDebouncedClickListener {
                activity?.supportFragmentManager?.popBackStack()
                // For 1022 or 1023 this secondary button asks for a retry; otherwise it asks the
                // caller to go to the dashboard.
                when (arguments?.getInt("code")) {
                    1022,1023 -> {
                        setFragmentResult("AcknowledgementCallback", Bundle().apply { putBoolean("allowRetry", true) })
                    }
                    else -> {
                        setFragmentResult("AcknowledgementCallback", Bundle().apply { putBoolean("gotoDashboard", true) })
                    }
                }

            }

            ivDismiss.setDebouncedClickListener {
                dismissScreen()
            }
        }

    }

    private fun populateViews() {
        binding.apply {
            animationView.apply {
                // Registered before setAnimation so a failure while loading this asset switches to
                // the static error image.
                setFailureListener { error ->
                    showErrorImage(binding, error)
                }
                setAnimation("fibo_error_mob.lottie")
            }

            when (arguments?.getInt("code")) {
                // Only these two codes show the secondary button, labelled as the alternate
                // method; for code 500, for example, it stays hidden.
                1022,1023 -> {
                    binding.btnTextCta.text = getString(R.string.cta_try_alternate_method)
                    binding.btnTextCta.show()
                }
                else -> Unit.also {
                    binding.btnTextCta.hide()
                }
            }

            // Failure colours are always applied; this screen has no success styling.
            clMain.setBackgroundResource(R.color.ack_bg_fail)
            ivColorBand.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_fail_ack_screen)

            titleText.text = arguments?.getString("title")
            labelText.text = arguments?.getString("subTitle")

            // Code 1022 reads "update mobile number" and 1023 "link mobile number with Aadhaar";
            // any other code, or no arguments, falls back to the alternate method label.
            val buttonName = arguments?.getInt("code")?.let { code ->
                when (code) {
                    1022 -> getString(R.string.update_mobile_number)
                    1023 -> getString(R.string.link_mobile_number_with_aadhaar)
                    else -> getString(R.string.cta_try_alternate_method)
                }
            } ?: getString(R.string.cta_try_alternate_method)
            binding.btnContinueCta.text = buttonName

            clMain.show()
        }
    }

    /** Closes this screen without a result, as the dismiss icon asks. */
    private fun dismissScreen() {
        activity?.supportFragmentManager?.popBackStack()
    }

    // Falls back to a static image when the animation cannot be loaded
    private fun showErrorImage(binding: JourneyAcknowledgementBinding, e: Throwable) {
        e.printStackTrace()
        binding.animationView.setImageResource(R.drawable.ic_fibo_error)
    }
}
