/*
 * Drives a step-by-step income tax return (ITR) question flow, in which each RecyclerView row is
 * one step chosen from the caller's list of ItrFlowStep values. Answering a row's question removes
 * every step after that row and appends the next step. The row at selectedPosition is active, and
 * every other row is covered by an overlay with its controls disabled. Final outcomes go to
 * StatementCallback. For the manual step, the adapter also keeps the picked PDF in `file` and the
 * last error in `errorMessage`, and the manual row reads both when it binds.
 */
package app.adapters2

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.PasswordDialog
import app.databinding.HaveItrLayoutBinding
import app.databinding.LayoutNotItrStatementBinding
import app.databinding.OfflineUploadStatementBinding
import app.databinding.PreferredModeBinding
import app.listener.ActionCallback
import app.pdf.PdfPasswordResult
import app.util.AppLogger
import app.util.CalendarFormatter
import app.util.InputValidator
import app.util.ItrFlowStep
import app.util.MaskingTransformationMethod
import app.util.SelectionState
import app.util.hide
import app.util.makeInvisible
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.models.responses.BSModeOptions
import com.obdetra.android.models.responses.MonthsModel
import java.io.File
import java.util.Calendar

/**
 * The adapter adds to and removes from bsScreenTypesMaster directly, so the caller's list and this
 * adapter always hold the same steps.
 */
