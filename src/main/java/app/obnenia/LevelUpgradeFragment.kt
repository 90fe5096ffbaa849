/*
 * Shows a user's level upgrade screen: a paging carousel of levels, with the benefits of the
 * selected level listed below, plus an acknowledgement dialog driven by the view model. Observers
 * registered once in onCreate react to three LiveData streams from LevelUpgradeViewModel, and
 * onResume asks it to fetch fresh details each time the screen returns. Each delivery of details
 * rebuilds the pager adapter, swaps in a new page change callback and jumps to the last unlocked
 * level, whose benefits showLevel renders. Tapping a level opens a goals bottom sheet, and the
 * toolbar logo and main button both leave through the activity's back handling.
 */
package app.obnenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.ack.AcknowledgementFragment
import app.adapters.BenefitsAdapter
import app.adapters.LevelAdapter
import listeners.AcknowledgementActionListener
import app.context.AppContextHolder
import app.databinding.LevelUpgradeBinding
import app.ui.sheets.GoalsBottomSheet
import app.util.DataLakeLogger
import app.util.ResponseCodeRanges
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.CurrentGoal
import com.obdetra.android.enagagement.models.responses.LevelUpgradeDetails
import com.obdetra.android.enagagement.viewmodels.LevelUpgradeViewModel

/**
 * The binding is created in onCreateView, and the observers that use it run only once LiveData
 * sees the fragment started, which comes after the view exists.
 */
class LevelUpgradeFragment() : HiltLevelUpgradeFragment() {
    private lateinit var binding: LevelUpgradeBinding

    private val viewModel: LevelUpgradeViewModel by viewModels()

    /**
     * Reassigned each time ctaEnabled emits; the dialog listener reads this field, so its dismiss
     * calls act on the most recently built dialog.
     */
    private  lateinit var acknowledgementDialog: AcknowledgementFragment

    /**
     * Kept so the callback from an earlier delivery of details can be unregistered before a new
     * one is added; otherwise each refresh from onResume would stack another listener calling
     * showLevel.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment itself as lifecycle owner, so they are added once per
        // fragment instance rather than once per view.
        observeViewModel()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = LevelUpgradeBinding.inflate(inflater, container, false)
        // Skipped when the fragment is not attached to an activity.
        activity?.let { setStatusBarColor(it, R.color.black_status_bar) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the goals sheet or another screen fetches again
        // and re-renders the carousel.
        viewModel.fetchLevelUpgradeDetails()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupCtaButton()
    }

    private fun setupCtaButton() {
        val btnCta = binding.btnCta
        btnCta.setDebouncedClickListener {
            activity?.onBackPressed()
        }
    }
    private fun setupToolbar() {

        binding.cardToolbar.setTitle("Level upgrade")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The sheet is added to the activity's fragment manager, tagged with its class name, and
     * nothing is shown when the fragment has no activity.
     */
    private fun showGoalsDialog(list: ArrayList<CurrentGoal>) {
        val fragment = GoalsBottomSheet.newInstance(list)
        activity?.supportFragmentManager?.let {
            fragment.show(
                it,
                GoalsBottomSheet::class.simpleName
            )
        }
    }

    /**
     * index must be a valid position in data.levels; a fresh BenefitsAdapter is built on each call
     * because the adapter takes the level as a constructor argument.
     */
    private fun showLevel(data: LevelUpgradeDetails, index: Int) {
        binding.titleText.text = data.levels[index].benefitHeader
        val adapter = BenefitsAdapter(data.levels[index].level)
        binding.recyclerView.adapter = adapter
        adapter.submitList(data.levels[index].benefits)
    }

