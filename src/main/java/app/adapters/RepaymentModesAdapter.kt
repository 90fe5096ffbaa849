/*
 * Renders repayment modes as radio-style rows and expands the one row at selectedPosition into an
 * input panel for that mode: saved-card CVV, new card details, bank choice, UPI apps, UPI ID, or a
 * lone pay button. Taps on a row's title, subtitle or radio are only reported through
 * onItemPositionListeners. The selection changes only through setSelectedPosition, and a row is
 * redrawn only when the adapter is notified, so the caller must do both. Each bind clears viewStub
 * and inflates that mode's panel again. Pay actions go to listener, and card and UPI checks go to
 * validListener.
 */
package app.adapters

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.BottomSheetAdapter
import app.bottomsheet.BankSearchDialog2
import app.checkout.CheckoutPaymentCallbacks
import app.listeners.ItemPositionListener
import app.databinding.LayoutRepaymentUpiAppsBinding
import app.databinding.PayViaUpiBinding
import app.databinding.RadioOptionItemBinding
import app.databinding.RepaymentDebitCardDetailsBinding
import app.databinding.RepaymentSavedCardBinding
import app.databinding.RepaymentSelectBankBinding
import app.util.disableView
import app.util.enableView
import app.util.hide
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.BanksInfo
import com.obdetra.android.models.responses.RepaymentModes
import com.obdetra.android.models.responses.TopBank

/**
 * Rows are indexed straight into modesArrayList, so the list must not change size without
 * notifying the adapter. childFragmentManager is used only to show the bank search sheet.
 */
