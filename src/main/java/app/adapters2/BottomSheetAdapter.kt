/*
 * Drives a step-by-step bank statement flow as a RecyclerView, where each entry of
 * bsScreenTypesMaster is one step: bank choice, preferred mode, online or offline method, or the
 * manual upload form. getItemViewType maps each step to one of three layouts, and onBindViewHolder
 * sends it to the matching holder's bind method. Outer code appends steps through the add and set
 * methods. Picking a different answer in an earlier step cuts off every later step and clears
 * their selections. selectedIndex marks the one page that accepts clicks. The upload step needs
 * monthsArray and the statement mode set before it binds, and it checks PDF passwords before
 * reporting them through BottomSheetCallback.
 */
package app.adapters2

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BankSearchDialog2
import app.context.AppContextHolder
import app.databinding.OfflineUploadStatementBinding
import app.databinding.PreferredModeBinding
import app.databinding.SelectBankLayoutBinding
import app.util.AppLogger
import app.util.BankFlowStep
import app.util.DataLakeLogger
import app.util.InputValidator
import app.util.MaskingTransformationMethod
import app.util.SelectionState
import app.util.StatementFileMode
import app.util.hide
import app.util.hideKeyboardFor
import app.util.makeInvisible
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.BanksInfo
import com.obdetra.android.models.responses.MonthsModel
import com.obdetra.android.utilities.CommonUtility
import app.pdf.PdfPasswordResult
import java.io.File

/**
 * The step list passed in is changed in place by the add and truncate calls, so the caller's list
 * shows the same steps as the adapter.
 */
