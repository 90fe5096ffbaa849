/*
 * Shows the user's milestone list for the engagement journey and routes each milestone's
 * call-to-action to a permission screen, another journey screen, a card lookup or back navigation.
 * setupToolbar asks MilestoneViewModel for milestones along with the current permission states.
 * The LiveData observers registered in onCreate then render the loading shimmer, header text,
 * list, button loading and error dialog as results arrive. A milestone tap either acts at once or
 * stores viewModel.pendingMessage and calls the card API, whose result is matched back against
 * that pending value. Returning OK from the permission screen with a permission map repeats the
 * milestone request.
 */
package app.obnenia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.ack.AcknowledgementFragment.CtaEvent
import app.adapter.MilestoneAdapter
import app.context.AppContextHolder
import app.databinding.FragmentMilestoneBinding
import listeners.AcknowledgementActionListener
import app.util.AppInitializer
import app.util.DataLakeLogger
import app.util.JourneyNavigator
import app.util.PermissionHelper
import app.util.ResponseCodeRanges
import app.util.hide
import app.util.scrollToPositionSmooth
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.LevelAndUpgradeDetails
import com.obdetra.android.enagagement.viewmodels.MilestoneViewModel
import com.obdetra.android.models.requests.PermissionActivityModel
import com.obdetra.android.ui.main.views.activities.PermissionActivity

