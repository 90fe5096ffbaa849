/*
 * Loads gift-card coupons through a Hilt-provided view model and shows either a list of them or a
 * blocking acknowledgement dialog. onCreate registers observers on loading and success,
 * onViewCreated sets the toolbar title and starts the fetch, and the observers then drive the
 * shimmer placeholder and the result. Null values from either live value are ignored.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment
import app.adapters.CouponAdapter
import app.databinding.FragmentOffersVoucherBinding
import listeners.AcknowledgementActionListener
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.viewmodels.GiftCardViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoucherFragment : HiltVoucherFragment() {

    private lateinit var binding: FragmentOffersVoucherBinding

    /**
     * viewModels() scopes the view model to this fragment and creates it on first access, which
     * here is the observer setup in onCreate.
     */
    private val viewModel: GiftCardViewModel by viewModels()
    /**
     * Reassigned on each failure; the listener reads this field, so it refers to the latest
     * dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    private fun bindToolbar() {
        binding.cardToolbar.setTitle(getString(R.string.gift_card))
        // The fetch starts only after the title is set, and its results arrive through the
        // observers registered in onCreate.
        viewModel.getGiftCardData()
    }

    private fun setupBackNavigation() {
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) { isLoading ->
            isLoading?.let {
                // True shows and animates the shimmer, false stops and hides it.
                if (it) {
                    binding.shimmerViewContainer.show()
                    binding.shimmerViewContainer.startShimmer()
                } else {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.hide()
                }
            }
        }
        viewModel.success.observe(this) {
            it?.let {
                if (it){
                    val coupons = viewModel.coupons
                    // A null or empty list leaves the list view as it was; otherwise a new adapter
                    // is built on each success.
                    if (!coupons.isNullOrEmpty()) {
                        binding.rvTenure.show()
                        val couponAdapter = CouponAdapter()
                        binding.rvTenure.adapter = couponAdapter
                        couponAdapter.submitList(viewModel.coupons)
                    }
                }else{
                    acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                        viewModel.screenType,
                        viewModel.statusCode,
                        viewModel.title,
                        viewModel.errorDescription,
                        viewModel.ctaText,
                        listener = object : AcknowledgementActionListener {
                            override fun onAction(event: AcknowledgementFragment.CtaEvent, data: Any?) {
                                // The CTA dismisses the dialog only while it is showing, then
                                // finishes the host activity in either case.
                                if (acknowledgementDialog.isVisible)
                                    acknowledgementDialog.dismiss()
                                activity?.finish()
                            }
                        }
                    )
                    // Non-cancelable, so back presses and outside taps cannot close it and only
                    // the CTA leaves this state.
                    acknowledgementDialog.isCancelable = false
                    (childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") as? AcknowledgementFragment)?.dismiss()
                    // Any dialog already shown under this tag is dismissed just above, so a
                    // repeated failure replaces the dialog rather than stacking another one.
                    acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOffersVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindToolbar()
        setupBackNavigation()
    }

}
