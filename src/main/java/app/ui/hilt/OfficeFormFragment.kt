package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.ReferEarnOfficeBinding
import app.util.setDebouncedClickListener
import com.google.android.material.chip.Chip
import com.obdetra.android.models.requests.ReferralReferCompany
import com.obdetra.android.viewmodels.ReferEarnViewModel

/**
 * The refer-my-office form opened from ReferYourOfficeFragment: the organisation's name, its head
 * count (the chip picked) and the HR contact's name, email and number, sent with
 * REFERRAL_REFER_COMPANY. A successful answer closes the form; failures reach the activity
 * through the shared view model's showFailure.
 */
class OfficeFormFragment : Fragment() {

    private val viewModel: ReferEarnViewModel by activityViewModels()
    private lateinit var binding: ReferEarnOfficeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReferEarnOfficeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        binding.btnPersuade.setDebouncedClickListener {
            // The binding names the layout's fields by position: officeMembers holds the
            // organisation name, officeNumber the HR name, officeParticipants the HR email and
            // officeName the HR contact number.
            val employees = binding.cgOfficeMembers.findViewById<Chip>(binding.cgOfficeMembers.checkedChipId)
            viewModel.callReferralReferCompanyAPI(
                ReferralReferCompany(
                    orgName = binding.officeMembers.text?.toString(),
                    noOFEmp = employees?.text?.toString(),
                    hrContact = binding.officeName.text?.toString(),
                    hrEmail = binding.officeParticipants.text?.toString(),
                    hrName = binding.officeNumber.text?.toString()
                )
            )
        }
        viewModel.getReferCompanyResponse().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // Reset first so the answer is not taken again when the form is opened next.
                viewModel.resetCompanyState()
                activity?.onBackPressed()
            }
        }
    }
}
