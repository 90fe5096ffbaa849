/*
 * Shows a bottom sheet with a title, a list of detail items and one button, all taken from a
 * ComputationalModalData in the arguments. create and newInstance store the data under
 * "screen_data". The dialog opens expanded with the keyboard hidden. onViewCreated binds the data
 * first and then makes the button dismiss the sheet.
 */
package app.galneza

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.adapters2.DialogItemAdapter
import app.databinding.BottomsheetComputationalDetailBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.ComputationalModalData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ComputationalModalSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetComputationalDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { expandBottomSheet(it as BottomSheetDialog) }
            // The soft keyboard is kept hidden whenever this window gets focus.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            behavior.setSkipCollapsed(true)
            // The expanded state is set on show, since only then does the dialog hold the sheet
            // container.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetComputationalDetailBinding.inflate(layoutInflater)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupOkayButton runs second, so its handler is the one set last on btnOkayGotIt.
        bindData()
        setupOkayButton()
    }

    private fun setupOkayButton() {
        binding.btnOkayGotIt.setDebouncedClickListener {
            dismiss()
        }
    }

    private fun bindData() {
        // Missing arguments or data leave the layout as inflated, and the button still dismisses
        // through setupOkayButton.
        val modalData = this.arguments?.getParcelable<ComputationalModalData>("screen_data")
        modalData?.let {
            binding.titleText.text = it.title
            // The items go to a new DialogItemAdapter each time the view is created.
            binding.detailsList.adapter = DialogItemAdapter(it.items)
            binding.btnOkayGotIt.text = it.ctaMessage
            binding.btnOkayGotIt.setDebouncedClickListener {
                // Either value of type leads to dismiss.
                if (it.type == "OKAY_GOT_IT") {
                    dismiss()
                } else {
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun create(data: ComputationalModalData) = ComputationalModalSheet().apply {
            this.arguments = Bundle().also {
                it.putParcelable("screen_data", data)
            }
        }

        /**
         * newInstance just forwards to create, so both build the same sheet.
         */
        fun newInstance(data: ComputationalModalData) = create(data)
    }
}
