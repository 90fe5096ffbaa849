/*
 * Shows a bottom sheet of seven chips that mirror the boolean fields of the filter returned by
 * viewModel.currentFilter(), and reports the outcome to the parent under the result key
 * "statement_filter". The chips are loaded from that filter when the view is created. Apply writes
 * the chip states back into it, dismisses the dialog and sends isFiltered. Clear All unchecks
 * every chip, sets every field false and sends isFiltered false without closing the sheet.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.databinding.BottomsheetLoanStateFilterBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.viewmodels.LoanStatementViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class LoanStatementFilterSheet : HiltLoanStatementFilterSheet() {
	/**
	 * Activity-scoped, so the sheet works on the same view model instance as the screen that
	 * opened it.
	 */
	private val viewModel: LoanStatementViewModel by activityViewModels()
	private lateinit var binding: BottomsheetLoanStateFilterBinding
	/**
	 * Assigned in configureDialog when the dialog is shown; while it is null, Apply skips the
	 * dismiss.
	 */
	private var filterDialog: BottomSheetDialog? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The style has to be set here, before onCreateDialog builds the dialog, to take effect.
		setStyle(
			STYLE_NORMAL,
			R.style.BottomSheetDialog
		)
		setupDefaults()
	}


	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)

		// The bottom sheet container is looked up on show, once the dialog's views exist.
		dialog.setOnShowListener { di ->
			configureDialog(this@LoanStatementFilterSheet, di)
		}
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = BottomsheetLoanStateFilterBinding.inflate(layoutInflater).apply {
			lifecycleOwner = this@LoanStatementFilterSheet
			// executePendingBindings applies the binding expressions at once instead of waiting
			// for the next frame.
			executePendingBindings()
		}

		return (binding.root)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		syncCheckboxes()
		setupButtons()
	}

	private fun syncCheckboxes() {
		val b = binding
		// Chip numbers do not follow field order (chipFour is closed, chipThree is cashLoans);
		// Apply and Clear All repeat this mapping and must match it.
		with(viewModel.currentFilter()) {
			b.chipOne.isChecked = active
			b.chipTwo.isChecked = cancelled
			b.chipFour.isChecked = closed
			b.chipSix.isChecked = pending
			b.chipThree.isChecked = cashLoans
			b.chipSeven.isChecked = salaryCardLoans
			b.chipFive.isChecked = easyEMI
		}
	}

	private fun setupButtons() {
		val b = binding

		b.btnApply.setDebouncedClickListener {
			with(viewModel.currentFilter()) {
				active = b.chipOne.isChecked
				cancelled = b.chipTwo.isChecked
				closed = b.chipFour.isChecked
				pending = b.chipSix.isChecked
				cashLoans = b.chipThree.isChecked
				salaryCardLoans = b.chipSeven.isChecked
				easyEMI = b.chipFive.isChecked
			}
			filterDialog?.dismiss()
			// isFiltered is false only when both checks are false; for example, hasStatusFilter
			// false and hasTypeFilter true gives isFalse false, so isFiltered is true.
			val isFalse = !viewModel.hasStatusFilter(viewModel.currentFilter()) &&
				!viewModel.hasTypeFilter(viewModel.currentFilter())
			val result = Bundle().apply { putBoolean("isFiltered", !isFalse) }
			setFragmentResult("statement_filter", result)
		}

		b.btnClearAll.setDebouncedClickListener(
			listener = ClearFilterAction(b, this)
		)
	}

	/**
	 * Click handler object that holds the binding and the sheet, so it can reset both the chips
	 * and the view model filter.
	 */
	private class ClearFilterAction(
		private val binding: BottomsheetLoanStateFilterBinding,
		private val sheet: LoanStatementFilterSheet
	) : () -> Unit {

		override fun invoke() {
			clearAll(binding)
		}

		fun clearAll(
			binding: BottomsheetLoanStateFilterBinding
		) {
			with(binding) {
				chipOne.isChecked = false
				chipTwo.isChecked = false
				chipFour.isChecked = false
				chipSix.isChecked = false
				chipThree.isChecked = false
				chipSeven.isChecked = false
				chipFive.isChecked = false
			}

			with(sheet.viewModel.currentFilter()) {
				active = false
				cancelled = false
				closed = false
				pending = false
				cashLoans = false
				salaryCardLoans = false
				easyEMI = false
			}

			// Sends an unfiltered result but, unlike Apply, leaves the sheet open.
			val result = Bundle().apply { putBoolean("isFiltered", false) }
			sheet.setFragmentResult("statement_filter", result)
		}
	}

	private fun setupDefaults() {
	}

	private fun configureDialog(sheet: LoanStatementFilterSheet, di: DialogInterface) {
		val bottomSheetDialog = di as BottomSheetDialog
		sheet.filterDialog = bottomSheetDialog
		val bottomSheet = bottomSheetDialog.findViewById<View>(
			R.id.design_bottom_sheet
		)

		bottomSheet?.apply {
			val behavior = BottomSheetBehavior.from(this)
			this.setBackgroundColor(Color.TRANSPARENT)
			// Skipping the collapsed state and forcing STATE_EXPANDED opens the sheet at full
			// height.
			behavior.setSkipCollapsed(true)
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
		}
	}

}