    private fun observeViewModel() {

        viewModel.loading.observe(this) { loadingState ->
            loadingState?.let {
                // A true value shows and starts the shimmer, false stops and hides it, and null is
                // ignored.
                if (it){
                    show(binding.shimmerViewContainer)
                    binding.shimmerViewContainer.startShimmer()
                }else{
                    binding.shimmerViewContainer.stopShimmer()
                    hide(binding.shimmerViewContainer)
                }
            }
        }

        viewModel.levelUpgradeDetails.observe(this) { data ->
            data?.let {

                // The shimmer is hidden here too, so content replaces the placeholder even if
                // loading has not yet emitted false; the goals layout is shown even for an empty
                // levels list, but the pager is set up only when the list is non-empty.
                hide(binding.shimmerViewContainer)
                show(binding.clLevelGoals)
                if (data.levels.isNotEmpty()) {
                    // Turning off clipping and keeping one offscreen page on each side lets
                    // neighbours be laid out and drawn outside the padding, which the transformer
                    // below needs so they can peek in.
                    binding.pager.clipToPadding = false
                    binding.pager.clipChildren = false
                    binding.pager.offscreenPageLimit = 1
                    val pageMarginPx = context?.resources?.getDimensionPixelOffset(R.dimen.pageMargin)
                    val offsetPx = context?.resources?.getDimensionPixelOffset(R.dimen.offset)
                    // Shift neighbouring pages so that they peek in from the sides
                    binding.pager.setPageTransformer { page, position ->
                        val viewPager = page.parent.parent as ViewPager2
                        // For example, with offsetPx 20 and pageMarginPx 10 the factor is -50, so
                        // the page at position 1 moves 50 px toward the centre, the page at -1
                        // moves 50 px the other way, and the current page at 0 stays put.
                        val offset = position * -(2 * offsetPx!! + pageMarginPx!!)
                        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                            // In right-to-left layouts pages run the other way, so the horizontal
                            // shift is negated.
                            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) page.translationX = -offset else page.translationX = offset
                        } else {
                            page.translationY = offset
                        }
                    }

                    val adapter = LevelAdapter(requireContext(),object :LevelAdapter.LevelClickListener{
                        override fun onLevelClick(pos: Int) {
                            DataLakeLogger.logEvent(
                                AppContextHolder.context,
                                "UNLOCK_NEXT_UPGRADE"
                            )
                            // pos indexes data.levels, the same list given to the adapter; the
                            // click is logged even when the level has no goals and no sheet opens.
                            val goalList = data.levels[pos].currentGoals
                            if (!goalList.isNullOrEmpty()){
                                showGoalsDialog(ArrayList(goalList.filterNotNull()))
                            }

                        }
                    })
                    binding.pager.adapter = adapter
                    // The callback runs after the list has been applied, so the pager already has
                    // pages to move to. For levels [unlocked, unlocked, locked], indexOfLast gives
                    // 1; -1 means no level is unlocked, so the pager stays where it is.
                    adapter.submitList(data.levels) {
                        val index = data.levels.indexOfLast { it.isUnlocked }
                        if (index != -1) {
                            binding.pager.setCurrentItem(index,false)
                            showLevel(data,index)
                        } else {
                            println("No item with isCurrent=true found")
                        }
                    }

                    // The new callback captures this delivery's data, so the old one must be
                    // removed before it is registered.
                    pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
                    val callback = object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)

                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int,
                        ) {
                            super.onPageScrolled(
                                position,
                                positionOffset,
                                positionOffsetPixels
                            )
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Keeps the title and benefits list in step with the page the user
                            // swipes to, using the data captured from this delivery.
                            showLevel(data,position)

                        }
                    }
                    pageChangeCallback = callback
                    binding.pager.registerOnPageChangeCallback(callback)
                    // This jump happens after the callback is registered, so if it changes the
                    // page, onPageSelected renders that level as well.
                    val index = data.levels.indexOfLast { it.isUnlocked }
                    if (index != -1) {
                        binding.pager.setCurrentItem(index,false)
                    } else {
                        println("No item with isCurrent=true found")
                    }
                }
            }
        }

        viewModel.ctaEnabled.observe(this) { data ->
            data?.let {
                // Any non-null value builds and shows a new dialog, with its texts, status code
                // and animation read from the view model at that moment.
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    screenType = viewModel.screenType,
                    statusCode = viewModel.statusCode,
                    title = viewModel.statusMsg,
                    description = viewModel.statusDes,
                    ctaText = viewModel.ctaText,
                    animationType = viewModel.fiboState,
                    showFormView = true,
                    forEngagement = true,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(event: AcknowledgementFragment.CtaEvent, data: Any?) {
                            when (event) {
                                AcknowledgementFragment.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // Each branch dismisses the dialog only while it is visible,
                                    // then leaves the screen.
                                    if (acknowledgementDialog.isVisible)
                                        acknowledgementDialog.dismiss()
                                    // Error responses go back through the navigation graph instead of the activity
                                    val navigateToHome = viewModel.statusCode in ResponseCodeRanges.serverErrorRange || viewModel.statusCode in ResponseCodeRanges.clientErrorRange
                                    if (navigateToHome){
                                        navigateBack()
                                    } else {
                                        activity?.onBackPressed()
                                    }
                                }
                                // Later and close both go through navigateBack whatever the status
                                // code, unlike continue; any other event leaves the dialog open.
                                AcknowledgementFragment.CtaEvent.CTA_LATER_CLICK -> {
                                    if (acknowledgementDialog.isVisible)
                                        acknowledgementDialog.dismiss()
                                    navigateBack()
                                }
                                AcknowledgementFragment.CtaEvent.CLOSE_CLICK -> {
                                    if (acknowledgementDialog.isVisible)
                                        acknowledgementDialog.dismiss()
                                    navigateBack()
                                }
                                else -> {

                                }
                            }
                        }
                    }
                )
                // Not cancelable, so back presses and outside taps do not close it; only the
                // listener's events dismiss it.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }

    }


}
}