class RepaymentModesAdapter(
    private val childFragmentManager: FragmentManager,
    val modesArrayList: ArrayList<RepaymentModes>,
    val listener: CheckoutPaymentCallbacks,
    val validListener: CheckoutPaymentCallbacks.CheckoutPaymentEventsListener,
    private val onItemPositionListeners: ItemPositionListener
) : RecyclerView.Adapter<RepaymentModesAdapter.ViewHolder>() {
    /**
     * The value -1 means no row is selected, so every row draws collapsed and unchecked. Any other
     * value expands only the row whose adapter position equals it.
     */
    internal var selectedPosition = -1
    /**
     * When true, the new-UPI-ID panel shows its save checkbox already ticked. The flag is also
     * passed to validateUpi on each pay tap.
     */
    internal var saveUpi = false

    /**
     * Both lists are set only together in setBankData. The net-banking panel checks banks before
     * touching either, so binding it earlier gives a panel with no bank list and a search field
     * that does nothing.
     */
    private lateinit var topBanks: ArrayList<TopBank>
    private lateinit var banks: ArrayList<BanksInfo>

    class ViewHolder constructor(private val itemBinding: RadioOptionItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        // This holds the same binding given to the constructor, so getBinding is only null if
        // something clears it.
        private var currentBinding: RadioOptionItemBinding? = itemBinding
        fun getBinding(): RadioOptionItemBinding? {
            return currentBinding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val adapterLayoutBinding: RadioOptionItemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_repayment_modes, parent, false)
        return ViewHolder(adapterLayoutBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bindingAdapterPosition is read here and again inside each click lambda, so a click uses
        // the row's position at tap time, not at bind time.
        val binding = holder.getBinding()
        if (binding != null) {
            binding.tvTitle.text = modesArrayList[holder.bindingAdapterPosition].title
            binding.tvSubTitle.text = modesArrayList[holder.bindingAdapterPosition].subTitle
            binding.btnPay.hide()
            binding.tvSubTitle.show()
            // All three views report the same position, so the selection can be changed from
            // anywhere on the row header.
            binding.tvTitle.setDebouncedClickListener {
                onItemPositionListeners.onItemClicked(holder.bindingAdapterPosition)
            }
            binding.tvSubTitle.setDebouncedClickListener {
                onItemPositionListeners.onItemClicked(holder.bindingAdapterPosition)
            }
            binding.rbOptions.setDebouncedClickListener {
                onItemPositionListeners.onItemClicked(holder.bindingAdapterPosition)
            }
            when {
                modesArrayList[holder.bindingAdapterPosition].type == "OTHER_APPS" -> {
                    binding.ivArrow.show()
                    binding.rbOptions.makeInvisible()
                }
                modesArrayList[holder.bindingAdapterPosition].type == "UPI_APPS" -> {
                    binding.ivArrow.hide()
                    binding.rbOptions.show()
                    binding.tvSubTitle.hide()
                }
                else -> {
                    binding.ivArrow.hide()
                    binding.rbOptions.show()
                }
            }
            // With nothing selected, every row is collapsed. Recycled holders may still hold an
            // old panel, so the panel is cleared here as well.
            if (selectedPosition == -1) {
                binding.rbOptions.isChecked = false
                binding.viewStub.removeAllViews()
                binding.viewStub.hide()
            } else {
                // Holders are reused, so without this clear, panels from earlier binds would stack
                // up inside viewStub.
                binding.viewStub.removeAllViews()
                if (selectedPosition == holder.bindingAdapterPosition) {
                    binding.rbOptions.isChecked = true
                    binding.viewStub.show()
                    when (modesArrayList[holder.bindingAdapterPosition].type) {
                        "CREDIT", "DEBIT" -> {
                            // Saved credit and debit cards share one CVV panel. The card is
                            // identified to the listener by the mode's token, not by any card
                            // number.
                            val viewBinding2 = RepaymentSavedCardBinding.inflate(
                                LayoutInflater.from(binding.root.context),
                                binding.root as ViewGroup,
                                false
                            )
                            binding.viewStub.addView(viewBinding2.root)
                            viewBinding2.btnPay.setDebouncedClickListener {
                                viewBinding2.cardInput.error = null
                                // Only the trimmed length is checked: exactly three characters
                                // passes. For example, "12" or "1234" shows the CVV error, and the
                                // pay callback is not called.
                                if (viewBinding2.cardInput.text.toString().trim().length != 3) {
                                    viewBinding2.cardInput.error =
                                        binding.root.context.getString(R.string.error_enter_valid_cvv)
                                } else {
                                    listener.onSavedCardPay(
                                        viewBinding2.cardInput.text.toString(),
                                        modesArrayList[holder.bindingAdapterPosition].token
                                    )
                                }
                            }
                        }
                        "NEW_DEBIT_CARD" -> {
                            val viewBinding = RepaymentDebitCardDetailsBinding.inflate(
                                LayoutInflater.from(binding.root.context),
                                binding.root as ViewGroup,
                                false
                            )
                            binding.viewStub.addView(viewBinding.root)
                            viewBinding.tvCvv.appendCvvInfo()
                            // Reformats the card number into groups of four. For example, typing
                            // "1234567812" becomes "1234 5678 12". The replace below re-enters
                            // this watcher, and the lastText check ends that second pass.
                            viewBinding.firstInput.addTextChangedListener(object : TextWatcher {
                                private var lastText = ""
                                override fun beforeTextChanged(
                                    charSequence: CharSequence?,
                                    i: Int,
                                    i1: Int,
                                    i2: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    charSequence: CharSequence?,
                                    i: Int,
                                    i1: Int,
                                    i2: Int
                                ) {
                                }

                                override fun afterTextChanged(editable: Editable?) {
                                    if (editable.toString() != lastText) {
                                        var digits = editable.toString().replace("[^\\d]".toRegex(), "")
                                        // Up to 16 digits are accepted and regrouped, for example
                                        // "1234 5678 1234 5678". A 17th digit leaves lastText
                                        // unchanged, so the replace puts back the previous text
                                        // and the extra key press is dropped.
                                        if (digits.length <= 16) {
                                            digits =
                                                digits.chunked(4)
                                                    .joinToString(separator = " ") { it }
                                            lastText = digits
                                            // Filters are emptied before the replace so that no
                                            // InputFilter on the field can reject or cut the
                                            // rewritten text.
                                            editable?.filters = arrayOfNulls<InputFilter>(0)
                                        }
                                        editable?.replace(0, editable.length, lastText)
                                    }
                                }
                            })
                            viewBinding.thirdInput.addTextChangedListener(object : TextWatcher {
                                private var lastText = ""
                                override fun beforeTextChanged(
                                    charSequence: CharSequence?,
                                    i: Int,
                                    i1: Int,
                                    i2: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    charSequence: CharSequence?,
                                    i: Int,
                                    i1: Int,
                                    i2: Int
                                ) {
                                }

                                override fun afterTextChanged(editable: Editable?) {
                                    // The replace below re-enters this method, and the lastText
                                    // check stops that second pass.
                                    if (editable.toString() != lastText) {
                                        var digits = editable.toString().replace("[^\\d]".toRegex(), "")
                                        // Up to four digits are shown as MM/YY in pairs. For
                                        // example, "1225" becomes "12/25", and "122" becomes
                                        // "12/2". A fifth digit is dropped because the replace
                                        // restores lastText.
                                        if (digits.length <= 4) {
                                            digits =
                                                digits.chunked(2)
                                                    .joinToString(separator = "/") { it }
                                            lastText = digits
                                            editable?.filters = arrayOfNulls<InputFilter>(0)
                                        }
                                        editable?.replace(0, editable.length, lastText)
                                    }
                                }
                            })
                            // Old errors on all three fields are cleared first, so the validator's
                            // call only shows the errors found on this attempt. The card number
                            // goes through with its spaces and the expiry with its slash, as they
                            // were formatted above.
                            viewBinding.btnPayViaCard.setDebouncedClickListener {
                                viewBinding.inputLayoutCardNo.error = null
                                viewBinding.inputLayoutExpDate.error = null
                                viewBinding.inputLayoutCvv.error = null
                                viewBinding.inputLayoutCardNo.isErrorEnabled = false
                                viewBinding.inputLayoutExpDate.isErrorEnabled = false
                                viewBinding.inputLayoutCvv.isErrorEnabled = false
                                viewBinding.tvErrorCard.hide()
                                validListener.validateCardDetails(
                                    viewBinding.inputLayoutCardNo,
                                    viewBinding.inputLayoutExpDate,
                                    viewBinding.inputLayoutCvv,
                                    viewBinding.firstInput.text.toString(),
                                    viewBinding.secondInput.text.toString(),
                                    viewBinding.thirdInput.text.toString(),
                                    viewBinding.termsCheckBox.isChecked
                                )
                            }

                        }
                        "NET_BANKING" -> {
                            val viewBinding3 = RepaymentSelectBankBinding.inflate(
                                LayoutInflater.from(binding.root.context),
                                binding.root as ViewGroup,
                                false
                            )
                            binding.viewStub.addView(viewBinding3.root)
                            // The chosen bank code is local to this bind and shared by the
                            // closures below. Rebinding the row therefore forgets any choice and
                            // disables the pay button again.
                            var selectedBank = ""
                            viewBinding3.btnPayViaNet.disableView()
                            var adapter: TopBankAdapter? = null
                            // Only banks is checked, but setBankData assigns both lists at once,
                            // so topBanks is ready here too.
                            if (::banks.isInitialized) {
                                adapter = TopBankAdapter(
                                    topBanks,
                                    object : TopBankAdapter.OnBankSelectedListener {
                                        // Choosing a quick-pick bank fills the search field with
                                        // its name and turns on the pay button. The code is kept
                                        // for the pay callback.
                                        override fun onBankSelected(banksInfo2: TopBank) {
                                            selectedBank = banksInfo2.code
                                            viewBinding3.bankSearchInput.setText(banksInfo2.name)
                                            viewBinding3.btnPayViaNet.enableView()
                                        }
                                    })
                                viewBinding3.banksList.adapter = adapter
                            }
                            // Tapping the search field opens the full bank list as a sheet, and
                            // only after bank data has been set.
                            viewBinding3.bankSearchInput.setOnClickListener {
                                if (::banks.isInitialized) {
                                    val bs = BankSearchDialog2.newInstance(
                                        banks,
                                        object : BottomSheetAdapter.BankPickListener {
                                            override fun onBankPicked(banksInfo: BanksInfo) {
                                                viewBinding3.bankSearchInput.setText(banksInfo.name)
                                                // A bank picked from the full list clears the
                                                // quick-pick highlight, so both choices are never
                                                // shown at once. notifyDataSetChanged then redraws
                                                // the top-bank grid.
                                                adapter?.selectedPosition = -1
                                                viewBinding3.btnPayViaNet.enableView()
                                                adapter?.notifyDataSetChanged()
                                                selectedBank = banksInfo.code!!
                                            }
                                        }
                                    )
                                    bs.show(childFragmentManager, bs.tag)
                                }
                            }
                            viewBinding3.btnPayViaNet.setDebouncedClickListener {
                                viewBinding3.bankSearchInput.error = null
                                // The button starts disabled and is enabled only by a bank choice.
                                // This empty check is a second guard before calling
                                // onNetBankingSelected.
                                if (selectedBank != "") {
                                    listener.onNetBankingSelected(selectedBank)
                                }
                            }
                        }

                        "UPI_APPS" -> {
                            // The subtitle is hidden again in case the header setup above was
                            // changed by other views.
                            binding.tvSubTitle.visibility = View.GONE
                            val viewBinding3 = LayoutRepaymentUpiAppsBinding.inflate(
                                LayoutInflater.from(binding.root.context),
                                binding.root as ViewGroup,
                                false
                            )
                            binding.viewStub.addView(viewBinding3.root)
                            // Each icon sends a fixed Android package name to onAppSelected. The
                            // callback decides how that app is launched.
                            viewBinding3.ivGooglePay.setDebouncedClickListener {
                                listener.onAppSelected("com.google.android.apps.nbu.paisa.user")
                            }

                            viewBinding3.ivPhonePay.setDebouncedClickListener {
                                listener.onAppSelected("com.phonepe.app")
                            }
                        }

                        "NEW_UPI_ID" -> {
                            val viewBinding2 = PayViaUpiBinding.inflate(
                                LayoutInflater.from(binding.root.context),
                                binding.root as ViewGroup,
                                false
                            )
                            binding.viewStub.addView(viewBinding2.root)
                            // The checkbox is only shown when saveUpi is set. Otherwise it stays
                            // as the layout defines it, and its checked state is still passed on.
                            if (saveUpi) {
                                viewBinding2.cbSaveUpi.show()
                                viewBinding2.cbSaveUpi.isChecked = true
                            }

                            viewBinding2.upiInput.error = null
                            // The UPI error is shown on a layout named inputLayoutCvv in this
                            // panel, and it is cleared before each validation.
                            viewBinding2.btnPayUpi.setDebouncedClickListener {
                                viewBinding2.inputLayoutCvv.error = null
                                viewBinding2.inputLayoutCvv.isErrorEnabled = false
                                validListener.validateUpi(
                                    viewBinding2.inputLayoutCvv,
                                    viewBinding2.upiInput.text.toString(),
                                    saveUpi,
                                    viewBinding2.cbSaveUpi.isChecked
                                )
                            }
                        }

                        "UPI" -> {
                            // The UPI mode has no panel. It shows the row's own pay button, which
                            // sends the mode's token.
                            binding.viewStub.visibility = View.GONE
                            binding.btnPay.show()
                            binding.btnPay.setDebouncedClickListener {
                                listener.onUpiSelected(
                                    modesArrayList[holder.bindingAdapterPosition].token
                                )
                            }
                        }
                        "OTHER_APPS" -> {
                            // Binding this row fires onOtherAppsSelected at once, with no extra
                            // tap. It then clears the selection, so later binds draw every row
                            // collapsed. The adapter is not notified here.
                            binding.viewStub.hide()
                            listener.onOtherAppsSelected()
                            selectedPosition = -1
                        }
                    }
                } else {
                    binding.viewStub.removeAllViews()
                    binding.viewStub.hide()
                    binding.rbOptions.isChecked = false
                }
            }
        }
    }

    /**
     * Call this before the net-banking row is bound. A row already bound picks up the lists only
     * on its next bind.
     */
    fun setBankData(topBankList: ArrayList<TopBank>, bankList: ArrayList<BanksInfo>){
        this.topBanks = topBankList
        this.banks = bankList
    }

    /** Whether the list offers paying through an installed UPI app. */
    internal var showUpiApps = false

    fun setShowUpiApps(show: Boolean) {
        showUpiApps = show
    }

    /**
     * This only stores the value. The caller must notify the adapter to redraw the old and new
     * rows.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getSelectedPosition(): Int {
        return this.selectedPosition
    }

    /**
     * Like the selection, this takes effect only when the new-UPI-ID row is next bound.
     */
    fun setSaveUpi(save: Boolean){
        this.saveUpi = save
    }

    fun getSaveUpi(): Boolean{
        return this.saveUpi
    }

    override fun getItemCount(): Int {
        return modesArrayList.size
    }

    /**
     * Sets the text to "CVV (i)" and colours only the " (i)" part, with no underline. The span's
     * start is the full length minus that suffix's length. Its click does nothing, so the marker
     * is only visual.
     */
    private fun TextView.appendCvvInfo() {
        val spannableStringBuilder = SpannableStringBuilder().apply {
            append("CVV")
            append(" (i)")
            setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    // Do nothing
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        ContextCompat.getColor(
                            this@appendCvvInfo.context,
                            R.color.brand_green
                        ) // Set the desired color
                    ds.isUnderlineText = false // Remove underline
                }
            }, length - " (i)".length, length, 0)
        }

        movementMethod = LinkMovementMethod.getInstance() // Make the span clickable
        // SPANNABLE keeps the ClickableSpan attached to the text. The movement method set above is
        // what lets it take touches.
        setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }
}
