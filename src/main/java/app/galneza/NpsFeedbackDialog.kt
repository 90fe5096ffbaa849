/*
 * Shows NPS survey options from the activity-shared NpsViewModel as selectable chips in a bottom
 * sheet, limits how many can be picked using the journey detail, and copies the chosen values into
 * the view model's submit request. onViewCreated starts observing the submit response, then builds
 * the list, then wires the submit button. Both the submit button and cancelling send the request
 * through submitNpsSurvey: the button passes true, and cancelling passes false after setting
 * buttonClick to "Exit". A non-null response dismisses the sheet, and on success it opens
 * NpsThankYouSheet.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.adapters.NpsSelectionAdapter
import app.databinding.BottomsheetNpsSuggestionsBinding
import app.listeners.ItemPositionListener
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.NpsSelectionData
import com.obdetra.android.viewmodels.NpsViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NpsFeedbackDialog : HiltNpsFeedbackDialog() {

    private lateinit var binding: BottomsheetNpsSuggestionsBinding
    /**
     * Scoped to the host activity, so the journey detail, config and submit request are the same
     * objects the activity sees.
     */
    private val viewModel: NpsViewModel by activityViewModels()
    private var adapter: NpsSelectionAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once the sheet is shown, its container is made transparent, sized to its content and
        // forced fully expanded instead of opening part-way.
        dialog.setOnShowListener { di ->
            (di as BottomSheetDialog).let {
                val bottomSheet =
                    it.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    val behaviour = BottomSheetBehavior.from(sheet)
                    sheet.setBackgroundColor(Color.TRANSPARENT)
                    behaviour.isFitToContents = true
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        // Keeps the keyboard hidden while the sheet is open.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            BottomsheetNpsSuggestionsBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        setView()
        onSubmitClick()

    }

    private fun onSubmitClick() {
        binding.btnSubmit.setDebouncedClickListener {
            viewModel.getSubmitSurveyRequest()?.let {
                viewModel.submitNpsSurvey(it, true)
            }
        }
    }

    private fun setView() {
        // Only the "Detractors" journey gets the negative subtitle. A maxOptionsLimit of "NA"
        // means no cap, so the title then uses the fixed two-reasons text instead of showing the
        // number.
        if (viewModel.getJourneyDetail()?.npsJourneyType.equals("Detractors")) {
            binding.subtitleText.text = getString(R.string.title_nps_negative)
            if (viewModel.getJourneyDetail()?.maxOptionsLimit != "NA") {
                binding.titleText.text = String.format(
                    getString(R.string.sub_title_nps_top_reason),
                    viewModel.getJourneyDetail()?.maxOptionsLimit.toString()
                )
            } else {
                binding.titleText.text =
                    getString(R.string.sub_title_nps_2_reasons)
            }
        } else {
            binding.subtitleText.text = getString(R.string.thank_you_for_being_a_patron)
            binding.titleText.text = getString(R.string.which_features_should_we)
        }
        // Overwrites minOptionsLimit on the shared journey detail before reading it. With "1" the
        // expression is false || !(1 > 0), so the button starts disabled. If there is no journey
        // detail, the null check makes it enabled.
        viewModel.getJourneyDetail()?.minOptionsLimit = "1"
        binding.btnSubmit.isEnabled =
            viewModel.getJourneyDetail()?.minOptionsLimit.isNullOrEmpty() ||
                    (viewModel.getJourneyDetail()?.minOptionsLimit?.toInt()!! > 0).not()
        val selectAbleList = mutableListOf<NpsSelectionData>()
        // Each non-null configured option is wrapped as unselected; null entries are dropped.
        viewModel.getNpsConfig()?.npsConfigurationDetail?.surveyOptionsList?.forEach { option ->
            option?.let {
                selectAbleList.add(NpsSelectionData(it, false))
            }
        }

        adapter = NpsSelectionAdapter(object : ItemPositionListener {
            override fun onOptionToggled(position: Int, item: Any?) {
                // Tapping a selected option always deselects it. Tapping an unselected one first
                // counts the current selections. With limit "2" and two already selected, the tap
                // returns early and nothing changes, including the button and the request.
                if (selectAbleList[position].isSelected) {
                    selectAbleList[position].isSelected = false
                } else {
                    val selectedOptions = selectAbleList.filter {
                        it.isSelected
                    }.size

                    if (viewModel.getJourneyDetail()?.maxOptionsLimit != "NA" &&
                        selectedOptions == viewModel.getJourneyDetail()?.maxOptionsLimit?.toInt()
                    ) {
                        return
                    }
                    selectAbleList[position].isSelected = !selectAbleList[position].isSelected

                }
                //disable button if no option selected
                if (viewModel.getJourneyDetail()?.minOptionsLimit?.isNotEmpty() == true &&
                    viewModel.getJourneyDetail()?.minOptionsLimit?.toInt()!! > 0
                ) {
                    // With the forced minimum of "1", the button stays enabled only while at least
                    // one option is selected.
                    binding.btnSubmit.isEnabled = selectAbleList.any {
                        it.isSelected
                    }
                } else {
                    binding.btnSubmit.isEnabled = true
                }
                // Toggling changes the wrapped items in place, so the whole list is redrawn. The
                // request's surveyOptionsList is then replaced with the selected values in list
                // order, so submit sends the latest selection.
                adapter?.notifyDataSetChanged()
                viewModel.getSubmitSurveyRequest()?.npsSubmitRequest?.surveyOptionsList =
                    selectAbleList.filter { it.isSelected }.map {
                        it.value
                    }
            }

            override fun onOptionBound(view: View, item: Any?) {

            }
        })
        // Flexbox lays the chips out in rows that wrap.
        binding.suggestionsList.layoutManager = FlexboxLayoutManager(requireActivity())
        binding.suggestionsList.adapter = adapter

        adapter?.submitList(selectAbleList)

    }

    private fun observe() {
        // Null responses are ignored. Any non-null response dismisses the sheet, whether or not it
        // succeeded. The thank-you sheet uses the activity's fragment manager, so it does not
        // depend on this dialog.
        viewModel.getSubmitResponse().observe(viewLifecycleOwner) {
            if (it != null) {
                dismiss()
                if (viewModel.getSubmitSuccess() == true) {
                    NpsThankYouSheet().show(
                        requireActivity().supportFragmentManager,
                        NpsThankYouSheet::class.java.simpleName
                    )
                }
            }
        }
    }


    /**
     * Runs when the sheet is cancelled rather than dismissed. The request is tagged "Exit" and
     * sent with false. Nothing is sent if no request exists.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.getSubmitSurveyRequest()?.let {
            it.npsSubmitRequest?.buttonClick = "Exit"
            viewModel.submitNpsSurvey(it, false)
        }
    }
}
