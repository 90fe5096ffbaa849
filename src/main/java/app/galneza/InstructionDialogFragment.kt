/*
 * Full-screen dialog that pages through a list of instruction strings and reports the one the user
 * taps. newInstance puts the strings in the arguments and keeps the listener on the instance.
 * setupViews reads the strings back, fills the pager adapter and links the dots indicator. The
 * adapter calls onItemClick on this handler, which forwards the string to the listener and closes
 * the dialog.
 */
package app.galneza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ack.FullScreenDialogFragment
import app.adapters.InstructionAdapter
import app.context.AppContextHolder
import app.databinding.InstructionBottomSheetBinding
import app.util.DataLakeLogger
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import app.listener.TypeSelectionListener
import app.listeners.CreditCardActionHandler

class InstructionDialogFragment : FullScreenDialogFragment(), CreditCardActionHandler {

    private lateinit var binding: InstructionBottomSheetBinding
    /**
     * Held only on this instance and not in the arguments, so a recreated dialog has no listener
     * and a selection just dismisses it.
     */
    private var listener: TypeSelectionListener? = null

    companion object {

        fun newInstance(
            items: ArrayList<String>,
            callback: TypeSelectionListener?
        ): InstructionDialogFragment {

            val fragment = InstructionDialogFragment()

            val args = Bundle()
            args.putStringArrayList("screenItems", items)
            fragment.arguments = args
            fragment.setListener(callback)
            return fragment
        }
    }

    private fun setListener(callback: TypeSelectionListener?) {
        this.listener = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = InstructionBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to the full screen; this is done in onStart because the
        // window exists by then.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupViews()

    }

    private fun setupViews() {

        val screenItems = arguments?.getStringArrayList("screenItems")

        // Null (no arguments) or an empty list leaves nothing to show, so the dialog closes at
        // once.
        if (screenItems.isNullOrEmpty()) {
            dismiss()
            return
        }

        val adapter =
            InstructionAdapter(requireContext(), this)
        binding.pagerInstruction.adapter = adapter

        adapter.submitList(screenItems)

        // A single page needs no position dots.
        if (screenItems.size == 1) {
            binding.dotsIndicatorProduct.hide()
        } else {
            binding.dotsIndicatorProduct.show()
        }

        binding.dotsIndicatorProduct.setViewPager2(binding.pagerInstruction)

        binding.ivDismiss.setDebouncedClickListener {

            DataLakeLogger.logEvent(
                AppContextHolder.context, "INSTRUCTION_CLOSE_CLICK"
            )
            dismiss()
        }

    }

    /**
     * The cast needs a String item; any other type throws ClassCastException.
     */
    override fun onItemClick(item: Any, ts: Any?) {
        selectItem(item as String)
    }

    private fun selectItem(item: String) {

        listener?.onTypeSelected(item)

        dismiss()
    }


}