class BottomSheetAdapter(
    val childFragmentManager: FragmentManager,
    val bsScreenTypesMaster: ArrayList<BankFlowStep>,
    val callback: BottomSheetCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Text shown in the upload step's error view. Picking a new method, changing the bank, or
     * touching an upload slot clears it.
     */
    var errorMessage: String? = null
    /**
     * Must be set through setMonths before the upload step binds or markMonthUploaded runs.
     * Reading this lateinit property earlier throws. Each entry is one upload slot.
     */
    lateinit var monthsArray: ArrayList<MonthsModel>
    /**
     * Only addManualItem sets this. The upload bind, the file and password checks, and
     * getUploadedPaths all read it, so none of them may run before a MANUAL step is added.
     */
    private lateinit var offlineSelectedOption: StatementFileMode
    /**
     * Position of the active page. Only the holder at this position hides its overlay and takes
     * clicks.
     */
    var selectedIndex = 0
    /**
     * Captured when the adapter is attached. scrollToNextItem needs it, so scrolling before
     * attachment throws.
     */
    private lateinit var mRecyclerView: RecyclerView
    private var selectedBank: BanksInfo? = null
    /**
     * The picked type string for each choice step. Binding scans the option list for it to restore
     * the highlighted row, and null means nothing is highlighted.
     */
    var preferredMode: String? = null
    var offlineMethod: String? = null
    var onlineMethod: String? = null
    private var topBanks: ArrayList<BanksInfo> = arrayListOf()
    private var otherBanks: ArrayList<BanksInfo> = arrayListOf()
    private var offlineMethods: ArrayList<BSModeOptions> = arrayListOf()
    private var onlineMethods: ArrayList<BSModeOptions> = arrayListOf()
    private var preferredModes: ArrayList<BSModeOptions> = arrayListOf()
    /**
     * Handed to PaymentModeAdapter.setMonths and used to format the single-file upload captions.
     * It defaults to 1 until addManualItem or setMonthCount changes it.
     */
    var monthCount = 1
    /**
     * "NORMAL" shows the instruction link on the mode step. Any non-null value other than "NONE"
     * shows it on the offline step. "IN_JOURNEY" makes a mode pick open instructions instead of
     * reporting a method.
     */
    var journeyMode: String? = "NONE"

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
    }

    /**
     * Rebinds the last item, so this assumes the upload step is last. The Unit payload still leads
     * to a full bind, because the payload overload of onBindViewHolder is not overridden here.
     */
    fun setErrorMessageAndNotify(errorMessage: String?) {
        this.errorMessage = errorMessage
        notifyItemChanged(itemCount - 1, Unit)
    }

    /**
     * The view type is a layout resource id from getItemViewType, so these three branches match
     * the three ids it can return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.select_bank_layout -> {
                val binding = SelectBankLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BankViewHolder(binding)
            }
            R.layout.select_preferred_mode -> {
                val binding =
                    PreferredModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MethodViewHolder(binding)
            }
            R.layout.offline_upload_statement -> {
                val binding = OfflineUploadStatementBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ManualViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Invalid ViewType Provided")
            }
        }
    }

    /**
     * Reads the step at adapterPosition. ACCOUNT_AGGREGATOR and PERFIOS inflate the bank layout
     * but bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (bsScreenTypesMaster[holder.adapterPosition]) {
            BankFlowStep.BANK_SELECTION -> {
                val vh = holder as BankViewHolder
                vh.bind(vh.adapterPosition)
            }
            BankFlowStep.MODE_SELECTION -> {
                val vh = holder as MethodViewHolder
                vh.bindPreferredModes(vh.adapterPosition)
            }
            BankFlowStep.ONLINE_METHOD_SELECTION -> {
                val vh = holder as MethodViewHolder
                vh.bindOnlineMethods(vh.adapterPosition)
            }
            BankFlowStep.OFFLINE_METHOD_SELECTION -> {
                val vh = holder as MethodViewHolder
                vh.bindOfflineMethods(vh.adapterPosition)
            }
            BankFlowStep.MANUAL -> {
                val manualHolder = holder as ManualViewHolder
                manualHolder.bind(manualHolder.adapterPosition)
            }
            BankFlowStep.ACCOUNT_AGGREGATOR -> {
            }
            BankFlowStep.PERFIOS -> {
            }
            else -> {}
        }
    }

    /**
     * Stores the list references without notifying. The bank step shows the new lists only at its
     * next bind.
     */
    fun setBankLists(topBankList: ArrayList<BanksInfo>, otherBanks: ArrayList<BanksInfo>) {
        this.topBanks = topBankList
        this.otherBanks = otherBanks
    }

    /**
     * This when has no else branch, so it must cover every BankFlowStep value. Adding a value to
     * that type needs a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (bsScreenTypesMaster[position]) {
            BankFlowStep.BANK_SELECTION,
            BankFlowStep.ACCOUNT_AGGREGATOR,
            BankFlowStep.PERFIOS -> R.layout.select_bank_layout
            BankFlowStep.MODE_SELECTION,
            BankFlowStep.ONLINE_METHOD_SELECTION,
            BankFlowStep.OFFLINE_METHOD_SELECTION -> R.layout.select_preferred_mode
            BankFlowStep.MANUAL -> R.layout.offline_upload_statement
        }
    }

    override fun getItemCount(): Int {
        return bsScreenTypesMaster.size
    }

    /**
     * One holder layout serves the mode, online and offline steps. Each bind rewrites its texts
     * and builds a new PaymentModeAdapter, so nothing from a previous step survives reuse.
     */
    inner class MethodViewHolder(private val binding: PreferredModeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds the offline method list. Its instruction link reports the single type "OFFLINE"
         * through onTypesSelected.
         */
        fun bindOfflineMethods(position: Int) {
            binding.secondText.setText(R.string.greet_great_choice)
            binding.fourthText.setText(R.string.que_select_offline_method)
            binding.firstText.setText(R.string.caption_bs_offline_method)
            if (journeyMode != null && journeyMode != "NONE") {
                binding.tvInstruction.show()
            } else {
                binding.tvInstruction.hide()
            }
            binding.tvInstruction.setText(R.string.instruction_see)
            binding.tvInstruction.setOnClickListener {
                DataLakeLogger.logEvent(
                    AppContextHolder.getContext(),
                    "BS_OFFLINE_SCREEN_INSTRUCTION"
                )
                callback.onTypesSelected(singletonTypeList("OFFLINE"))
            }
            // Linear scan for the remembered method. The last match wins, and -1 means no row is
            // highlighted, for example after offlineMethod was reset to null.
            var selectedItemPos = -1
            var i = 0
            offlineMethods.forEach { mode ->
                if (mode.type == offlineMethod) {
                    selectedItemPos = i
                }
                i++
            }
            // A new pick removes every step after this one through the subList view, which writes
            // through to the backing list. With steps [BANK, MODE, OFFLINE, MANUAL] and a pick at
            // position 2, index 3 is removed and three steps remain. Picking the same method again
            // only scrolls forward.
            val adapter = PaymentModeAdapter(offlineMethods, selectedItemPos,
                object : ModePickListener {
                    override fun onModePicked(type: String) {
                        if (type != offlineMethod) {
                            if (bsScreenTypesMaster.size > 1) {
                                val listToRemove =
                                    bsScreenTypesMaster.subList(position + 1, bsScreenTypesMaster.size)
                                listToRemove.clear()
                                notifyDataSetChanged()
                            }
                            offlineMethod = type
                            // The online and offline choices exclude each other, so recording one
                            // clears the other along with any stale upload error.
                            onlineMethod = null
                            errorMessage = null
                            callback.onMethodSelected(type)
                        } else {
                            scrollToNextItem(position)
                        }
                    }
                })
            adapter.setMonths(monthCount)
            binding.recycler.adapter = adapter

            // Inactive pages show the overlay and refuse taps, so only the page at selectedIndex
            // can change the flow.
            if (position == selectedIndex) {
                binding.imgOverlay.hide()
                adapter.setClickable(true)
            } else {
                binding.imgOverlay.show()
                adapter.setClickable(false)
            }
        }

        /**
         * Builds the online method list. Unlike the other two choice steps, a pick here never
         * truncates later steps and is reported even when the same type is picked again.
         */
        fun bindOnlineMethods(position: Int) {
            binding.secondText.setText(R.string.greet_fastest_route)
            binding.fourthText.setText(R.string.que_select_method)
            binding.firstText.setText(R.string.caption_bs_online_method)
            binding.tvInstruction.hide()
            var selectedItemPos = -1
            var i = 0
            onlineMethods.forEach { mode ->
                if (mode.type == onlineMethod) {
                    selectedItemPos = i
                }
                i++
            }

            val adapter = PaymentModeAdapter(onlineMethods, selectedItemPos,
                object : ModePickListener {
                    override fun onModePicked(type: String) {
                        // Records the online choice and clears the offline one before reporting,
                        // so later reads see one method at a time.
                        onlineMethod = type
                        offlineMethod = null
                        callback.onMethodSelected(type)
                    }
                })
            binding.recycler.adapter = adapter

            if (position == selectedIndex) {
                binding.imgOverlay.hide()
                adapter.setClickable(true)
            } else {
                adapter.setClickable(false)
                binding.imgOverlay.show()
            }
        }

        /**
         * Builds the preferred mode list. Its instruction link reports every mode type from
         * getPreferredModeTypes.
         */
        fun bindPreferredModes(position: Int) {
            binding.secondText.setText(R.string.greet_awesome)
            binding.fourthText.setText(R.string.que_salary_bank_mode)
            binding.firstText.setText(R.string.caption_bank_preferred_mode)
            if (journeyMode == "NORMAL") {
                binding.tvInstruction.show()
            } else {
                binding.tvInstruction.hide()
            }
            binding.tvInstruction.setText(R.string.instruction_see)
            binding.tvInstruction.setOnClickListener {
                DataLakeLogger.logEvent(
                    AppContextHolder.getContext(),
                    "BS_MODE_SCREEN_INSTRUCTION"
                )
                callback.onTypesSelected(getPreferredModeTypes())
            }

            var selectedItemPos = -1
            var i = 0
            preferredModes.forEach { mode ->
                if (mode.type == preferredMode) {
                    selectedItemPos = i
                }
                i++
            }
            // A new pick truncates later steps as the offline step does. Under "IN_JOURNEY" it
            // logs an event named with the type and opens instructions for that single type
            // instead of reporting a method.
            val adapter = PaymentModeAdapter(preferredModes, selectedItemPos,
                object : ModePickListener {
                    override fun onModePicked(type: String) {
                        if (type != preferredMode) {
                            if (bsScreenTypesMaster.size > 1) {
                                val listToRemove =
                                    bsScreenTypesMaster.subList(position + 1, bsScreenTypesMaster.size)
                                listToRemove.clear()
                                notifyDataSetChanged()
                            }
                            preferredMode = type
                            if (journeyMode == "IN_JOURNEY") {
                                DataLakeLogger.logEvent(
                                    AppContextHolder.getContext(),
                                    "BS_IN_JOURNEY_INSTRUCTION_$type"
                                )
                                callback.onTypesSelected(singletonTypeList(type))
                            } else {
                                callback.onMethodSelected(type)
                            }
                        } else {
                            // Picking the same mode again when this is the last step reports it
                            // once more, so the caller can append the next step. If later steps
                            // exist, it scrolls to the next one.
                            if (position + 1 == bsScreenTypesMaster.size) {
                                callback.onMethodSelected(type)
                            } else {
                                scrollToNextItem(position)
                            }
                        }

                    }
                })
            adapter.setMonths(monthCount)
            binding.recycler.adapter = adapter

            if (position == selectedIndex) {
                binding.imgOverlay.hide()
                adapter.setClickable(true)
            } else {
                adapter.setClickable(false)
                binding.imgOverlay.show()
            }
        }
    }

    /**
     * Wraps one type string in a mutable list, the form onTypesSelected takes.
     */
    fun singletonTypeList(type: String): ArrayList<String> =
        arrayListOf<String>().apply {
            add(type)
        }

    /**
     * Marks one upload slot as filled with the file at path. The index counts into monthsArray,
     * not adapter positions, and the last adapter item is rebound on the assumption that it is the
     * upload step.
     */
    fun markMonthUploaded(position: Int, path: String) {
        monthsArray[position].status = SelectionState.SELECTED
        monthsArray[position].localImgPath = path
        notifyItemChanged(itemCount - 1, Unit)
        AppLogger.logDebug(null, "itemCount $itemCount")
        AppLogger.logDebug(null, "position $position")
    }

    /**
     * Collects the type of each preferred mode in list order, for the instruction screen.
     */
    fun getPreferredModeTypes(): ArrayList<String> {
        val types = arrayListOf<String>()
        preferredModes.forEach { mode ->
            types.add(mode.type)
        }
        return types
    }

    /**
     * Shows the top bank list, a search field that opens the other-bank dialog, and a confirm
     * control named bankSelector.
     */
    inner class BankViewHolder(val binding: SelectBankLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // bind the item
        fun bind(position: Int) {
            // The confirm control stays disabled until some bank is chosen.
            binding.bankSelector.isEnabled = selectedBank != null
            // Local to this bind, so each bind starts the pending choice from the stored
            // selectedBank. The pick listeners and the confirm click below share it.
            var tempSelectedBank = selectedBank
            var selectedPos = -1
            var i = 0
            var selectedBankId = selectedBank?.bankId
            // selectedPos indexes topBanks only, so a bank chosen from the search dialog leaves it
            // at -1 and no top bank is highlighted.
            topBanks.forEach { bank ->
                if (bank.bankId == selectedBankId) {
                    selectedPos = i
                }
                i++

            }
            binding.edtBankName.setText(tempSelectedBank?.bankName)

            // A pick of a different bank cuts off every later step and forgets the mode, method
            // and error chosen for the old bank. The new bank is stored at once, but the callback
            // is not told until the confirm click.
            val adapter = BankAdapter(topBanks, object : BankPickListener {
                override fun onBankPicked(banksInfo: BanksInfo) {
                    hideKeyboardFor(binding.edtBankName.context, binding.edtBankName)
                    if (banksInfo.bankId != selectedBank?.bankId) {
                        if (bsScreenTypesMaster.size > 1) {
                            AppLogger.logDebug(null, "size > 1 ${bsScreenTypesMaster.size}")
                            AppLogger.logDebug(null, "adapterPosition $position")
                            bsScreenTypesMaster.subList(
                                position + 1,
                                bsScreenTypesMaster.size
                            ).clear()
                            notifyDataSetChanged()
                            AppLogger.logDebug(
                                null,
                                "size after clear ${bsScreenTypesMaster.size}"
                            )
                            preferredMode = null
                            offlineMethod = null
                            onlineMethod = null
                            errorMessage = null
                        }
                    }
                    tempSelectedBank = banksInfo
                    selectedBank = banksInfo
                    binding.bankSelector.isEnabled = true
                    binding.edtBankName.setText(tempSelectedBank?.bankName)
                }
            }, selectedPos)

            binding.recycler.adapter = adapter
            // On confirm, a changed pending bank truncates later steps and is reported. With no
            // change, the click scrolls forward when later steps exist, or reports the bank again
            // when this is the only step, so the caller can load the next step.
            binding.bankSelector.setOnClickListener {
                if (tempSelectedBank?.bankId != selectedBank?.bankId) {
                    if (bsScreenTypesMaster.size > 1) {
                        AppLogger.logDebug(null, "size > 1 ${bsScreenTypesMaster.size}")
                        AppLogger.logDebug(null, "adapterPosition $position")
                        bsScreenTypesMaster.subList(
                            position + 1,
                            bsScreenTypesMaster.size
                        ).clear()
                        notifyDataSetChanged()
                        AppLogger.logDebug(
                            null,
                            "size after clear ${bsScreenTypesMaster.size}"
                        )
                        preferredMode = null
                        offlineMethod = null
                        onlineMethod = null
                        errorMessage = null
                    }
                    selectedBank = tempSelectedBank
                    selectedBank?.let { callback.onBankSelected(it) }
                } else {
                    if (bsScreenTypesMaster.size > 1) {
                        scrollToNextItem(position)
                    } else {
                        selectedBank?.let { callback.onBankSelected(it) }
                    }
                }

            }
            // Opens the search dialog over otherBanks. A pick there truncates later steps like a
            // top-list pick, then clears the top-list highlight, since the chosen bank is not in
            // that list.
            binding.edtBankName.setOnClickListener {
                val dialog = BankSearchDialog2.newInstance(
                    otherBanks,
                    object : BankPickListener {
                        override fun onBankPicked(banksInfo: BanksInfo) {
                            if (banksInfo.bankId != selectedBank?.bankId) {
                                if (bsScreenTypesMaster.size > 1) {
                                    AppLogger.logDebug(null, "size > 1 ${bsScreenTypesMaster.size}")
                                    AppLogger.logDebug(null, "adapterPosition $position")
                                    bsScreenTypesMaster.subList(
                                        position + 1,
                                        bsScreenTypesMaster.size
                                    ).clear()
                                    notifyDataSetChanged()
                                    AppLogger.logDebug(
                                        null,
                                        "size after clear ${bsScreenTypesMaster.size}"
                                    )
                                    preferredMode = null
                                    offlineMethod = null
                                    onlineMethod = null
                                    errorMessage = null
                                }
                            }
                            tempSelectedBank = banksInfo
                            binding.edtBankName.setText(banksInfo.bankName)
                            selectedBank = banksInfo
                            adapter.selectedPosition = -1
                            adapter.notifyDataSetChanged()
                            binding.bankSelector.isEnabled = true
                        }

                    }
                )
                dialog.show(childFragmentManager, dialog.tag)
            }
            // On the active page, confirm is enabled only if a bank is already chosen. Other pages
            // always disable it.
            if (position == selectedIndex) {
                binding.imgOverlay.hide()
                if (selectedBank != null) {
                    binding.bankSelector.isEnabled = true
                }
            } else {
                binding.bankSelector.isEnabled = false
                binding.imgOverlay.show()
            }
        }
    }

    /**
     * Scrolls to the step after position. It does nothing while only one step exists.
     */
    fun scrollToNextItem(position: Int) {
        if (bsScreenTypesMaster.size > 1)
            mRecyclerView.smoothScrollToPosition(position + 1)
    }

    /**
     * The upload form for one or more statement PDFs plus a single password shared by all files.
     */
    inner class ManualViewHolder(val binding: OfflineUploadStatementBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind adds its password watchers here so the next bind of this holder can remove
         * them. Without this, every rebind would stack another pair of watchers on the field.
         */
        private val passwordWatchers = arrayListOf<TextWatcher>()

        private fun tracked(watcher: TextWatcher): TextWatcher {
            passwordWatchers.add(watcher)
            return watcher
        }

        fun bind(position: Int) {
            // Watchers are removed before the field is cleared below, so clearing it cannot fire
            // watchers left over from an earlier bind.
            passwordWatchers.forEach { binding.edtPassword.removeTextChangedListener(it) }
            passwordWatchers.clear()
            binding.btnConfirm.show()
            // Every bind, including the ones caused by an upload or an error update, empties the
            // password field.
            binding.edtPassword.setText("")
            binding.edtPassword.transformationMethod = MaskingTransformationMethod()
            binding.edtPassword.addTextChangedListener(tracked(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.passwordLayout.error = ""
                    binding.passwordLayout.isErrorEnabled = false
                }

                override fun afterTextChanged(s: Editable?) {}

            }))

            // Single-file mode uses only slot 0, labelled by getMonthRangeLabel with the number of
            // months. It reads monthsArray[0], so the list must not be empty.
            if (offlineSelectedOption == StatementFileMode.STATEMENT_IN_SINGLE_FILE) {
                binding.tvGreeting.setText(R.string.greet_quick)
                binding.tvQuestion.setText(R.string.que_offline_statement)
                binding.tvCaption.text = String.format(
                    binding.tvCaption.context.getString(R.string.caption_offline_statement),
                    monthCount
                )
                binding.tvQue1.text =
                    String.format(
                        binding.tvQue1.context.getString(R.string.que_upload_months_statement),
                        monthCount
                    )

                binding.uploadView1.show()
                binding.uploadView2.makeInvisible()
                binding.uploadView3.makeInvisible()

                val commonUtility = CommonUtility()
                binding.tvOption1.text =
                    commonUtility.getMonthRangeLabel(monthsArray.size)

                if (monthsArray[0].status == SelectionState.SELECTED) {
                    binding.container1.setBackgroundResource(R.drawable.border_teal)
                    binding.ivUpload1.setImageResource(R.drawable.ic_pdf)
                    binding.tvUpload1.hide()
                    binding.ivClose1.show()
                } else {
                    binding.container1.setBackgroundResource(R.drawable.bg_dotted_rectangle)
                    binding.ivUpload1.setImageResource(R.drawable.ic_upload)
                    binding.tvUpload1.show()
                    binding.ivClose1.hide()
                }
            } else {
                binding.tvGreeting.setText(R.string.greet_excellent)
                binding.tvQuestion.setText(R.string.que_offline_statement_multi)
                binding.tvCaption.text =
                    binding.tvCaption.context.getString(R.string.caption_offline_statement_multi)
                binding.tvQue1.setText(R.string.que_offline_statement_1)

                // Sets the filled or empty look for up to three slots. Entries past index 2 have
                // no view and are skipped.
                monthsArray.forEachIndexed { index, monthsModel ->
                    when (index) {
                        0 -> {
                            if (monthsArray[0].status == SelectionState.SELECTED) {
                                binding.container1.setBackgroundResource(R.drawable.border_teal)
                                binding.ivUpload1.setImageResource(R.drawable.ic_pdf)
                                binding.tvUpload1.hide()
                                binding.ivClose1.show()
                            } else {
                                binding.container1.setBackgroundResource(R.drawable.bg_dotted_rectangle)
                                binding.ivUpload1.setImageResource(R.drawable.ic_upload)
                                binding.tvUpload1.show()
                                binding.ivClose1.hide()
                            }
                        }
                        1 -> {
                            if (monthsArray[1].status == SelectionState.SELECTED) {
                                binding.container2.setBackgroundResource(R.drawable.border_teal)
                                binding.ivUpload2.setImageResource(R.drawable.ic_pdf)
                                binding.tvUpload2.hide()
                                binding.ivClose2.show()
                            } else {
                                binding.container2.setBackgroundResource(R.drawable.bg_dotted_rectangle)
                                binding.ivUpload2.setImageResource(R.drawable.ic_upload)
                                binding.tvUpload2.show()
                                binding.ivClose2.hide()
                            }
                        }
                        2 -> {
                            if (monthsArray[2].status == SelectionState.SELECTED) {
                                binding.container3.setBackgroundResource(R.drawable.border_teal)
                                binding.ivUpload3.setImageResource(R.drawable.ic_pdf)
                                binding.tvUpload3.hide()
                                binding.ivClose3.show()
                            } else {
                                binding.container3.setBackgroundResource(R.drawable.bg_dotted_rectangle)
                                binding.ivUpload3.setImageResource(R.drawable.ic_upload)
                                binding.tvUpload3.show()
                                binding.ivClose3.hide()
                            }
                        }
                    }
                }
                // Two or three months show that many slots, each with its own label. Any other
                // size, including 1, shows only the first slot.
                when (monthsArray.size) {
                    2 -> {
                        binding.uploadView1.show()
                        binding.uploadView2.show()
                        binding.uploadView3.makeInvisible()
                        binding.tvOption1.text = monthsArray[0].option
                        binding.tvOption2.text = monthsArray[1].option
                    }
                    3 -> {
                        binding.uploadView1.show()
                        binding.uploadView2.show()
                        binding.uploadView3.show()
                        binding.tvOption1.text = monthsArray[0].option
                        binding.tvOption2.text = monthsArray[1].option
                        binding.tvOption3.text = monthsArray[2].option
                    }
                    else -> {
                        binding.uploadView1.show()
                        binding.uploadView2.makeInvisible()
                        binding.uploadView3.makeInvisible()
                        binding.tvOption1.text = monthsArray[0].option
                    }
                }
            }
            // Choosing a file is left to the callback with the slot index 0, 1 or 2. The chosen
            // file comes back through markMonthUploaded or setUploadedFile.
            binding.uploadView1.setOnClickListener {
                callback.onManualOptionSelected(0)
                refreshAfterPassword()
            }

            binding.uploadView2.setOnClickListener {
                callback.onManualOptionSelected(1)
                refreshAfterPassword()
            }

            binding.uploadView3.setOnClickListener {
                callback.onManualOptionSelected(2)
                refreshAfterPassword()
            }

            // Clearing a slot resets its status and path, then rebinds. refreshAfterPassword also
            // drops the shared error message.
            binding.ivClose1.setOnClickListener {
                monthsArray[0].status = SelectionState.UNSELECTED
                monthsArray[0].localImgPath = ""
                notifyItemChanged(position, Unit)
                refreshAfterPassword()
            }
            binding.ivClose2.setOnClickListener {
                monthsArray[1].status = SelectionState.UNSELECTED
                monthsArray[1].localImgPath = ""
                notifyItemChanged(position, Unit)
                refreshAfterPassword()
            }
            binding.ivClose3.setOnClickListener {
                monthsArray[2].status = SelectionState.UNSELECTED
                monthsArray[2].localImgPath = ""
                notifyItemChanged(position, Unit)
                refreshAfterPassword()
            }
            // A second watcher, also tracked, resets the field error to null on every edit.
            binding.edtPassword.addTextChangedListener(tracked(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.passwordLayout.error = null
                    binding.passwordLayout.isErrorEnabled = false
                }

                override fun afterTextChanged(s: Editable?) {}

            }))
            // Shows the adapter-level error, set through setErrorMessageAndNotify, until an upload
            // action clears it.
            if (errorMessage.isNullOrEmpty()) {
                binding.tvError.hide()
            } else {
                binding.tvError.setText(errorMessage)
                binding.tvError.show()
            }
            // Confirm first requires every needed file, then a password that opens them. Only then
            // is the password reported. Each failure shows its own error instead.
            binding.btnConfirm.setOnClickListener {
                binding.tvError.hide()
                if (areAllFilesSelected()) {
                    if (isPasswordValid(binding.edtPassword.text.toString())) {
                        callback.onPasswordEntered(binding.edtPassword.text.toString())
                    } else {
                        binding.passwordLayout.setError(binding.root.context.getString(R.string.error_provide_correct_pdf_pwd))
                        binding.passwordLayout.isErrorEnabled = true
                    }
                } else {
                    binding.tvError.setText(R.string.error_select_files)
                    binding.tvError.show()
                }
            }
        }

        /**
         * Drops the shared error and rebinds this holder at its current adapter position.
         */
        private fun refreshAfterPassword() {
            errorMessage = null
            notifyItemChanged(adapterPosition, Unit)
        }

        /**
         * Single-file mode checks only slot 0, while the multi-file mode checks every entry. An
         * empty monthsArray in the multi-file mode counts as complete.
         */
        fun areAllFilesSelected(): Boolean {
            if (offlineSelectedOption == StatementFileMode.STATEMENT_IN_SINGLE_FILE) {
                AppLogger.logDebug(null, "BSOfflineMethodOptions.STATEMENT_IN_SINGLE_FILE")
                AppLogger.logDebug(null, "status ${monthsArray[0].status}")
                if (monthsArray[0].status == SelectionState.UNSELECTED)
                    return false
            } else
                monthsArray.forEach {
                    if (it.status == SelectionState.UNSELECTED)
                        return false
                }
            return true
        }

        /**
         * Only an INCORRECT_PASSWORD result fails. Any other PdfPasswordResult counts as valid. In
         * the multi-file mode every file is tried with the same password, and the first wrong one
         * stops the loop.
         */
        fun isPasswordValid(password: String): Boolean {
            if (offlineSelectedOption == StatementFileMode.STATEMENT_IN_SINGLE_FILE) {
                val inputValidator = InputValidator()
                val pdfResult: PdfPasswordResult =
                    inputValidator.checkPdfPassword(File(monthsArray[0].localImgPath), password)
                if (pdfResult == PdfPasswordResult.INCORRECT_PASSWORD) {
                    return false
                }
            } else
                monthsArray.forEach {
                    val inputValidator = InputValidator()
                    val pdfResult: PdfPasswordResult =
                        inputValidator.checkPdfPassword(File(it.localImgPath), password)
                    if (pdfResult == PdfPasswordResult.INCORRECT_PASSWORD) {
                        return false
                    }
                }
            return true
        }
    }

    /**
     * Single-file mode returns slot 0's path even if it is empty. The multi-file mode returns only
     * the non-empty paths, in slot order.
     */
    fun getUploadedPaths(): ArrayList<String> {
        val uploadedPaths = arrayListOf<String>()
        if (offlineSelectedOption == StatementFileMode.STATEMENT_IN_SINGLE_FILE) {
            uploadedPaths.add(monthsArray[0].localImgPath)
        } else {
            monthsArray.forEach {
                if (it.localImgPath.isNotEmpty()) {
                    uploadedPaths.add(it.localImgPath)
                }
            }
        }

        return uploadedPaths
    }

    /**
     * Forgets the bank and rebinds the active page, which brings back the empty search field and
     * the disabled confirm control when the bank step is active.
     */
    fun clearSelectedBank() {
        selectedBank = null
        notifyItemChanged(selectedIndex, Unit)
    }

    /**
     * monthCount and the mode are set before the step is added, because the upload bind triggered
     * by the insert reads both. After the add, itemCount - 1 is the new step's index.
     */
    fun addManualItem(
        monthsCount: Int,
        offlineSelectedOption: StatementFileMode
    ) {
        monthCount = monthsCount
        this.offlineSelectedOption = offlineSelectedOption
        bsScreenTypesMaster.add(BankFlowStep.MANUAL)
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Adds the offline step only when none exists. If one is present, the given options are
     * ignored and the old remembered pick is kept.
     */
    fun addOfflineMethods(offlineMethods: ArrayList<BSModeOptions>) {
        if (!bsScreenTypesMaster.contains(BankFlowStep.OFFLINE_METHOD_SELECTION)) {
            bsScreenTypesMaster.add(BankFlowStep.OFFLINE_METHOD_SELECTION)
            this.offlineMethods = offlineMethods
            offlineMethod = null
            notifyItemInserted(itemCount - 1)
        }

    }

    /**
     * Appends an online step on every call, unlike addOfflineMethods, and keeps the last
     * remembered online pick.
     */
    fun addOnlineMethods(onlineMethods: ArrayList<BSModeOptions>) {
        bsScreenTypesMaster.add(BankFlowStep.ONLINE_METHOD_SELECTION)
        this.onlineMethods = onlineMethods
        notifyItemInserted(itemCount)
    }

    /**
     * Appends a mode step on every call, replacing the options that every mode step binds from.
     */
    fun addPreferredModes(preferredModes: ArrayList<BSModeOptions>) {
        bsScreenTypesMaster.add(BankFlowStep.MODE_SELECTION)
        this.preferredModes = preferredModes
        notifyItemInserted(itemCount)
    }

    // The names the bank statement screen calls this adapter by.
    val pageSteps get() = bsScreenTypesMaster

    /**
     * Rebuilt from monthsArray on each read, so it reflects later uploads and cleared slots.
     */
    val selectedFiles get() = getUploadedPaths()

    /**
     * Changes the active page without rebinding, so overlays and click rules follow at each
     * holder's next bind.
     */
    fun onPageChanged(position: Int) {
        selectedIndex = position
    }

    /**
     * Scrolls to position itself, since scrollToNextItem moves one step past its argument. It does
     * nothing while only one step exists.
     */
    fun moveToPage(position: Int) = scrollToNextItem(position - 1)

    fun setUploadedFile(index: Int, path: String) = markMonthUploaded(index, path)

    fun showError(message: String?) = setErrorMessageAndNotify(message)

    fun setBankData(topBankList: ArrayList<BanksInfo>, otherBanks: ArrayList<BanksInfo>) =
        setBankLists(topBankList, otherBanks)

    /**
     * The public monthCount property already produces a JVM setter called setMonthCount, so this
     * function needs another JVM name to avoid a signature clash. It does not rebind anything.
     */
    @JvmName("updateMonthCount")
    fun setMonthCount(count: Int) {
        monthCount = count
    }

    /**
     * Only the next bind of the mode and offline steps picks up the new value.
     */
    fun setStatementConfig(mode: String?) {
        journeyMode = mode
    }

    fun setLoadedOptions(options: ArrayList<BSModeOptions>) = addPreferredModes(options)

    fun setModeOptions(options: ArrayList<BSModeOptions>) = addOnlineMethods(options)

    fun setOfflineOptions(options: ArrayList<BSModeOptions>) = addOfflineMethods(options)

    /**
     * Replaces the slot list without rebinding. Call it before setFileType so the upload step
     * binds with these months.
     */
    fun setMonths(months: ArrayList<MonthsModel>) {
        monthsArray = months
    }

    fun setFileType(monthsCount: Int, mode: StatementFileMode) = addManualItem(monthsCount, mode)

    /**
     * These three setters restore remembered picks without rebinding. They show up as highlighted
     * rows at the next bind.
     */
    fun setSelectedType(type: String?) {
        preferredMode = type
    }

    fun setSelectedMode(mode: String?) {
        onlineMethod = mode
    }

    fun setSelectedOption(option: String?) {
        offlineMethod = option
    }

    fun resetSelection() = clearSelectedBank()

    /** The step results under the names the bank statement screen implements. */
    interface Listener : BottomSheetCallback {
        fun onModeSelected(type: String)
        fun onUploadClicked(password: String)
        fun onInstructionsClicked(screenItems: ArrayList<String>)
        fun onPickDocument(index: Int)

        // These defaults route BottomSheetCallback calls to the screen's own names, so an
        // implementer writes those four methods plus onBankSelected.
        override fun onMethodSelected(type: String) = onModeSelected(type)
        override fun onPasswordEntered(password: String) = onUploadClicked(password)
        override fun onTypesSelected(types: ArrayList<String>) = onInstructionsClicked(types)
        override fun onManualOptionSelected(position: Int) = onPickDocument(position)
    }

    interface ModePickListener {
        fun onModePicked(type: String)
    }

    interface BankPickListener {
        fun onBankPicked(banksInfo: BanksInfo)
    }

    /**
     * onBankSelected comes from the bank confirm. onManualOptionSelected gets a slot index from 0
     * to 2. onPasswordEntered comes only after the file and password checks pass. onTypesSelected
     * gets instruction type lists. onMethodSelected comes from mode, online and offline picks.
     */
    interface BottomSheetCallback {
        fun onBankSelected(banksInfo: BanksInfo)
        fun onManualOptionSelected(position: Int)
        fun onPasswordEntered(password: String)
        fun onTypesSelected(types: ArrayList<String>)
        fun onMethodSelected(type: String)
    }
}
