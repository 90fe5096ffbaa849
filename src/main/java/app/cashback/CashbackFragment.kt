/*
 * Shows a cashback screen that, depending on its "data" argument, either shows a no-rewards card
 * or asks CcRewardSectionViewModel for total and last-month cashback. The view model's loading
 * flags and values drive shimmers and amount texts. Its error flag opens a non-cancelable
 * acknowledgement dialog whose buttons either continue the flow or leave the screen, based on the
 * status code. Beside this, a four-page promo pager is paired with a StoriesProgressView, whose
 * callbacks move the pager through currentStoryIndex and restart from page zero after the last
 * story. Observers are registered in onCreate, views are inflated in onCreateView and filled in
 * onViewCreated.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import listeners.AcknowledgementActionListener
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import app.adapters.PromoCardAdapter
import app.databinding.CcRewardFragmentBinding
import app.util.ResponseCodeRanges
import app.util.invisible
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.credit_card.viewmodels.CcRewardSectionViewModel
import com.obdetra.android.ui.main.views.custom.StoriesProgressView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CashbackFragment : HiltCashbackFragment(), StoriesProgressView.StoriesListener {

    /**
     * Assigned in onCreateView; being lateinit, any access before inflation throws.
     */
    private lateinit var binding: CcRewardFragmentBinding

    private val viewModel: CcRewardSectionViewModel by viewModels()

    /**
     * Replaced each time errorVisible turns true; the listener reads this property at click time,
     * so dismiss calls act on the most recently created dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    private fun initViews() {
        binding.cardToolbar.setTitle("Cashback")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        // Read from the key that newInstance writes.
        val oldCashbackData = arguments?.getString("data")
        // A null, empty or negative-looking value such as "-12.50" hides the cashback panel and
        // shows the no-rewards card, with no view model fetch; anything else, such as "12.50",
        // triggers both fetches. Both branches still set up the pager.
        if (oldCashbackData.isNullOrEmpty() || oldCashbackData.contains("-")) {
            binding.clCashback.invisible()
            binding.cardNoRewards.show()
            setupViewPager()
        } else {
            // The two fetches are independent, each reporting through its own loading flag and
            // value.
            viewModel.fetchTotalCashback(getDataArgument())
            viewModel.fetchLastMonthCashback(getDataArgument())
            setupViewPager()
        }
    }

    private fun observeViewModel() {
        // Observing with the fragment as owner in onCreate is workable because LiveData only
        // delivers once the fragment is started, after onCreateView has set binding. Null is
        // ignored; true shows and runs the shimmer, false stops and hides it.
        viewModel.loadingTotalCashback.observe(this) {
            if (it != null) {
                if (it) {
                    binding.shimmerAllCashback.startShimmer()
                    binding.shimmerAllCashback.show()
                } else {
                    binding.shimmerAllCashback.stopShimmer()
                    binding.shimmerAllCashback.invisible()
                }
            }
        }

        // Amount and coin icon appear only once a non-null value arrives; nothing here hides them
        // again.
        viewModel.totalCashback.observe(this) { data ->
            if (data != null) {
                binding.txtTotalCbAmount.text = data
                binding.txtTotalCbAmount.show()
                binding.imgRewardCoin.show()
            }
        }

        viewModel.loadingLastMonthCashback.observe(this) {
            if (it != null) {
                if (it) {
                    binding.shimmerForLastMonth.startShimmer()
                    binding.shimmerForLastMonth.show()
                } else {
                    binding.shimmerForLastMonth.stopShimmer()
                    binding.shimmerForLastMonth.invisible()
                }
            }
        }

        viewModel.lastMonthCashback.observe(this) { data ->
            if (data != null) {
                binding.txtLmCbAmount.text = data
                binding.txtLmCbAmount.show()
                binding.imgRewardLmCoin.show()
            }
        }

        // Only true opens the dialog; false and null are ignored.
        viewModel.errorVisible.observe(this) {
            if (it == true) {
                acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                    viewModel.screenState,
                    viewModel.statusCode,
                    viewModel.errorTitle,
                    viewModel.errorSubTitle,
                    viewModel.ctaText,
                    viewModel.subtitle,
                    viewModel.errorKind,
                    true,
                    object : AcknowledgementActionListener {
                        override fun onAction(action: AcknowledgementDialog.CtaEvent, data: Any?) {
                            // Cleared first so the observer receives null, which it ignores, and
                            // the last true value is not redelivered to reopen the dialog when the
                            // fragment starts again.
                            viewModel.errorVisible.value = null
                            when (action) {
                                // For "later" and close, a status in the upstream error range
                                // stays on the screen via continueFlow; any other status dismisses
                                // the dialog and goes back.
                                AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK -> {
                                    if (viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange()) {
                                        continueFlow()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }

                                AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // A 200 status counts as success, so continue closes the
                                    // dialog and leaves; other statuses follow the same
                                    // upstream-range rule as the other buttons.
                                    if (viewModel.statusCode == 200) {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    } else {
                                        if (viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange()) {
                                            continueFlow()
                                        } else {
                                            dismissAcknowledgement(acknowledgementDialog)
                                            activity?.onBackPressed()
                                        }
                                    }
                                }

                                AcknowledgementDialog.CtaEvent.CLOSE_CLICK -> {
                                    if (viewModel.statusCode in ResponseCodeRanges.getUpstreamErrorRange()) {
                                        continueFlow()
                                    } else {
                                        dismissAcknowledgement(acknowledgementDialog)
                                        activity?.onBackPressed()
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                )

                // Non-cancelable, so back press or an outside tap cannot close it; only the action
                // handlers above do.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }
    }

    private fun setupViewPager() {
        // Four drawables, matching the story count set in startStories and the four colored
        // positions below.
        val imageArray: IntArray = intArrayOf(
            R.drawable.ic_cc_features_1,
            R.drawable.ic_cc_features_2,
            R.drawable.ic_cc_features_3,
            R.drawable.ic_cc_features_4
        )

        val titleArray: Array<String> = resources.getStringArray(R.array.cc_stories_title)
        val subtitleArray: Array<String> = resources.getStringArray(R.array.cc_stories_sub_title)

        val mAdapter = PromoCardAdapter(requireContext(), imageArray, titleArray, subtitleArray)
        binding.pager.adapter = mAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each page picks its own card color, for example position 2 gives
                // cc_stories_bg_3; any position outside 0 to 3 falls back to background_5.
                when (position) {
                    0 -> {
                        binding.cardFirst.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.cc_stories_bg_1
                            )
                        )
                    }

                    1 -> {
                        binding.cardFirst.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.cc_stories_bg_2
                            )
                        )
                    }

                    2 -> {
                        binding.cardFirst.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.cc_stories_bg_3
                            )
                        )
                    }

                    3 -> {
                        binding.cardFirst.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.cc_stories_bg_4
                            )
                        )
                    }

                    else -> {
                        binding.cardFirst.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.background_5
                            )
                        )
                    }
                }
            }
        })

        // Reset so the first onNext moves the pager from page 0 to page 1.
        currentStoryIndex = 0
        startStories()
        binding.divider.setOnClickListener(this::onPrevClick)
        binding.dividerSecond.setOnClickListener(this::onNextClick)
    }

    /**
     * Mirrors the pager page. setupViewPager, onNext, onPrev and onComplete are the only places
     * that change it.
     */
    private var currentStoryIndex = 0

    /**
     * Tapping divider calls start() on the progress bar and tapping dividerSecond calls pause();
     * neither changes currentStoryIndex or the pager directly.
     */
    private fun onPrevClick(view: View?) {
        binding.storiesProgress.start()
    }

    private fun onNextClick(view: View?) {
        binding.storiesProgress.pause()
    }

    /**
     * Configures the stories progress bar and starts it.
     */
    private fun startStories() {
        binding.storiesProgress.setStoriesCount(4)
        binding.storiesProgress.setStoryDuration(5000L)
        binding.storiesProgress.setStoriesListener(this)
        binding.storiesProgress.startStories()
    }

    /**
     * After the last story the bar is marked complete, the index and pager go back to page 0, and
     * startStories reconfigures and restarts the bar from the beginning.
     */
    override fun onComplete() {
        binding.storiesProgress.setComplete(true)
        currentStoryIndex = 0
        binding.pager.currentItem = currentStoryIndex
        startStories()
    }

    /**
     * The pre-increment updates the index before assignment, so from 0 the index becomes 1 and the
     * pager shows page 1.
     */
    override fun onNext() {
        // callback to show next image
        binding.pager.currentItem = ++currentStoryIndex
    }

    /**
     * The guard keeps the index from going below 0; from 2 the pre-decrement gives 1 and the pager
     * shows page 1.
     */
    override fun onPrev() {
        if ((currentStoryIndex - 1) < 0) {
            // already at the first story
            return
        }
        binding.pager.currentItem = --currentStoryIndex
    }

    companion object {

        /**
         * Stores the given string under "data", which initViews reads to choose between the
         * no-rewards card and the fetches.
         */
        fun newInstance(
            totalCashback: String
        ): CashbackFragment {
            val fragment = CashbackFragment()
            val args = Bundle()
            args.putString("data", totalCashback)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CcRewardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onCreateView never ran, reading the lateinit binding throws, and the empty catch
        // swallows that along with any error from destroy().
        try {
            binding.storiesProgress.destroy()
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}
