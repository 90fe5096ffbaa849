/*
 * Shows a transaction status layout fixed to its congratulations state: the approval, pending and
 * success cards are hidden and the congratulations card is shown. Both the toolbar logo and the
 * okay button send the user back through the host activity's back handling. onCreateView must run
 * before onViewCreated, because every setup method reads the binding.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CheckoutTransactionStatusBinding
import app.util.ViewUtils
import app.util.setDebouncedClickListener

class PayLaterFragment : HiltBaseFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutTransactionStatusBinding

    private fun setUpOkayButton() {
        binding.btnOkayGotIt.setDebouncedClickListener {
            goBack()
        }
    }

    private fun goBack() {
        // When the fragment is detached, activity is null and the tap does nothing.
        activity?.onBackPressed()
    }

    private fun setUpEmptyState() {

    }

    private fun setUpViews() {
        binding.cardToolbar.title = "Care Now Pay Later"
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { goBack() }
        ViewUtils.hideView(binding.cardApproval)
        ViewUtils.hideView(binding.cardPending)
        ViewUtils.hideView(binding.cardSuccessfully)
        ViewUtils.showView(binding.cardCongratulations)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckoutTransactionStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()

        setUpOkayButton()

        setUpEmptyState()

    }


}
