/*
 * Shows a bottom sheet that sums up an unfinished profile from a FiboFibeCard and sends the user
 * into the profile journey. The card comes in through the constructor. Once the view exists,
 * bindCard copies its texts onto the layout and lists its profileStages through a
 * ProfileStageAdapter. setupCta makes the button open JourneyActivity and finish the host
 * activity.
 */
package app.galneza

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ProfileStageAdapter
import app.databinding.BottomsheetCompleteApplicationBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.FiboFibeCard
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * As a constructor argument, card is not saved, so a fragment the system rebuilds through the
 * no-argument constructor has it null.
 */
class CompleteProfileSheet(private val card: FiboFibeCard? = null) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetCompleteApplicationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        setupDialog()
    }

    private fun setupDialog() {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet container is in the dialog only once it is shown, so expansion happens in
            // the show listener.
            setOnShowListener { expandBottomSheet(it as BottomSheetDialog) }
        }

    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            // skipCollapsed makes a downward drag from expanded hide the sheet rather than settle
            // at the peek height.
            behavior.setSkipCollapsed(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetCompleteApplicationBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCard()
        setupCta()
    }

    private fun bindCard() {
        // With no card, nothing is bound and the list gets no adapter, so the layout keeps its
        // inflated texts.
        card?.let { data ->
            binding.messageText.setText(data.header)
            binding.titleText.setText(data.footer)
            binding.btnCta.setText(data.actionMessage)
            val items = data.profileStages
            val adapter = ProfileStageAdapter(requireContext())
            binding.applicationList.layoutManager = LinearLayoutManager(
                requireActivity(),
                RecyclerView.VERTICAL,
                false
            )
            binding.applicationList.adapter = adapter
            // A null profileStages passes null to submitList; otherwise the adapter gets its own
            // mutable copy of the stages.
            adapter.submitList(items?.toMutableList())
        }
    }

    private fun setupCta() {
        binding.btnCta.setDebouncedClickListener {
            val bundle = Bundle().apply {
                putString("JOURNEY_TYPE", "COMPLETE_PROFILE")
                putString("WELCOME_SCREEN", "")
            }
            // The extras tell JourneyActivity to run the COMPLETE_PROFILE journey with an empty
            // WELCOME_SCREEN value.
            val intent = Intent(requireActivity(), JourneyActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            // Finishing the host activity also takes this sheet down, and going back from the
            // journey does not return to that activity.
            requireActivity().finish()
        }
    }
}
