/*
 * Shows a loan summary screen built from the DisbursementJourneyData that newInstance stores in
 * the arguments. After the view is inflated, onViewCreated fills in the text fields, the
 * repaid-percentage circle, the auto-debit list and a promo card slider. The slider's pager
 * follows the StoriesProgressView through listener callbacks, and storyIndex records the current
 * page between those callbacks. The repay and auto-debit actions start another activity and finish
 * the host one.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.AutoDebitAdapter2
import app.adapters.PromoCardAdapter
import com.obdetra.android.fragment.BaseFragment
import app.databinding.FragmentInstantCashAvailedBinding
import app.galneza.InfoBottomSheet
import app.util.hide
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.AutoDebitDetails
import com.obdetra.android.models.responses.DisbursementJourneyData
import com.obdetra.android.models.responses.LoanModalData
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.RepaymentActivity
import com.obdetra.android.ui.main.views.custom.StoriesProgressView

class InstantCashFragment : BaseFragment(), StoriesProgressView.StoriesListener {

    private lateinit var binding: FragmentInstantCashAvailedBinding
    /**
     * Pager page currently shown. onNext increments it, onPrev decrements it but not below 0, and
     * onComplete resets it to 0.
     */
    private var storyIndex = 0

    companion object Factory{
        /**
         * The "data" key must match the key bindDisbursementData reads. A fragment created without
         * this factory has no arguments, so data is null and every field is bound from null.
         */
        fun newInstance(data: DisbursementJourneyData): InstantCashFragment {
            val fragment = InstantCashFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInstantCashAvailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps read binding, so they can only run after onCreateView has assigned it.
        bindDisbursementData()
        setupButtons()
    }

    private fun bindDisbursementData() {

        binding.cardToolbar.setTitle(getString(R.string.instant_cash))

        // May be null, which is why every read below goes through a safe call.
        val data = arguments?.getParcelable<DisbursementJourneyData>("data")

        binding.text6.text = data?.heroSection?.title
        binding.text2.text = data?.heroSection?.description
        // The count is placed in a template, so a null customerCount is rendered as the text
        // "null".
        binding.text12.text = "${data?.heroSection?.customerCount}+ users"

        binding.text1.text = data?.upcomingDueDate
        binding.text10.text = data?.outstandingAmount
        binding.text7.text = data?.totalRepaidAmount

        binding.text8.text = data?.foreclosureMsg

        val percent = data?.percentRepaidLoan
        // A missing percentage draws the circle at 0f. Otherwise the value goes through toFloat,
        // so 45 becomes 45f.
        if (percent != null) {
            binding.progressCircle.setPercent(percent.toFloat())
        } else {
            binding.progressCircle.setPercent(0f)
        }

        setupAutoDebit(data?.autoDebitDetails)
        setupFeatureSlider()
    }

    private fun setupButtons() {
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        binding.btnRepayNow.setDebouncedClickListener {
            requireActivity().startActivity(Intent(requireActivity(), RepaymentActivity::class.java))
            // Passing 0 for both animations switches activities with no transition. Finishing the
            // host means Back does not return to this screen.
            requireActivity().overridePendingTransition(0, 0)
            requireActivity().finish()
        }
    }

    private fun setupAutoDebit(autoDebitList: ArrayList<AutoDebitDetails?>?) {
        // A single null entry hides the whole list, just as a null or empty list does. A list that
        // reaches the adapter therefore has no nulls, and adapter positions line up with indices
        // in autoDebitList.
        if (autoDebitList == null || autoDebitList.any { it == null } || autoDebitList.isEmpty()) {
            binding.rvAutoDebit.hide()
        } else {
            val adapter = AutoDebitAdapter2(object : AutoDebitAdapter2.AutoDebitCallback {
                override fun onInfoClick(position: Int) {
                    autoDebitList[position]?.loanModalData?.let { showLoanModal(it) }
                }

                override fun onSetupClick(position: Int) {

                    // An entry without modal data launches the auto-debit setup journey. An entry
                    // with modal data shows that data instead, the same as an info click.
                    if (autoDebitList[position]?.loanModalData == null) {
                        // no modal to show: start the auto-debit setup journey
                        val data = Bundle().apply {
                            putString("JOURNEY_TYPE", "SETUP_AUTO_DEBIT")
                            putString("WELCOME_SCREEN", "PROVIDE_ADDITIONAL_DOCUMENTS")
                        }
                        val intent = Intent(
                            requireActivity(),
                            JourneyActivity::class.java
                        )
                        intent.putExtras(data)
                        startActivity(intent)
                        // The host activity is finished after the journey starts, so this screen
                        // is left behind.
                        requireActivity().finish()
                    } else {
                        autoDebitList[position]?.loanModalData?.let { showLoanModal(it) }
                    }
                }
            })

            binding.rvAutoDebit.adapter = adapter
            adapter.submitList(autoDebitList.filterNotNull())
        }
    }

    private fun setupFeatureSlider() {
        val stories = intArrayOf(
            R.drawable.ic_instant_cash_features,
            R.drawable.ic_instant_cash_feature_2,
            R.drawable.ic_instant_cash_feature_3
        )
        // Both arrays are read from resources and passed alongside the three drawables, one page
        // each.
        val titles = resources.getStringArray(R.array.stories_title)
        val subTitles = resources.getStringArray(R.array.stories_sub_title)

        val adapter = PromoCardAdapter(requireContext(), stories, titles, subTitles)
        binding.pager.adapter = adapter

        startStories()

        // tapping the dividers drives the story progress
        binding.dividerTop.setOnClickListener { onNextClicked(it) }
        binding.dividerBottom.setOnClickListener { onPrevClicked(it) }
    }

    private fun onNextClicked(view: View) {
        binding.storiesProgress.start()
    }

    private fun onPrevClicked(view: View) {
        binding.storiesProgress.pause()
    }

    private fun showLoanModal(loanModalData: LoanModalData) {
        // Copies the modal fields into the bottom sheet in the order newInstance expects, with
        // null in the second and last slots.
        val infoBottomSheet = InfoBottomSheet.newInstance(
            loanModalData.headerMessage,
            null,
            loanModalData.description,
            loanModalData.bulletPoints,
            loanModalData.ctaMessage,
            loanModalData.isOptional,
            loanModalData.optionalCtaMessage,
            null
        )

        // Uses the class's simple name as the fragment tag on the activity's fragment manager.
        infoBottomSheet.show(requireActivity().supportFragmentManager,
            InfoBottomSheet::class.java.simpleName)
    }

    private fun startStories() {
        // bind story view
        binding.storiesProgress.setStoriesCount(3)
        binding.storiesProgress.setStoryDuration(5000L)
        binding.storiesProgress.setStoriesListener(this)
        binding.storiesProgress.restart()
    }

    override fun onNext() {
        // Pre-increment moves to the next page before it is used, so from 0 the pager goes to page
        // 1.
        binding.pager.setCurrentItem(++storyIndex)
    }

    override fun onPrev() {
        // On the first page a previous event is ignored, which keeps storyIndex from going
        // negative.
        if ((storyIndex - 1) < 0)
            return
        binding.pager.setCurrentItem(--storyIndex)
    }

    override fun onComplete() {
        binding.storiesProgress.setComplete(true)

        // Going back to page 0 and calling startStories again makes the slider loop: after the
        // third card the pager returns to the first and progress starts over.
        storyIndex = 0
        binding.pager.setCurrentItem(storyIndex)
        startStories()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onCreateView ever assigning binding. Reading binding then
        // throws, and the catch swallows that.
        try {
            binding.storiesProgress.resetStories()
        } catch (e: Exception) {
            // binding may not be initialised; nothing to reset
        }
    }

}
