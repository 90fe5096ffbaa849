/*
 * Drives a step-by-step auto-debit setup list in a RecyclerView, where each QueAnsList row's
 * questionId picks one of six cards: mode choice, NACH download or email, online method chips,
 * offline photo upload, UPI app chips and UPI ID entry. The adapter starts with one row, and the
 * host then swaps in the full list through replaceItems, drops the UPI ID row through
 * removeUpiItem and pushes verification errors through setErrorAndRefresh. User choices leave
 * through OnTypeClickListener and NachUploadListener. The chosen payment type, UPI app and error
 * text stay in adapter fields, so a rebind restores chip selection and error display.
 * updateNachModes has to fill the mode list before the mode card is bound.
 */
package app.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.BottomSheetAdapter
import app.adapters2.ChipAdapter2
import app.adapters2.PaymentModeAdapter
import app.adapters2.UpiHandlesAdapter
import app.bottomsheet.InstructionBottomSheet
import app.databinding.NachOptionBinding
import app.databinding.PreferredModeBinding
import app.databinding.PreferredUpiAppsBinding
import app.databinding.PreferredOfflineMethodBinding
import app.databinding.PreferredOnlineMethodBinding
import app.databinding.VerifyUpiIdBinding
import app.util.AppLogger
import app.util.ViewUtils
import app.util.disableButton
import app.util.enableButton
import app.util.hide
import app.util.hideKeyboardFor
import app.util.isValidEmail
import app.util.setDebouncedClickListener
import app.util.show
import app.util.styleDisabledButton
import app.util.styleEnabledButton
import com.obdetra.android.R
import com.obdetra.android.models.UpiHandles
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.OnlineMethod
import com.obdetra.android.models.responses.QueAnsList
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson

/**
 * The preferredPaymentMode, nachSupportedApps and nachModes lists are handed to child chip
 * adapters by reference, and their isSelected flags are changed in place during binds.
 */