class ItrStatementAdapter(
    val childFragmentManager: FragmentManager,
    private val bsScreenTypesMaster: ArrayList<ItrFlowStep>,
    val callback: StatementCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the active row, set through onPageChanged or updateSelectedPosition. Rows at any
     * other index bind with their overlay shown.
     */
    private var selectedPosition = 0
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Assigned only by addManualItem, so getImagePath, onFileSelected and the manual row require
     * that call to have run first.
     */
    private lateinit var file: MonthsModel
    /**
     * The mode last picked in the mode row, or null when none is picked. It is cleared whenever a
     * new mode row is appended, so the new list starts with nothing selected.
     */
    private var selectedMode: String? = null
    private var errorMessage: String? = null
    /**
     * Chip id last committed in the first row. Zero means no chip has been chosen yet.
     */
    private var selectedChipId = 0
    /**
     * Radio button id committed in the skip row, or -1 when none is committed.
     */
    private var selectedOption = -1
    private var modeOptions = ArrayList<BSModeOptions>()

    /**
     * Seeds the two mode choices offered by the mode row. Only ONLINE_ITR is created with its
     * second flag set to true.
     */
    init {
        modeOptions.clear()
        modeOptions.add(BSModeOptions("ONLINE_ITR", true, false))
        modeOptions.add(BSModeOptions("OFFLINE_ITR", false, false))
    }

    interface StatementCallback {
        fun onModeSelected(mode: String)
        fun onSubmit(upload: Boolean, itrRange: String)
        fun onManualRequested()
        fun onPdfSelected(password: String)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Chooses the holder type by the step at adapterPosition, and passes that same index to
        // bind. Each row then truncates the flow after that index when its answer changes.
        when (bsScreenTypesMaster[holder.adapterPosition]) {
            ItrFlowStep.ITR_HAVE_OPTION -> {
                (holder as HaveItrViewHolder).bind(holder.adapterPosition)
            }
            ItrFlowStep.SKIP_ITR_LAYOUT -> {
                (holder as SkipItrViewHolder).bind(holder.adapterPosition)
            }
            ItrFlowStep.MODE_SELECTION -> {
                (holder as ModeSelectionViewHolder).bind(holder.adapterPosition)
            }
            ItrFlowStep.MANUAL -> {
                (holder as ManualViewHolder).bind(holder.adapterPosition)
            }
            else -> {}
        }
    }

    /**
     * Each viewType is a layout id returned by getItemViewType. An unknown step maps to 0 there,
     * and this method throws for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.have_itr_layout -> {
                val binding = HaveItrLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HaveItrViewHolder(binding)
            }
            R.layout.layout_not_itr_statement -> {
                val binding = LayoutNotItrStatementBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SkipItrViewHolder(binding)
            }
            R.layout.offline_upload_statement -> {
                val binding = OfflineUploadStatementBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ManualViewHolder(binding)
            }
            R.layout.select_preferred_mode -> {
                val binding = PreferredModeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ModeSelectionViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid ViewType Provided")
        }
    }

    fun getImagePath(): String {
        return file.localImgPath
    }

    /** The names the ITR screen uses for the picked file's path. */
    val image_path: String get() = getImagePath()

    fun onFileCopied(path: String) = onFileSelected(path)

    fun onPageChanged(position: Int) = updateSelectedPosition(position)

    /**
     * The manual step is always the last one appended, so the last row is rebound to show the
     * picked-file state.
     */
    fun onFileSelected(path: String) {
        file.status = SelectionState.SELECTED
        file.localImgPath = path
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Scrolls to one row past the given index. The scroll only happens when more than one step
     * exists.
     */
    fun scrollToPosition(position: Int) {
        if (bsScreenTypesMaster.size > 1) {
            mRecyclerView.smoothScrollToPosition(position + 1)
        }
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * Starts a fresh, unselected file record before appending the MANUAL step, so any earlier
     * selection is dropped.
     */
    fun addManualItem() {
        file = MonthsModel("", SelectionState.UNSELECTED, "")
        bsScreenTypesMaster.add(ItrFlowStep.MANUAL)
        notifyItemInserted(itemCount - 1)
        scrollToPosition(itemCount)
    }

    /**
     * The Unit payload still leads to a full bind, because the payload overload of
     * onBindViewHolder is not overridden. The manual row then reads errorMessage when it binds.
     */
    fun showError(message: String?) {
        errorMessage = message
        notifyItemChanged((itemCount - 1), Unit)
    }

    inner class ModeSelectionViewHolder(private val binding: PreferredModeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the mode row and builds a new PaymentModeAdapter on every bind, preselecting the
         * option whose type equals selectedMode.
         */
        fun bind(position: Int) {
            binding.secondText.setText(R.string.greet_awesome)
            binding.fourthText.setText(R.string.que_provide_itr)
            binding.firstText.setText(R.string.caption_itr_mode)
            binding.tvInstruction.hide()
            // Stays -1 when selectedMode is null or matches no option. When more than one option
            // matches, the last match wins.
            var selectedIndex = -1
            for (index in modeOptions.indices) {
                if (modeOptions[index].type == selectedMode) {
                    selectedIndex = index
                }
            }
            val paymentMode: PaymentModeAdapter = PaymentModeAdapter(
                modeOptions, selectedIndex,
                object : BottomSheetAdapter.ModePickListener {
                    override fun onModePicked(type: String) {
                        // Picking ONLINE_ITR removes every step after this row before reporting
                        // it, so no offline step can stay below it.
                        if (type == "ONLINE_ITR") {
                            if (bsScreenTypesMaster.size > 1) {
                                bsScreenTypesMaster.subList(position + 1, bsScreenTypesMaster.size).clear()
                                notifyDataSetChanged()
                            }
                            callback.onModeSelected(type)
                        } else if (selectedMode == type) {
                            scrollToPosition(itemCount)
                        } else {
                            callback.onModeSelected(type)
                        }
                        selectedMode = type
                    }
                },
            )
            binding.recycler.adapter = paymentMode
            if (selectedPosition == position) {
                binding.imgOverlay.hide()
            } else {
                binding.imgOverlay.show()
            }
        }
    }

    inner class SkipItrViewHolder(private val binding: LayoutNotItrStatementBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Maps the checked radio button to the upload flag sent to onSubmit. Only optionTwo gives
         * false, and no selection gives true.
         */
        private fun isFirstOptionChecked(): Boolean {
            return when (binding.optionGroup.checkedRadioButtonId) {
                binding.optionOne.id -> true
                binding.optionTwo.id -> false
                binding.optionThree.id -> true
                binding.optionFour.id -> true
                else -> true
            }
        }

        /**
         * Returns the label of the checked option, or an empty string when nothing is checked.
         */
        private fun getSelectedText(): String {
            return when (binding.optionGroup.checkedRadioButtonId) {
                binding.optionOne.id -> binding.optionOne.text.toString()
                binding.optionTwo.id -> binding.optionTwo.text.toString()
                binding.optionThree.id -> binding.optionThree.text.toString()
                binding.optionFour.id -> binding.optionFour.text.toString()
                else -> ""
            }
        }

        fun bind(position: Int) {
            // Holds the choice made before Submit, while selectedOption keeps the last committed
            // one. Changing the radio group therefore commits nothing until Submit is tapped.
            var tempSelectedId = selectedOption
            // Restores the committed option when the row is rebound. With no committed option, all
            // options are cleared and Submit is disabled.
            when (selectedOption) {
                binding.optionOne.id -> {
                    binding.optionOne.isChecked = true
                    binding.submitButton.isEnabled = true
                }
                binding.optionTwo.id -> {
                    binding.optionTwo.isChecked = true
                    binding.submitButton.isEnabled = true
                }
                binding.optionThree.id -> {
                    binding.optionThree.isChecked = true
                    binding.submitButton.isEnabled = true
                }
                binding.optionFour.id -> {
                    binding.optionFour.isChecked = true
                    binding.submitButton.isEnabled = true
                }
                else -> {
                    binding.optionOne.isChecked = false
                    binding.optionTwo.isChecked = false
                    binding.optionThree.isChecked = false
                    binding.optionFour.isChecked = false
                    binding.submitButton.isEnabled = false
                }
            }
            // Option three's label includes the assessment year worked out from today's date.
            binding.optionThree.text = String.format(
                binding.root.context.getString(R.string.itr_skip_opt3),
                CalendarFormatter.formatAssessmentYear(Calendar.getInstance())
            )
            binding.optionGroup.setOnCheckedChangeListener { _, checkedId ->
                tempSelectedId = checkedId
                binding.submitButton.isEnabled = true
            }
            binding.submitButton.setOnClickListener {
                // Submitting the committed choice again only scrolls forward. The flow is left
                // unchanged.
                if (selectedOption == tempSelectedId) {
                    scrollToPosition(position)
                } else {
                    // Removes every step after this row before acting on a new choice.
                    if (bsScreenTypesMaster.size > 1) {
                        bsScreenTypesMaster.subList(position + 1, bsScreenTypesMaster.size).clear()
                        notifyDataSetChanged()
                    }
                    selectedOption = tempSelectedId
                    // Option two leads to a MODE_SELECTION step and clears selectedMode. Any other
                    // option ends the flow with a call to onSubmit.
                    if (selectedOption == binding.optionTwo.id) {
                        bsScreenTypesMaster.add(ItrFlowStep.MODE_SELECTION)
                        notifyDataSetChanged()
                        selectedMode = null
                        scrollToPosition(position)
                        AppLogger.logDebug(message = "adapter position $position")
                    } else {
                        callback.onSubmit(isFirstOptionChecked(), getSelectedText())
                    }
                }
            }
            // On the active row, Submit is enabled again when an option was already committed.
            // Inactive rows always disable Submit.
            if (selectedPosition == position) {
                binding.imgOverlay.hide()
                if (selectedOption != -1) {
                    binding.submitButton.isEnabled = true
                }
            } else {
                binding.imgOverlay.show()
                binding.submitButton.isEnabled = false
            }
        }
    }

    inner class HaveItrViewHolder(private val binding: HaveItrLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Applies pending data-binding changes at once, before the chip states are set.
            binding.executePendingBindings()
            // Restores the committed chip after a rebind. A selectedChipId of 0 leaves both chips
            // unchecked.
            if (selectedChipId != 0) {
                if (selectedChipId == binding.chipSecond.id) {
                    binding.chipSecond.isChecked = true
                } else if (selectedChipId == binding.chipFirst.id) {
                    binding.chipFirst.isChecked = true
                }
            }
            // Reacts to the first checked chip id. Tapping the committed chip again only scrolls
            // to the next row.
            binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                if (selectedChipId == checkedIds[0]) {
                    scrollToPosition(position + 1)
                } else {
                    // Drops every step after this row, then appends the step for the new chip.
                    // chipSecond leads to MODE_SELECTION, and any other chip leads to
                    // SKIP_ITR_LAYOUT. The matching saved answer is reset so the new row starts
                    // blank.
                    if (bsScreenTypesMaster.size > 1) {
                        bsScreenTypesMaster.subList(position + 1, bsScreenTypesMaster.size).clear()
                        notifyDataSetChanged()
                    }
                    selectedChipId = checkedIds[0]
                    if (selectedChipId == binding.chipSecond.id) {
                        bsScreenTypesMaster.add(ItrFlowStep.MODE_SELECTION)
                        selectedMode = null
                    } else {
                        bsScreenTypesMaster.add(ItrFlowStep.SKIP_ITR_LAYOUT)
                        selectedOption = -1
                    }
                    notifyItemChanged(position)
                    scrollToPosition(position + 1)
                }
            }
            // Only the active row accepts chip input. Other rows show the overlay and disable both
            // chips.
            if (selectedPosition == position) {
                binding.imgOverlay.hide()
                binding.chipFirst.isEnabled = true
                binding.chipSecond.isEnabled = true
            } else {
                binding.imgOverlay.show()
                binding.chipFirst.isEnabled = false
                binding.chipSecond.isEnabled = false
            }
        }
    }

    inner class ManualViewHolder(val binding: OfflineUploadStatementBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Rebuilds the whole manual-upload row from adapter state. The password field is emptied
         * on each bind, so any typed password is lost whenever this row is rebound, for example
         * after showError.
         */
        fun bind(position: Int) {
            binding.btnConfirm.show()
            binding.tvGreet.setText(R.string.greet_quick)
            binding.tvQuestion.setText(R.string.que_manual_itr)
            // The caption and year label both include the financial year worked out from today's
            // date.
            binding.tvCaption.text = String.format(
                binding.root.context.getString(R.string.caption_itr_manual),
                CalendarFormatter.formatFinancialYear(Calendar.getInstance())
            )
            binding.tvQuestionV34.text = binding.tvQuestionV34.context.getString(
                R.string.que_itr_v_3_4
            )
            binding.btnConfirm.text = binding.btnConfirm.context.getString(R.string.cta_submit_itr)
            binding.edtPassword.setText("")
            binding.edtPassword.transformationMethod = MaskingTransformationMethod()
            //Set error message if present
            if (errorMessage.isNullOrEmpty()) {
                binding.tvError.hide()
            } else {
                binding.tvError.text = errorMessage
                binding.tvError.show()
            }
            // Only the first upload slot is shown. The other two keep their space but stay
            // invisible.
            binding.uploadView1.show()
            binding.uploadView2.makeInvisible()
            binding.uploadView3.makeInvisible()
            binding.tvFyYear.text = String.format(
                binding.root.context.getString(R.string.fy_itr_year),
                CalendarFormatter.formatFinancialYear(Calendar.getInstance())
            )
            // Chooses the look of the upload box from the file status. A SELECTED file shows the
            // PDF icon and a close button, and any other status shows the empty upload prompt.
            if (file.status == SelectionState.SELECTED) {
                binding.uploadBox1.setBackgroundResource(R.drawable.border_teal)
                binding.ivUpload1.setImageResource(R.drawable.ic_pdf)
                binding.tvUpload1.hide()
                binding.ivClose1.show()
            } else {
                binding.uploadBox1.setBackgroundResource(R.drawable.bg_dotted_rectangle)
                binding.ivUpload1.setImageResource(R.drawable.ic_upload)
                binding.tvUpload1.show()
                binding.ivClose1.hide()
            }
            // Clears any shown error, then opens PasswordDialog. When the dialog is dismissed,
            // onManualRequested is called, which lets the caller continue the file request.
            binding.uploadView1.setOnClickListener {
                resetPdf()
                val passwordDialog = PasswordDialog.newInstance(
                    1,
                    object : ActionCallback {
                        override fun onDialogDismissed() {
                            callback.onManualRequested()
                        }
                    },
                )
                passwordDialog.show(childFragmentManager, passwordDialog.tag)
            }
            // Clears the selection and the error, then rebinds this row so it shows the empty
            // upload box again.
            binding.ivClose1.setOnClickListener {
                file.status = SelectionState.UNSELECTED
                file.localImgPath = ""
                errorMessage = null
                notifyItemChanged(position)
            }

            binding.edtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Clears the field's password error as soon as the user edits it.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    binding.tilPassword.setError(null)
                    binding.tilPassword.setErrorEnabled(false)
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
            // Submitting needs a file that is not UNSELECTED. The typed password is then checked
            // against that file, and the callback receives it only when the check passes.
            binding.btnConfirm.setOnClickListener {
                binding.tvError.hide()
                errorMessage = null
                if (hasFile()) {
                    if (checkPassword(binding.edtPassword.text.toString())) {
                        callback.onPdfSelected(binding.edtPassword.text.toString())
                    } else {
                        binding.tilPassword.setError(binding.root.context.getString(R.string.error_provide_correct_pdf_pwd))
                        binding.tilPassword.setErrorEnabled(true)
                    }
                } else {
                    binding.tvError.setText(R.string.error_select_files)
                    binding.tvError.show()
                }
            }
        }

        /**
         * Clears the stored error and rebinds this row so the error text disappears.
         */
        private fun resetPdf() {
            errorMessage = null
            notifyItemChanged(adapterPosition, Unit)
        }

        fun hasFile(): Boolean {
            return file.status != SelectionState.UNSELECTED
        }

        /**
         * Any result other than INCORRECT_PASSWORD counts as accepted, so a file the validator
         * reports in some other state still passes this check.
         */
        fun checkPassword(password: String): Boolean {
            return InputValidator().checkPdfPassword(
                File(file.localImgPath),
                password
            ) != PdfPasswordResult.INCORRECT_PASSWORD
        }
    }

    override fun getItemCount(): Int {
        return bsScreenTypesMaster.size
    }

    /**
     * Maps each step to its layout id, which then serves as the viewType. Any step not listed maps
     * to 0, and onCreateViewHolder rejects that value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (bsScreenTypesMaster[position]) {
            ItrFlowStep.ITR_HAVE_OPTION -> {
                R.layout.have_itr_layout
            }
            ItrFlowStep.SKIP_ITR_LAYOUT -> {
                R.layout.layout_not_itr_statement
            }
            ItrFlowStep.MODE_SELECTION -> {
                R.layout.select_preferred_mode
            }
            ItrFlowStep.MANUAL -> {
                R.layout.offline_upload_statement
            }
            else -> 0
        }
    }
}
