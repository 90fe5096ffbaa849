/*
 * Shows a bottom sheet listing goals passed in as parcelable arguments, with a button that
 * dismisses it. newInstance stores the list under "goals", onCreateView inflates the binding, and
 * onViewCreated reads the list into a CurrentGoalAdapter and wires the button, so the binding must
 * exist before either setup step runs. onCreateDialog attaches a show listener that adjusts the
 * sheet only once the dialog is displayed.
 */
package app.ui.sheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.adapters.CurrentGoalAdapter
import app.databinding.LevelGoalsSheetBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.CurrentGoal
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoalsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: LevelGoalsSheetBinding

    companion object {
        /**
         * A null list is stored as is; setupGoalsList then submits nothing and the list stays
         * empty.
         */
        fun newInstance(goals: ArrayList<CurrentGoal>?) = GoalsBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("goals", goals)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LevelGoalsSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGoalsList()
        setupCloseButton()
    }

    private fun setupCloseButton() = binding.btnCta.setDebouncedClickListener { dismiss() }

    private fun setupGoalsList() {
        // API 33 and up use the typed getter; older versions fall back to the untyped one.
        val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("goals", CurrentGoal::class.java)
        } else {
            arguments?.getParcelableArrayList<CurrentGoal>("goals")
        }

        val progressAdapter = CurrentGoalAdapter()
        binding.recyclerView.adapter = progressAdapter
        items?.let { progressAdapter.submitList(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container exists only after the dialog is shown, so the behavior change is
        // deferred to this listener.
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return dialog
    }

    /**
     * Does nothing when the container view is not found; otherwise skipping the collapsed state
     * makes a downward drag hide the sheet rather than stop at peek height.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                bottomSheet.setBackgroundColor(0)
                setSkipCollapsed(true)
                setState(3)
            }
        }
    }

}
