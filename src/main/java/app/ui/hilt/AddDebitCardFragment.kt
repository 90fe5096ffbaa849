package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout.CheckoutPaymentCallbacks
import app.databinding.RepaymentDebitCardDetailsBinding
import app.util.hide
import app.util.setDebouncedClickListener
import com.obdetra.android.fragment.BaseFragment

/**
 * The new debit card form on a screen of its own. The details go to the payment modes screen that
 * opened it (found by its tag, the class simple name), which validates them and starts the payment.
 */
class AddDebitCardFragment : BaseFragment() {

    private lateinit var binding: RepaymentDebitCardDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RepaymentDebitCardDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPayViaCard.setDebouncedClickListener {
            binding.inputLayoutCardNo.error = null
            binding.inputLayoutExpDate.error = null
            binding.inputLayoutCvv.error = null
            binding.tvErrorCard.hide()
            val modes = parentFragmentManager.findFragmentByTag(RepaymentPaymentModesFragment::class.java.simpleName)
            (modes as? CheckoutPaymentCallbacks.CheckoutPaymentEventsListener)?.validateCardDetails(
                binding.inputLayoutCardNo,
                binding.inputLayoutExpDate,
                binding.inputLayoutCvv,
                binding.firstInput.text.toString(),
                binding.secondInput.text.toString(),
                binding.thirdInput.text.toString(),
                binding.termsCheckBox.isChecked
            )
        }
    }
}