class MilestoneFragment : HiltMilestoneFragment() {
    private lateinit var binding: FragmentMilestoneBinding
    /**
     * Nullable because it is only created once level details arrive, and each new emission
     * replaces it with a fresh adapter.
     */
    private var milestoneAdapter: MilestoneAdapter? = null
    /**
     * Assigned on every error emission, and the dialog's listener reads this field, so it acts on
     * the most recently created dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog
    private val viewModel: MilestoneViewModel by viewModels()

    private fun setupToolbar() {
        binding.cardToolbar.setTitle("Milestone")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        // Collects the grant state of the default permission set, so the milestone request
        // reflects what the user has currently allowed.
        val permissionMap = PermissionHelper.mapPermissionStates(
            requireActivity(),
            PermissionHelper.getDefaultPermissions()
        )
        // Runs on every onViewCreated, so recreating the view fetches milestones again.
        viewModel.callMilestonesAPI(
            PermissionActivityModel(action = "ENGAGEMENT", permission = permissionMap)
        )
    }

    private fun setupOptional() {}

    private fun observeViewModel() {
        // Null emissions are ignored. True swaps the milestone group for a running shimmer, and
        // false stops the shimmer before hiding it and showing the group.
        viewModel.milestonesLoading.observe(this) { loading ->
            if (loading == null) return@observe
            if (loading) {
                binding.shimmerViewContainer.show()
                binding.shimmerViewContainer.startShimmer()
                binding.groupMilestone.hide()
            } else {
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.hide()
                binding.groupMilestone.show()
            }
        }

        viewModel.levelDetails.observe(this) { levelDeatils ->
            if (levelDeatils != null) {
                binding.groupMilestone.show()
                binding.txtTwo.text = levelDeatils.headerText
                binding.txtOne.text = levelDeatils.headerSubtext

                // A new adapter is built and attached for each emission, so the previous adapter
                // and its listener are replaced.
                milestoneAdapter = MilestoneAdapter(requireContext())
                binding.rvMilestones.adapter = milestoneAdapter
                // The commit callback runs after the list has been applied, so the current
                // milestone's index exists in the RecyclerView before the scroll is scheduled.
                milestoneAdapter?.submitList(
                    levelDeatils.milestones
                ) {
                    scrollToCurrentMilestone(levelDeatils, this)
                }
                // Each matched branch returns from onAction, while any other action type,
                // including null, drops through to goBack.
                milestoneAdapter?.setListener(object : MilestoneAdapter.OnActionListener {
                    override fun onAction(actionType: String?, payload: String?) {
                        // Logged before the action type is checked, so taps that end in the
                        // fallback are logged too.
                        DataLakeLogger.logEvent(AppContextHolder.context, "JOURNEY_VIA_MILESTONE_STARTED")
                        //Handle click event of milestone list cta buttons
                        when (actionType) {
                            "PERMISSIONS" -> {
                                val extras = Bundle()
                                val intent = Intent(
                                    activity,
                                    PermissionActivity::class.java
                                )
                                extras.putString(
                                    "JOURNEY_TYPE",
                                    "ENGAGEMENT"
                                )
                                intent.putExtras(extras)
                                // The result arrives in handleActivityResult, which re-requests
                                // milestones with the permission map the screen returns.
                                permissionLauncher.launch(intent)
                                return
                            }

                            "AVAIL_CASH" -> {
                                JourneyNavigator.navigate(
                                    "AVAIL_CASH_LOAN",
                                    this@MilestoneFragment,
                                    null
                                )
                                return
                            }

                            "EMI_REPAID" -> {
                                JourneyNavigator.navigate(
                                    "REPAY_NOW",
                                    this@MilestoneFragment,
                                    null
                                )
                                return
                            }

                            "FIBE_CARD" -> {
                                // Set pending message and call FibeCard API
                                viewModel.pendingMessage = payload
                                // pendingMessage is set before the call so the fibeCards observer
                                // can pick the card whose actionType matches it.
                                viewModel.callFibeCardAPI()
                                return
                            }
                        }

                        // Fallback action
                        goBack()
                    }
                })
            }
        }

        viewModel.buttonLoading.observe(this) { loading ->
            if (loading == null) return@observe
            // Null is ignored; otherwise the flag switches between showLoading and hideLoading.
            if (loading) showLoading() else hideLoading()
        }

        viewModel.fibeCards.observe(this) { fibeCardsBody ->
            if (fibeCardsBody == null || fibeCardsBody.fibeCards == null) return@observe

            // An empty card list ends the flow with goBack, whereas a null body or null list is
            // ignored.
            if (fibeCardsBody.fibeCards.isEmpty()) {
                goBack()
                return@observe
            }

            val cards = fibeCardsBody.fibeCards
            val pending = viewModel.pendingMessage

            // With no pending message the first card's type is used; otherwise it is the first
            // card whose type equals the pending message. Example: pending REVIEW with cards typed
            // [CASH_UPGRADE_YOUR_LIMIT, REVIEW] gives REVIEW, which leads to goBack. If no card
            // matches, the result is the empty string.
            val actionType = when {
                pending.isNullOrEmpty() -> cards.getOrNull(0)?.actionType.orEmpty()
                else -> cards.find { it?.actionType == pending }?.actionType.orEmpty()
            }

            when (actionType) {
                "CASH_UPGRADE_YOUR_LIMIT" -> {
                    viewModel.callLimitEnhancementConsent()
                    AppInitializer.trackEvent(getString(R.string.event_limit_enhance_popup_submit))
                }

                "CHECKOUT_UPGRADE_YOUR_LIMIT" -> {
                    viewModel.callLimitEnhancementConsent()
                    AppInitializer.trackEvent(getString(R.string.event_limit_enhance_popup_submit_checkout))
                }

                "SEE_ALL_OFFER", "REFRESH_FIBE_CARD", "FETCH_CREDIT_CARD_DETAILS" -> {
                    // intentionally ignored
                }

                "REVIEW", "REJECTION" ->{
                    goBack()
                }
                else -> {
                    // Any unlisted type, including the empty string from a failed match, is passed
                    // to JourneyNavigator as a screen name.
                    JourneyNavigator.navigate(
                        screenName = actionType,
                        fragment = this,
                        additionalParameter = null
                    )
                }
            }
        }

        //Handle Error dialog
        viewModel.errorVisible.observe(this) {
            if (it == null) return@observe
            // A new dialog is built from the status fields the view model holds at the moment of
            // the emission, and null emissions show nothing.
            acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                screenType = viewModel.screenType,
                statusCode = viewModel.statusCode,
                title = viewModel.statusMessage,
                description = viewModel.statusDescription,
                ctaText = viewModel.ctaText,
                animationType = viewModel.errorType,
                showFormView = true,
                forEngagement = true,
                listener = object : AcknowledgementActionListener {
                    override fun onAction(event: CtaEvent, input: Any?) {
                        when (event) {
                            // Close and later both dismiss the dialog if it is still visible and
                            // then leave through goBack.
                            CtaEvent.CLOSE_CLICK, CtaEvent.CTA_LATER_CLICK -> {
                                if (acknowledgementDialog.isVisible) {
                                    acknowledgementDialog.dismiss()
                                }
                                goBack()
                            }

                            CtaEvent.CTA_CONTINUE_CLICK -> {
                                if (acknowledgementDialog.isVisible) {
                                    acknowledgementDialog.dismiss()
                                }
                                // Status codes inside either error range leave through goBack,
                                // while any other code uses the activity's back press instead.
                                if (viewModel.statusCode in ResponseCodeRanges.serverErrorRange
                                    || viewModel.statusCode in ResponseCodeRanges.clientErrorRange
                                ){
                                    goBack()
                                } else {
                                    activity?.onBackPressed()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            )
            // Not cancelable, so only the dialog's own buttons close it and trigger the navigation
            // above.
            acknowledgementDialog.isCancelable = false
            acknowledgementDialog.show(
                childFragmentManager,
                "acknowledgement__Dialog_Fragment"
            )
        }
    }

    private fun scrollToCurrentMilestone(
        levelDeatils: LevelAndUpgradeDetails,
        milestoneFragment: MilestoneFragment
    ) {
        // Position of the first milestone flagged current. For milestones [done, done, current,
        // locked] this is 2, and it is -1 when none is flagged.
        val currentIndex = levelDeatils.milestones
            .indexOfFirst { it.isCurrent }
        
        if (currentIndex != -1) {
            // Waits 300 ms after the list commit before smooth-scrolling to that position.
            milestoneFragment.binding.rvMilestones.postDelayed({
                scrollToMilestone(milestoneFragment, currentIndex)
            }, 300)
        } else {
            println("No item with isCurrent=true found")
        }
    }

    private fun scrollToMilestone(milestoneFragment: MilestoneFragment, currentIndex: Int) {
        milestoneFragment.binding.rvMilestones
            .scrollToPositionSmooth(currentIndex, true, milestoneFragment.requireContext())
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed and before it is created, as the Activity Result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleActivityResult(result)
    }

    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            if (intent != null) {
                // Without a HashMap under result_key the result is dropped and no new request is
                // made, and non-OK results or null data are dropped as well.
                if (!intent.hasExtra("result_key")
                    || intent.getSerializableExtra("result_key") !is HashMap<*, *>
                ) {
                    return
                }
                val permissionMap = intent.getSerializableExtra(
                    "result_key"
                ) as HashMap<String, Boolean>
                viewModel.callMilestonesAPI(
                    PermissionActivityModel(action = "ENGAGEMENT", permission = permissionMap)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered once here with the fragment as lifecycle owner. LiveData
        // delivers only once the fragment is started, which is after onCreateView has set binding.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and must be set here before onViewCreated or any observer touches
        // it.
        binding = FragmentMilestoneBinding.inflate(inflater, container, false)
        activity?.setStatusBarColor(R.color.black_status_bar)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is ready when the toolbar is set up and milestones
        // are requested.
        setupToolbar()
        setupOptional()
    }
}
