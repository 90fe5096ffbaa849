/*
 * Shows the KYC status screen with its bullet points and a start button, using details parsed from
 * the host activity's intent. Pressing start opens the KYC link in a custom tab and sets a flag.
 * onResume reads that flag, so the screen closes when the user comes back from the link.
 */
package app.cashback

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.PaymentStatusAdapter
import app.databinding.CcStartKycBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.models.PaymentStatusData
import com.obdetra.android.utilities.CommonUtility
import com.google.gson.Gson

class KycStatusFragment : BaseFragment() {

    private lateinit var binding: CcStartKycBinding
    /**
     * Stays false until the start button opens a link, and is only read in onResume.
     */
    private var RETURNING_FROM_KYC = false
    private fun setupViews() {
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        binding.cardToolbar.title = "KYC status"
        val kycPoints = mutableListOf<PaymentStatusData>().apply {
            add(PaymentStatusData(getString(R.string.cc_kyc_point_1)))
            add(PaymentStatusData(getString(R.string.cc_kyc_point_2)))
        }
        val paymentStatusAdapter = PaymentStatusAdapter()
        binding.recyclerView.adapter = paymentStatusAdapter
        paymentStatusAdapter.submitList(kycPoints)

        activity?.intent?.hasExtra("screenData")
        // If the "screenData" extra is missing, toString() gives the text "null", which Gson
        // parses to null, so the else branch navigates back.
        val kycDetailsData: CcStatusDetailsResponse? = Gson().fromJson(
            activity?.intent?.getStringExtra("screenData").toString(),
            CcStatusDetailsResponse::class.java
        )

        if (kycDetailsData != null) {
            binding.titleText.setText(kycDetailsData.kycStatusDetails?.expiryNote)
            binding.btnLetsStart.setDebouncedClickListener {
                // With no link, the click does nothing and the flag stays unset.
                val kycLink = kycDetailsData.kycStatusDetails?.kycLink ?: return@setDebouncedClickListener
                // Leave this screen once the user comes back from the KYC page
                RETURNING_FROM_KYC = true
                // Assumes the fragment's context is an Activity; the cast throws otherwise.
                CommonUtility().openUrlInCustomTab(context as Activity, kycLink)
            }
        } else {
            navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CcStartKycBinding.inflate(inflater, container, false)
        // setupViews needs binding, so it must be assigned first.
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on the first display, but the flag is still false then, so the screen
        // only closes after a link has been opened.
        if (RETURNING_FROM_KYC) {
            navigateBack()
        }
    }

}
