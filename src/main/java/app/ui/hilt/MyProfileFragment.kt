/*
 * Shows the user's profile, a loading shimmer and per-section edit links, backed by a view model
 * shared with the host activity. The profile request and the LiveData observers start in onCreate.
 * The observers are tied to the fragment's lifecycle, so they only receive values once it is
 * started, which is after onCreateView has assigned binding. Each edit link opens an OTP bottom
 * sheet with its own type code. Once an OTP is entered, the type and code are stored on the shared
 * view model and an edit screen replaces the foreground frame.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.MyProfileBinding
import app.galneza.OtpVerificationSheet
import app.util.AppLogger
import app.util.copyToClipboard
import app.util.hideView
import app.util.replaceFragment
import app.util.setSafeClickListener
import app.util.show
import app.util.showToast
import com.bumptech.glide.Glide
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.fragments.ProfileEditFragment
import com.obdetra.android.viewmodels.MyProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyProfileFragment : HiltMyProfileFragment() {
    private lateinit var binding: MyProfileBinding
    /**
     * Scoped to the activity, so bankCode and otpCode set here can be read by any fragment of the
     * same activity that requests this view model.
     */
    private val viewModel: MyProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not each time the view is recreated, so coming back
        // from the back stack does not request the profile again.
        viewModel.getEditProfileAPI()
        observeLoading()
        observeProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Back button
        binding.imgBackProfile.setSafeClickListener {
            activity?.onBackPressed()
        }

        binding.bankSection.txtEditMobileNumber.setSafeClickListener {
            showOtpDialog("OTP_MOB_CHANGE", "mobile")
        }

        binding.bankSection.txtEditEmailAddress.setSafeClickListener {
            showOtpDialog("OTP_EMAIL_CHANGE", "email")
        }

        binding.personalSection.txtEditAddressDetails.setSafeClickListener {
            showOtpDialog("OTP_CURR_ADD_CHANGE", "address")

        }

        binding.contactSection.txtEditBankDetail.setSafeClickListener {
            showOtpDialog("OTP_BANK_DET_CHANGE", "bank")

        }

        binding.employmentSection.txtEditCompanyDetails.setSafeClickListener {
            showOtpDialog("OTP_OFFICE_ADD_CHANGE", "company")

        }

        // Copies the customer id to the clipboard
        binding.imgCopyCustomerId.setSafeClickListener {
            val text = binding.txtCustomerId.text
            // Copies only when the shown customer id is non-empty. A blank field does nothing and
            // shows no message.
            if (!text.isNullOrEmpty()){
                context?.let { it1 -> it1.copyToClipboard(str = binding.txtCustomerId.text) }
            }
        }
    }

    private fun observeProfile() {
        // A null response is ignored, leaving the bindings from the last non-null response in
        // place.
        viewModel.profileResponse.observe(this) { data ->
            data?.let {
                binding.setProfileDetails(it.editProfileDetails)
                val imageUrl = it.editProfileDetails?.personalDetails?.profileImage
                // With no URL, Glide is not called and coverImage keeps its current drawable. A
                // URL that fails to load shows the placeholder instead.
                if (imageUrl != null) {
                    Glide.with(binding.root.context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_profile_placeholder)
                        .error(R.drawable.ic_profile_placeholder)
                        .into(binding.coverImage)
                }
                binding.executePendingBindings()    // refresh UI immediately
          }
        }

        // Empty or null messages are skipped, so clearing the error in the view model shows no
        // toast.
        viewModel.mobileError.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                activity?.showToast(message)
            }
        }
    }
    private fun observeLoading() {
        viewModel.isEditLoading.observe(this) { isLoading ->
            if (isLoading == true) {
                hideView(binding.clMain)
                show(binding.clShimmer)
            } else {
                hideView(binding.clShimmer)
                show(binding.clMain)
            }
        }
    }

    /**
     * otpType is used twice: it tells the sheet which OTP to send, and after entry it is stored as
     * bankCode. layoutType picks the section that the edit screen opens.
     */
    private fun showOtpDialog(otpType: String, layoutType: String) {
        val sheet = OtpVerificationSheet.newInstance(
            otpType,
            object : OtpVerificationSheet.OtpCallback {
                override fun onOtpEntered(otpCode: String) {
                    AppLogger.instance.logError("MyProfileFragment", "onVerificationSuccess")
                    viewModel.bankCode = otpType
                    viewModel.otpCode = otpCode
                    activity?.let {  it.replaceFragment(
                        R.id.frame_lay_foreground,
                        ProfileEditFragment().apply {
                            arguments = Bundle().apply {
                                // The keys "layout type" (with a space) and "update_mobile_otp"
                                // must match, exactly as written, the keys ProfileEditFragment
                                // reads.
                                putString("layout type", layoutType)
                                putString("update_mobile_otp", otpCode)
                            }
                       },true,true) }
                }
            }
        )

        sheet.show(
            requireActivity().supportFragmentManager,
            OtpVerificationSheet::class.java.simpleName
        )
    }
}
