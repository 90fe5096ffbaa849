/*
 * Shows a 0–10 rating scale in a bottom sheet and keeps the chosen score and a matching journey
 * entry in an activity-scoped NpsViewModel. On submit or cancel, it builds an
 * NpsSubmitSurveyRequest and either submits it, opens NpsSuggestionBottomSheet or
 * NpsThankYouSheet, or asks Play for an in-app review. onViewCreated first starts the observer of
 * submission results, then builds the list, which clears the view model's earlier selection, and
 * then wires the button. Any non-null submission result closes the sheet and, on success, opens
 * the thank-you sheet. Cancelling the dialog runs the same submission path, marked as "Exit".
 */
package app.galneza

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.RatingAdapter
import app.databinding.BottomsheetNpsRatingBinding
import app.listeners.ItemPositionListener
import app.util.AppLogger
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.RatingData
import com.obdetra.android.models.requests.NpsSubmitSurveyRequest
import com.obdetra.android.models.requests.SubmitNpsConfigRequest
import com.obdetra.android.viewmodels.NpsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NpsRatingBottomSheet : HiltNpsRatingBottomSheet() {
    private lateinit var binding: BottomsheetNpsRatingBinding
    /**
     * Scoped to the activity, so this state outlives the sheet and is shared with fragments of the
     * same activity that also use activityViewModels.
     */
    private val viewModel: NpsViewModel by activityViewModels()
    private var adapter: RatingAdapter? = null


    private fun setupRatingList() {

        // Clears the last session's selection so a reopened sheet starts with no score; -1 is the
        // "nothing chosen" value that submitNpsSurvey checks with > -1.
        viewModel.submitSurveyRequest = null
        viewModel.selectedScore = -1
        viewModel.journeyDetail = null

        val list = arrayListOf<RatingData>()
        // ---- Rating Items (0–10) ----
        for (i in 0..10) {
            // List index equals rating, so adapter position i always carries rating i. Every
            // branch of both conditions ends in getRatingColors(i), so the item for 7 gets
            // yellow_light as its light background and orange as its strong colour.
            list.add(
                RatingData(
                    rating = i.toString(),
                    viewBgColor = if((i>= 0) && (i<7)) getRatingColors(i).first else if((i>= 6) && (i<9)) getRatingColors(i).first else if((i>= 8) && (i<11)) getRatingColors(i).first else getRatingColors(i).first,
                    itemBgColor = if((i>= 0) && (i<7)) getRatingColors(i).second else if((i>= 6) && (i<9)) getRatingColors(i).second else if((i>= 8) && (i<11)) getRatingColors(i).second else getRatingColors(i).second,
                    isRated = false
                )
            )
        }
        adapter = RatingAdapter(object : ItemPositionListener {
            override fun onItemSelected(position: Int, item: Any?) {
                // The first matching range wins, so 6 is pink and 8 is orange. Items up to the
                // tapped position are marked rated and take that band's colour, so tapping 8
                // paints items 0–8 orange. Items after it only lose isRated and keep whatever
                // itemBgColor they had before.
                if((position>= 0) && (position<7)) {
                    list.forEachIndexed { index, ratingData ->
                        if (index <= position) {
                            ratingData.itemBgColor =
                                ContextCompat.getColor(requireContext(), R.color.pink) // selected color
                            ratingData.isRated = true
                        } else {
                            ratingData.isRated = false
                        }
                    }
                }else if((position>= 6) && (position<9)){
                    list.forEachIndexed { index, ratingData ->
                        if (index <= position) {
                            ratingData.itemBgColor =
                                ContextCompat.getColor(requireContext(), R.color.orange) // selected color
                            ratingData.isRated = true
                        } else {
                            ratingData.isRated = false
                        }
                    }
                }else if((position>= 8) && (position<11)){
                    list.forEachIndexed { index, ratingData ->
                        if (index <= position) {
                            ratingData.itemBgColor =
                                ContextCompat.getColor(requireContext(), R.color.btn_press) // selected color
                            ratingData.isRated = true
                        } else {
                            ratingData.isRated = false
                        }
                    }
                }
                // This is the same number as the tapped rating, because the list is built in order
                // from 0 to 10.
                viewModel.selectedScore = position  //   e.g. 3, 7, 10 etc.
                // Maps score bands to fixed indexes of the configured journey list: 9–10 to index
                // 0, 7–8 to index 1 and 0–6 to index 2. get throws if the list is shorter than the
                // chosen index, while a null list or config leaves journeyDetail null.
                if((position>= 9) && (position<11)) {
                    viewModel.journeyDetail =
                        viewModel.npsConfig?.npsConfigurationDetail?.npsJourneyDetailList?.get(0)
                }else if((position>= 7) && (position<9)){
                    viewModel.journeyDetail =
                        viewModel.npsConfig?.npsConfigurationDetail?.npsJourneyDetailList?.get(1)
                }else if((position >= 0) && (position<7)){
                    viewModel.journeyDetail =
                        viewModel.npsConfig?.npsConfigurationDetail?.npsJourneyDetailList?.get(2)
                }
                // notify adapter to refresh
                adapter?.notifyDataSetChanged()
            }

            override fun onItemBound(view: View, item: Any?) {
                // Nothing to do when an item is bound
            }
        })

        binding.list.apply {
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            // The span count equals the item count (11), so all ratings sit in a single grid row.
            layoutManager = GridLayoutManager(requireContext(), list.size)
            adapter = this@NpsRatingBottomSheet.adapter

        }
        adapter?.submitList(list)
    }

    /**
     * when takes the first range that matches, so 6 resolves to pink and 8 to yellow/orange.
     * Scores outside 0–10 fall back to pink. The first value of the pair is the light background
     * and the second the strong colour.
     */
    private fun getRatingColors(score: Int): Pair<Int, Int> {
        return when (score) {
            in 0..6 -> ContextCompat.getColor(requireContext(), R.color.pink_light) to ContextCompat.getColor(requireContext(), R.color.pink)
            in 6..8 -> ContextCompat.getColor(requireContext(), R.color.yellow_light) to ContextCompat.getColor(requireContext(), R.color.orange)
            in 8..10 -> ContextCompat.getColor(requireContext(), R.color.teal_light) to ContextCompat.getColor(requireContext(), R.color.btn_press)
            else -> ContextCompat.getColor(requireContext(), R.color.pink_light) to ContextCompat.getColor(requireContext(), R.color.pink)
        }
    }

    private fun setupSubmitButton() {
        binding.btnSubmitFeedback.setDebouncedClickListener {
            // Marks the request as "Submit". The second argument, true, is what
            // viewModel.submitNpsSurvey receives as inAppReviewAPIShowed on the direct-submit
            // branches.
            submitNpsSurvey(exitAppOrDismiss = false,true)
        }
    }

    private fun submitNpsSurvey(exitAppOrDismiss: Boolean,inAppReviewAPIShowed : Boolean) {
        var journeyType = ""
        // Journey type of the first journey whose rating range contains the selected score
        for (journeyDetail in viewModel.npsConfig?.npsConfigurationDetail?.npsJourneyDetailList.orEmpty()) {
            if (journeyDetail?.ratingRangeTo != null && journeyDetail.ratingRangeFrom != null) {
                if ((viewModel.selectedScore) <= journeyDetail.ratingRangeTo && viewModel.selectedScore >= journeyDetail.ratingRangeFrom) {
                    journeyType = journeyDetail.npsJourneyType ?: ""
                    break
                }
            }
        }
        // Built even when no score is chosen, so surveyRating may be -1. It is stored on the view
        // model because the branches below read npsModuleName back from it.
        viewModel.submitSurveyRequest = NpsSubmitSurveyRequest(SubmitNpsConfigRequest(
            appId = Integer.parseInt("11"),
            buttonClick = if (exitAppOrDismiss) "Exit" else "Submit",
            feedBack = null,
            npsActionName = viewModel.npsConfig?.npsConfigurationDetail?.npsActionName,
            npsJourneyType = journeyType,
            npsModuleName = viewModel.npsConfig?.npsConfigurationDetail?.npsModuleName,
            requestDate = SimpleDateFormat("yyyy-dd-MM hh:mm:ss", Locale.ENGLISH).format(
                Date()
            ),
            source = "APP",
            surveyOptionsList = viewModel.npsConfig?.npsConfigurationDetail?.surveyOptionsList,
            surveyRating = viewModel.selectedScore
        ))

        if (viewModel.selectedScore > -1) {
            // Cancelling with a score submits straight away and skips the range and module checks.
            // inAppReviewAPIShowed is false here.
            if (exitAppOrDismiss) {
                // Exit with a score: submit directly
                viewModel.submitNpsSurvey(viewModel.submitSurveyRequest!!,inAppReviewAPIShowed)
            } else {
                // Only the first journey entry's bounds are used here, unlike the loop above,
                // which looks through every entry.
                val fromRange = viewModel.npsConfig?.npsConfigurationDetail?.npsJourneyDetailList?.get(
                    0
                )?.ratingRangeFrom
                val toRange = viewModel.npsConfig?.npsConfigurationDetail?.npsJourneyDetailList?.get(
                    0
                )?.ratingRangeTo
                if ((toRange != null) && (fromRange != null)) {
                    // In the first entry's range with module "NegativeRating": the sheet closes
                    // and the suggestion sheet opens, and nothing is submitted from this sheet.
                    if ((viewModel.selectedScore) <= toRange && viewModel.selectedScore >= fromRange && viewModel.submitSurveyRequest?.npsSubmitRequest?.npsModuleName == "NegativeRating") {
                        // Score in the first journey's range on the negative rating module
                        AppLogger.instance.logError("NpsRatingBottomSheet", " NpsFeedbackBottomSheet")
                        this.dismiss()
                        NpsSuggestionBottomSheet().show(
                            requireActivity().supportFragmentManager,
                            NpsSuggestionBottomSheet::class.java.simpleName
                        )
                    } else if ((viewModel.selectedScore) <= toRange && viewModel.selectedScore >= fromRange && viewModel.submitSurveyRequest?.npsSubmitRequest?.npsModuleName != "NegativeRating") {
                        // Score in the first journey's range: submit and ask for an in-app review
                        viewModel.submitNpsSurvey(viewModel.submitSurveyRequest!!,inAppReviewAPIShowed)
                        // For modules other than "Disbursal", the review prompt follows the
                        // submission. requireActivity throws if the fragment is no longer
                        // attached.
                        if(viewModel.submitSurveyRequest?.npsSubmitRequest?.npsModuleName != "Disbursal"){
                            requestInAppReview(requireActivity())
                        }

                    } else {
                        // Any other score: ask for suggestions
                        AppLogger.instance.logError(
                            "NpsRatingBottomSheet",
                            " NpsSuggestionsBottomSheet"
                        )
                        // The score lies outside the first entry's range: the suggestion sheet
                        // opens and nothing is submitted from this sheet.
                        this.dismiss()
                        NpsSuggestionBottomSheet().show(
                            requireActivity().supportFragmentManager,
                            NpsSuggestionBottomSheet::class.java.simpleName
                        )
                    }
                } else {
                    // No rating range configured: submit directly
                    AppLogger.instance.logError("NpsRatingBottomSheet", " callSubmitNpsSurvey")
                    // The second argument here is exitAppOrDismiss, which is always false on this
                    // branch, so the view model gets false rather than the caller's
                    // inAppReviewAPIShowed.
                    viewModel.submitNpsSurvey(viewModel.submitSurveyRequest!!,exitAppOrDismiss)
                }
            }
        } else{
            // No score selected
            AppLogger.instance.logError("NpsRatingBottomSheet", " onNpsRatingNegative:" + viewModel.selectedScore)
            // With no score, nothing is submitted. For every module except NegativeRating and
            // Disbursal, the sheet closes and NpsThankYouSheet opens. For those two modules
            // nothing further happens.
            if(viewModel.submitSurveyRequest?.npsSubmitRequest?.npsModuleName != "NegativeRating"
                && viewModel.submitSurveyRequest?.npsSubmitRequest?.npsModuleName != "Disbursal") {
                    AppLogger.instance.logError("NpsRatingBottomSheet", " NpsFeedbackBottomSheet2....")
                    // The request built above is left on the view model even though nothing is
                    // submitted.
                    this.dismiss()
                    NpsThankYouSheet().show(
                        requireActivity().supportFragmentManager,
                        NpsThankYouSheet::class.java.simpleName
                    )
            }

        }
    }

    /**
     * Runs when the dialog is cancelled, for example by back press or an outside tap. It records
     * an "Exit", which submits a chosen score or, with no score, may open the thank-you sheet.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        submitNpsSurvey(exitAppOrDismiss = true,false)
    }
    private fun observeSubmitResult() {
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed. Only a
        // non-null result acts, and the thank-you sheet opens only when submitSuccess is exactly
        // true.
        viewModel.submitResponse.observe(viewLifecycleOwner) { result ->
            result?.let {
                dismiss()
                if(viewModel.submitSuccess != null && viewModel.submitSuccess == true){
                    NpsThankYouSheet().show(
                        requireActivity().supportFragmentManager,
                        NpsThankYouSheet::class.java.simpleName
                    )
                }
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container exists only once the dialog is shown, so it is looked up in the show
        // listener rather than at creation.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            sheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // A transparent container lets the layout's own background shape show through.
                it.setBackgroundColor(Color.TRANSPARENT)
                behavior.setSkipCollapsed(true)
                // 3 is BottomSheetBehavior.STATE_EXPANDED. Together with skipCollapsed, the sheet
                // opens fully and a swipe down goes straight to hidden instead of stopping at the
                // collapsed height.
                behavior.setState(3)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without the container, and setFragment hands this fragment to the layout's
        // binding expressions. executePendingBindings applies them before the view is returned.
        binding = BottomsheetNpsRatingBinding.inflate(layoutInflater)
        binding.setFragment(this)
        binding.executePendingBindings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before setupRatingList resets the view model's selection
        // fields, and the button comes last so it can only act on the freshly built list.
        observeSubmitResult()

        setupRatingList()
        setupSubmitButton()
    }


    /**
     * Both steps are asynchronous: the flow is launched only after Play returns a ReviewInfo. The
     * completion listener fires whether or not a review dialog was actually shown, so it only
     * logs.
     */
    private fun requestInAppReview(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnFailureListener { e ->
                    // Optional: handle error
                    AppLogger.instance.logDebug("askForReview", "In-app review request failed, reason=$e")
                }
                flow.addOnCompleteListener { _ ->
                    // Just log that the flow finished
                    AppLogger.instance.logDebug("askForReview", "In-app review finished")
                }
            } else {
                // If request failed, you can handle fallback or log error
                AppLogger.instance.logDebug("askForReview", "In-app review request failed, reason=${task.exception}")
            }
        }
    }

}