class AutoDebitAdapter(
    val childFragmentManager: FragmentManager,
    private val context: Context,
    mainList: List<QueAnsList>,
    private val preferredPaymentMode: ArrayList<BSModeOptions>,
    private val onlineMethods: ArrayList<OnlineMethod>,
    private val journeyType: String,
    private val nachEnabled: Boolean,
    private val recyclerItemClickCallback: ItemClickCallback,
    private val onClickType: OnTypeClickListener,
    private val nachClickUpload: NachUploadListener,
    private val nachSupportedApps: ArrayList<BSModeOptions>,
    private val upiAppList: ArrayList<String>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Latest UPI verification error, shown by the UPI ID card. Typing does not clear it; only
     * setErrorAndRefresh or picking a new payment type does, so the error returns on every rebind
     * until then.
     */
    private var errorMessage: String? = null
    /**
     * Type of the last chip tapped on the online method card. Each bind uses it to find the index
     * that stays highlighted.
     */
    private var selectedPaymentType: String? = null
    /**
     * Type, not package name, of the last UPI app chip tapped. It is reset whenever the payment
     * type changes.
     */
    private var selectedUPIApp: String? = null
    private var i: Int = 0
    /**
     * Options shown on the mode card. updateNachModes rebuilds it, and the mode card's
     * PaymentModeAdapter reads this same list object.
     */
    private val nachModes = ArrayList<BSModeOptions>()
    /**
     * Rows currently shown. Position in this list is the position passed back in every callback.
     */
    private var items: MutableList<QueAnsList> = ArrayList<QueAnsList>()

    /**
     * Row count comes only from items, so it is zero when the constructor gets an empty list.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Seeds items with the single element mainList[i], where i is still 0, so only the first
     * question shows until replaceItems brings the rest.
     */
    init {
        if (mainList.size > 0) {
            items.add(mainList[i])
        }
    }


    /**
     * Layout resource IDs double as view types, so onCreateViewHolder can switch on them directly.
     * Any questionId outside 2–7 maps to 0, and that makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].questionId) {
            2 -> R.layout.select_preferred_mode
            3 -> R.layout.item_upload_nach_option
            4 -> R.layout.preferred_online_method
            5 -> R.layout.preferred_offline_method
            6 -> R.layout.preferred_nach_upi_apps_method
            7 -> R.layout.verify_upi_id_layout
            else -> 0
        }
    }

    /**
     * Every layout ID returned by getItemViewType needs a branch here. Otherwise creation fails
     * with the exception below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.select_preferred_mode -> {
                SelectModeViewHolder(PreferredModeBinding.inflate(inflater, parent, false))
            }

            R.layout.item_upload_nach_option -> {
                NachOptionViewHolder(NachOptionBinding.inflate(inflater, parent, false))
            }

            R.layout.preferred_online_method -> {
                OnlineMethodViewHolder(PreferredOnlineMethodBinding.inflate(inflater, parent, false))
            }

            R.layout.preferred_offline_method -> {
                OfflineMethodViewHolder(
                    PreferredOfflineMethodBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            R.layout.preferred_nach_upi_apps_method -> {
                UpiAppViewHolder(PreferredUpiAppsBinding.inflate(inflater, parent, false))
            }
            R.layout.verify_upi_id_layout -> {
                UpiVerifyViewHolder(VerifyUpiIdBinding.inflate(inflater, parent, false))
            }

            else -> throw IllegalArgumentException("Invalid ViewType Provided")
        }
    }

    /**
     * Casts the holder by questionId, not by view type. This mapping has to match getItemViewType
     * exactly, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        AppLogger.instance.logDebug(
            "AutoDebitAdapter",
            "onBindViewHolder questionId:" + items[position].questionId
        )
        when (items[position].questionId) {
            2 -> (holder as SelectModeViewHolder).bind(items[position], position)
            3 -> (holder as NachOptionViewHolder).bind(items[position], position)
            4 -> (holder as OnlineMethodViewHolder).bind(items[position], position)
            5 -> (holder as OfflineMethodViewHolder).bind(items[position], position)
            6 -> (holder as UpiAppViewHolder).bind(items[position], position)
            7 -> (holder as UpiVerifyViewHolder).bindUpiVerify(items[position], position)
        }
    }

    // ---------------- VIEW HOLDERS ----------------

    inner class SelectModeViewHolder(private val binding: PreferredModeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            queAnsList: QueAnsList,
            position: Int
        ) {
            // A row whose localAns is false gets the overlay shown and made clickable and
            // focusable. When localAns is true the overlay is hidden and all three flags are
            // cleared.
            if (queAnsList.localAns) {
                binding.imgOverlay.setClickable(false)
                binding.imgOverlay.setFocusable(false)
                binding.imgOverlay.setFocusableInTouchMode(false)
                binding.imgOverlay.hide()
            } else {
                binding.imgOverlay.setClickable(true)
                binding.imgOverlay.setFocusable(true)
                binding.imgOverlay.setFocusableInTouchMode(true)
                binding.imgOverlay.show()
            }

            // --- Apply custom display logic ---
            binding.secondText.setText(R.string.make_emi_repayment_hassle_free)
            binding.fourthText.setText(R.string.que_setup_auto_debit)

            binding.firstText.setText(R.string.this_wont_take_long)

            binding.tvInstruction.setText(R.string.why_setup_auto_debit)
            // The debounced listener opens the instruction sheet on the fragment's child manager,
            // so it lives as long as the hosting fragment.
            binding.tvInstruction.setDebouncedClickListener {
                val instructionSheet =
                    InstructionBottomSheet.newInstance(5)
                instructionSheet.show(childFragmentManager, instructionSheet.tag)
            }

            // NACH mode selection
            binding.recycler.adapter = PaymentModeAdapter(
                nachModes, -1,
                object : BottomSheetAdapter.ModePickListener {
                    // Picking NACH_ONLINE clears the payment type, UPI app and error, because the
                    // later cards start over. With several preferred modes the row records
                    // NACH_ONLINE itself. With exactly one mode, say [UPI], the row records UPI
                    // directly and skips the choice. With none, nothing is recorded or sent.
                    override fun onModePicked(type: String) {
                        if (type == "NACH_ONLINE") {
                            selectedPaymentType = null
                            selectedUPIApp = null
                            errorMessage = null
                            if (preferredPaymentMode.isNotEmpty()) {
                                if (preferredPaymentMode.size > 1) {
                                    items[position].type = type
                                    onClickType.onType(position, type)
                                } else {
                                    items[position].type = preferredPaymentMode[0].type
                                    onClickType.onType(position, preferredPaymentMode[0].type)
                                }
                            }
                        } else if (type == "NACH_OFFLINE") {
                            items[position].type = type
                            onClickType.onType(position, type)
                        }
                    }
                })

            // The adapter was just replaced, so this refresh only redraws the new one. Later
            // changes to nachModes appear only after this row is bound again.
            binding.recycler.adapter?.notifyDataSetChanged()
        }
    }

    inner class NachOptionViewHolder(private val binding: NachOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            queAnsList: QueAnsList,
            position: Int
        ) {
            // The consent-letter journey wins over nachEnabled, and nachEnabled wins over the
            // default NACH texts. Only the no-button label differs between the last two variants.
            if (journeyType == "CHECKOUT_CONSENT_LETTER") {
                binding.subtitleText.setText(
                    context.getString(R.string.emandate_one_last_step)
                )
                binding.footerText.setText(
                    context.getString(R.string.download_consent_for_cancellation)
                )
                binding.btnYes.setText(context.getString(R.string.download_and_email))
                binding.btnNo.setText(
                    context.getString(R.string.already_downloaded)
                )
            } else if (nachEnabled) {
                binding.subtitleText.setText(context.getString(R.string.emandate_print_upload))
                binding.footerText.setText(
                    context.getString(R.string.emandate_download_nach)
                )
                binding.btnYes.setText(context.getString(R.string.download_and_email))
                binding.btnNo.setText(
                    context.getString(R.string.already_downloaded)
                )
            } else {
                binding.subtitleText.setText(context.getString(R.string.print_sign_and_upload))
                binding.footerText.setText(context.getString(R.string.download_nach_form))
                binding.btnYes.setText(context.getString(R.string.download_and_email))
                binding.btnNo.setText(
                    context.getString(R.string.already_downloaded_nach)
                )
            }
            // The answer stored is the button's visible label. Selection styling below compares
            // against that label, so a journey that relabels the buttons no longer highlights an
            // answer saved under the old text.
            binding.btnYes.setDebouncedClickListener {
                items[position].selectedAns = binding.btnYes.text.toString()
                onClickType.onType(
                    position,
                    "DOWNLOAD_NACH_FORM"
                )
            }
            binding.btnNo.setDebouncedClickListener {
                items[position].selectedAns = binding.btnNo.text.toString()
                onClickType.onType(position, "SEND_TO_EMAIL")
            }

            // When localAns is true both buttons get enabled styling and the selected one is
            // marked. Otherwise both are styled disabled, still marking the earlier choice, and
            // the overlay covers the card.
            if (queAnsList.localAns) {
                styleEnabledButton(
                    binding.btnYes,
                    items[position].selectedAns == binding.btnYes.text.toString()
                )
                styleEnabledButton(
                    binding.btnNo,
                    items[position].selectedAns == binding.btnNo.text.toString()
                )
                ViewUtils.hideView(binding.imgOverlay)
            } else {
                styleDisabledButton(
                    binding.btnYes,
                    items[position].selectedAns == binding.btnYes.text.toString()
                )
                styleDisabledButton(
                    binding.btnNo,
                    items[position].selectedAns == binding.btnNo.text.toString()
                )
                ViewUtils.showView(binding.imgOverlay)
            }
        }
    }

    inner class OnlineMethodViewHolder(private val binding: PreferredOnlineMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            queAnsList: QueAnsList,
            position: Int
        ) {
            ViewUtils.hideView(binding.tvInstruction)
            // Stays -1 when selectedPaymentType matches nothing, and then every option's
            // isSelected is cleared. With [UPI, CARD] and CARD selected, index becomes 1 and only
            // UPI is cleared; CARD keeps whatever flag it had.
            var index = -1
            for ((i, options) in preferredPaymentMode.withIndex()) {
                if (selectedPaymentType == options.type) {
                    AppLogger.instance.logDebug("Selected PaymentMode Loop", "type $selectedPaymentType, index $i")
                    index = i
                } else {
                    preferredPaymentMode[i].isSelected = false
                }
            }
            binding.methodsList.adapter = ChipAdapter2(
                preferredPaymentMode,
                index,
                object : ChipAdapter2.ChipSelectionListener {
                    // The callback gets the type before local state changes. It resets the UPI app
                    // and error fields, since they belong to the earlier method.
                    override fun onChipSelected(type: String, packageName: String?) {
                        onClickType.onType(
                            position,
                            type
                        )
                        selectedPaymentType = type
                        selectedUPIApp = null
                        errorMessage = null
                        AppLogger.instance.logDebug("Selected PaymentMode", "type $type")
                        // Choosing UPI removes a UPI ID row only when one sits directly after this
                        // card. removeUpiItem checks the questionId first, so a different row
                        // there is left alone.
                        if (type == "UPI") {
                            removeUpiItem(position + 1)
                        }

                    }
                })
            // Create FlexboxLayoutManager
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            // The same flex settings are set on a new FlexboxLayoutManager at every bind. The chip
            // adapter is already attached at this point, so the refresh below lays out with the
            // new manager.
            flexboxLayoutManager.setAlignItems(4)
            flexboxLayoutManager.setFlexWrap(1)
            flexboxLayoutManager.setJustifyContent(1)

            binding.methodsList.setLayoutManager(flexboxLayoutManager)
            binding.methodsList.adapter?.notifyDataSetChanged()

            if (queAnsList.localAns) ViewUtils.hideView(binding.imgOverlay) else ViewUtils.showView(binding.imgOverlay)
        }
    }

    inner class OfflineMethodViewHolder(private val binding: PreferredOfflineMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            queAnsList: QueAnsList,
            position: Int
        ) {
            // The consent-letter journey swaps in letter-specific texts for all seven titles.
            // Every other journey gets the NACH form texts.
            if (journeyType == "CHECKOUT_CONSENT_LETTER") {
                binding.tvTitle2.setText(
                    context.getString(R.string.emandate_one_last_step)
                )
                binding.tvTitle1.setText(
                    context.getString(R.string.caption_upload_consent_letter)
                )
                binding.tvTitle3.setText(context.getString(R.string.click_letter_photo))
                binding.tvTitle7.setText(
                    context.getString(R.string.click_letter_subtext)
                )
                binding.tvTitle4.setText(context.getString(R.string.upload_letter))
                binding.tvTitle8.setText(
                    context.getString(R.string.upload_letter_subtext)
                )
                binding.tvTitle6.setText(
                    context.getString(R.string.upload_consent_for_cancellation)
                )
            } else {
                binding.tvTitle2.setText(context.getString(R.string.label_good_going))
                binding.tvTitle1.setText(
                    context.getString(R.string.label_ensure_the_photo_quality_is_good)
                )
                binding.tvTitle3.setText(context.getString(R.string.click_nach_form_photo))
                binding.tvTitle7.setText(context.getString(R.string.click_nach_photo_subtext))
                binding.tvTitle4.setText(context.getString(R.string.upload_nach_form))
                binding.tvTitle8.setText(context.getString(R.string.upload_nach_form_subtext))
                binding.tvTitle6.setText(
                    context.getString(R.string.label_provide_signed_nach_form)
                )
            }
            ViewUtils.hideView(binding.tvInstruction)
            // The first tile reports true and the second reports false. The listener alone decides
            // what each choice opens.
            binding.viewMainClickNach.setDebouncedClickListener {
                nachClickUpload.onUploadChoice(
                    true
                )
            }
            binding.viewMainClickUploadNach.setDebouncedClickListener {
                nachClickUpload.onUploadChoice(
                    false
                )
            }
        }
    }

    inner class UpiAppViewHolder(private val binding: PreferredUpiAppsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            queAnsList: QueAnsList,
            position: Int
        ) {
            ViewUtils.hideView(binding.tvInstruction)
            var index = -1
            // Same selection rebuild as the online card, but keyed on selectedUPIApp against
            // nachSupportedApps.
            for ((i, options) in nachSupportedApps.withIndex()) {
                if (selectedUPIApp == options.type) {
                    AppLogger.instance.logDebug("Selected App Loop", "type $selectedUPIApp, index $i")
                    index = i
                } else {
                    nachSupportedApps[i].isSelected = false
                }
            }
            binding.recycler.adapter = ChipAdapter2(
                nachSupportedApps, index,
                object : ChipAdapter2.ChipSelectionListener {
                    // The chip's package name goes out as the optional third argument under the
                    // fixed action SELECT_UPI_APP. Only the chip type is kept locally for the next
                    // rebind.
                    override fun onChipSelected(type: String, packageName: String?) {
                        onClickType.onType(
                            position,
                            "SELECT_UPI_APP",
                            packageName
                        )
                        selectedUPIApp = type
                        AppLogger.instance.logDebug("Selected App", "type SELECT_UPI_APP, packageName $packageName")
                    }
                })

            // Create FlexboxLayoutManager
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.setAlignItems(4)
            flexboxLayoutManager.setFlexWrap(1)
            flexboxLayoutManager.setJustifyContent(1)

            binding.recycler.setLayoutManager(flexboxLayoutManager)
            binding.recycler.adapter?.notifyDataSetChanged()
        }
    }

    inner class UpiVerifyViewHolder(private val binding: VerifyUpiIdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the watcher from the last bind, so a recycled holder can detach it before adding a
         * new one. Without that, watchers would pile up, and each would filter a stale handles
         * adapter.
         */
        private var upiWatcher: TextWatcher? = null
        fun bindUpiVerify(
            queAnsList: QueAnsList,
            position: Int
        ) {
            binding.executePendingBindings()
            // This stays null when upiAppList is null or empty. The watcher below then still shows
            // or hides the handle list but skips filtering.
            var upiHandlesAdapter: UpiHandlesAdapter? = null

            upiAppList?.apply {
                if (this.isNotEmpty()) {
                    val handlesList = ArrayList<UpiHandles>()
                    for (item in this) {
                        handlesList.add(UpiHandles(item, false))
                    }
                    upiHandlesAdapter = UpiHandlesAdapter(handlesList, object :
                        UpiHandleListener {
                        // Keeps what was typed before the first '@' and appends the chosen handle.
                        // "john@ok" becomes "john" plus the handle. Text without '@' gives an
                        // empty prefix, leaving just the handle. The cursor then moves to the end.
                        override fun onUpiHandleSelected(upiHandle: String) {
                            val handle = binding.etUpi.text.toString().substringBefore('@', "") + upiHandle
                            binding.etUpi.setText(handle)
                            binding.etUpi.setSelection(binding.etUpi.text?.length ?: 0)
                        }
                    })
                    binding.rvUpiHandles.adapter = upiHandlesAdapter
                }
            }

            upiWatcher?.let { binding.etUpi.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.etUpi.text?.let { text ->
                        if (text.isNotEmpty() && binding.etUpi.text.toString().contains("@")) {
                            var count = 0
                            for (i in 0..<binding.etUpi.text.toString().length) {
                                if(binding.etUpi.text.toString()[i] == '@'){
                                    count++
                                }
                            }

                            if (count == 1) {
                                binding.rvUpiHandles.show()
                                upiHandlesAdapter?.filter?.filter(
                                    binding.etUpi.text.toString().substringAfter('@', "")
                                )
                            } else {
                                binding.rvUpiHandles.hide()
                            }
                        } else {
                            binding.rvUpiHandles.hide()
                        }
                    }
                    // Any edit hides the error block and resets the field background, but
                    // errorMessage itself stays set, so the error comes back on the next bind.
                    ViewUtils.hideView(binding.salaryRecord.root)
                    binding.tilUpiId.setBackgroundResource(R.color.white)
                    binding.salaryRecord.tvErrorMessage.text = ""
                    // The verify button is enabled only while the text passes isValidEmail. The
                    // same check runs once after attaching the watcher, so a recycled field starts
                    // in the right state.
                    if (binding.etUpi.text.toString().isValidEmail()) {
                        binding.btnVerifyUpi.enableButton()
                    } else {
                        binding.btnVerifyUpi.disableButton()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            upiWatcher = watcher
            binding.etUpi.addTextChangedListener(watcher)
            if (binding.etUpi.text.toString().isValidEmail()) binding.btnVerifyUpi.enableButton() else binding.btnVerifyUpi.disableButton()
            // A stored error overrides the check above. The error block shows with a red border
            // and the verify button is disabled even when the text is valid.
            if(errorMessage.isNullOrEmpty()){
                ViewUtils.hideView(binding.salaryRecord.root)
                binding.tilUpiId.setBackgroundResource(R.color.white)
                binding.salaryRecord.tvErrorMessage.text = ""
            } else {
                binding.salaryRecord.root.show()
                binding.tilUpiId.setBackgroundResource(R.drawable.shape_square_ed_left_curve_red)
                binding.salaryRecord.tvErrorMessage.text = errorMessage
                binding.btnVerifyUpi.disableButton()
            }

            binding.btnVerifyUpi.setDebouncedClickListener {
                binding.etUpi.context.hideKeyboardFor(binding.root.rootView)
                // Uses bindingAdapterPosition, read at tap time, so the reported row stays right
                // after items are inserted or removed.
                onClickType.onItemSelected(bindingAdapterPosition, binding.etUpi.text.toString())
            }
        }
    }

    // ---------------- CALLBACK INTERFACES ----------------

    interface ItemClickCallback

    /**
     * onType carries both chip types and fixed action names such as DOWNLOAD_NACH_FORM or
     * SEND_TO_EMAIL. Only the UPI app chips pass packageName; every other call leaves it null.
     */
    interface OnTypeClickListener {
        fun onItemSelected(position: Int, type: String)
        fun onType(position: Int, type: String, packageName: String? = null)
    }

    /**
     * Receives true from the first upload tile and false from the second on the offline card.
     */
    interface NachUploadListener {
        fun onUploadChoice(isSelfie: Boolean)
    }

    // ---------------- HELPER FUNCTIONS ----------------

    fun replaceItems(list: List<QueAnsList>) {
        // The whole list is serialized to the debug log on every replace before items are swapped.
        // The full refresh then rebinds every card, which restores selections from the adapter
        // fields.
        AppLogger.instance.logDebug(message = "AutoDebitAdapter list:" + Gson().toJson(list))
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    fun removeUpiItem(position: Int) {
        // getOrNull makes an out-of-range position a no-op. The row is removed only when it is the
        // UPI ID question, number 7.
        val item = items.getOrNull(position)
        if (item?.questionId == 7) {
            items.removeAt(position)
            notifyDataSetChanged()
        }
    }


    /**
     * A null type leaves the current modes untouched. ONLINE gives only NACH_ONLINE and OFFLINE
     * gives only NACH_OFFLINE. Any other value gives both, online first. Nothing is notified here,
     * so the mode card shows the change only after it is next bound.
     */
    fun updateNachModes(type: String?) {
        // Clear the list
        type?.let {
            nachModes.clear()
            if (type == "ONLINE") {
                nachModes.add(BSModeOptions("NACH_ONLINE", true, false))
            } else if (type == "OFFLINE") {
                nachModes.add(BSModeOptions("NACH_OFFLINE", null, false))
            } else {
                nachModes.add(BSModeOptions("NACH_ONLINE", true, false))
                nachModes.add(BSModeOptions("NACH_OFFLINE", null, false))
            }
        }
    }

    /**
     * Called with the handle tapped in the handle list. The UPI ID card merges it after the text
     * typed before '@'.
     */
    interface UpiHandleListener {
        fun onUpiHandleSelected(upiHandle: String);
    }

    /**
     * Always targets the last row, which holds only while the UPI ID card is last in items. The
     * Unit payload still leads to the full two-argument bind, since no payload overload is
     * overridden here.
     */
    fun setErrorAndRefresh(errMsg: String?) {
        this.errorMessage = errMsg
        notifyItemChanged(itemCount - 1, Unit)
    }
}
