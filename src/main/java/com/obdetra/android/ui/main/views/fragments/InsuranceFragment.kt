/*
 * Shows an insurance offer screen whose texts, logos and story cards depend on the "provider"
 * argument. It also sends a result back to the caller when the buy button is pressed. newInstance
 * stores provider, uin and premium in the arguments. onCreateView inflates the binding, then
 * setupPager builds the card pager and starts the StoriesProgressView, and finally
 * bindInsuranceDetails fills in the texts. The progress view's listener callbacks and the pager
 * share currentPage, so the page shown follows the story segment that is running.
 */
package com.obdetra.android.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.adapters.PromoCardAdapter
import com.obdetra.android.fragment.BaseFragment
import app.databinding.InsuranceInfoBinding
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.custom.StoriesProgressView

class InsuranceFragment : BaseFragment(), StoriesProgressView.StoriesListener {

    /**
     * Index of the pager page being shown; onNext, onPrev and onComplete change it and then push
     * it to pagerView, and it starts at 0 to match the first story segment.
     */
    private var currentPage = 0
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InsuranceInfoBinding

    private fun bindInsuranceDetails() {
        binding.apply {
            cardToolbar.setHeading("Ensured")
            // A fixed code of 200 is what the caller always receives through the "status" result.
            val responseCode = 200
            btnGetInsurance.setDebouncedClickListener {
                // The result is set before popping the back stack, so a listener registered under
                // "status" gets the bundle with "code" once this fragment leaves.
                setFragmentResult(
                    "status",
                    bundleOf("code" to responseCode)
                )
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
            // The toolbar logo works as a back button.
            cardToolbar.ivToolbarLogo.setDebouncedClickListener {
                activity?.onBackPressed()
            }
            when {
                // String?.equals is Kotlin's null-safe extension, so a missing provider gives
                // false here and falls through to the else branch. Matching is exact and
                // case-sensitive, and branches are tested in order.
                arguments?.getString("provider").equals("BAGIC") -> {
                    ivInsuranceBanner.hide()
                    ivBagicBanner.show()
                    bannerSubtitleText.text = getString(R.string.bagic_insurance_banner_sub_title)
                    noteText.text = getString(R.string.bagic_insurance_amount_status)
                    amountText.text = getString(R.string.bagic_insurance_amount_hint)
                    subtitleText.text = getString(R.string.bagic_insurance_100_loan_amt)
                    dateText.text = getString(R.string.bagic_insurance_hint_2)
                    titleText.text = getString(R.string.bagic_insurance_feature)
                    footerText.text = getString(R.string.bagic_insurance_point_1)
                    buttonLabelText.text = getString(R.string.bagic_insurance_point_2)
                    statusText.text = getString(R.string.bagic_insurance_point_3)
                    priceText.text = getString(R.string.bagic_insurance_point_4)
                    linkText.text =
                        "Digital Suraksha Insurance |  UIN: ${arguments?.getString("uin")}"
                    descriptionText.text = getString(R.string.bagic_insurance_hidden_tnc)
                    detailText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_bagic_logo,
                        0
                    )
                }
                // ICICI_CYBER uses the same banner view and the same bagic feature and point
                // strings as BAGIC. Only the banner subtitle, note, amount, subtitle and date
                // strings differ.
                arguments?.getString("provider").equals("ICICI_CYBER") -> {
                    ivInsuranceBanner.hide()
                    ivBagicBanner.show()
                    bannerSubtitleText.text = getString(R.string.icici_insurance_banner_sub_title)
                    noteText.text = getString(R.string.icici_insurance_amount_status)
                    amountText.text = getString(R.string.icici_insurance_amount_hint)
                    subtitleText.text = getString(R.string.icici_insurance_100_loan_amt)
                    dateText.text = getString(R.string.icici_insurance_hint_2)
                    titleText.text = getString(R.string.bagic_insurance_feature)
                    footerText.text = getString(R.string.bagic_insurance_point_1)
                    buttonLabelText.text = getString(R.string.bagic_insurance_point_2)
                    statusText.text = getString(R.string.bagic_insurance_point_3)
                    priceText.text = getString(R.string.bagic_insurance_point_4)
                    // A missing "uin" argument is interpolated as the text "null", for example
                    // "UIN: null".
                    linkText.text =
                        "I-Elite Group Cyber Liability Insurance\nUIN: ${arguments?.getString("uin")}"
                    descriptionText.text = getString(R.string.bagic_insurance_hidden_tnc)
                    detailText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_insurance_vend_logo,
                        0
                    )
                }
                // The NBHI, CARE and default branches set only the banner, its subtitle, the link
                // text and the logo. Every other text view keeps whatever the layout gives it.
                arguments?.getString("provider").equals("NBHI") -> {
                    ivInsuranceBanner.show()
                    ivBagicBanner.hide()
                    bannerSubtitleText.text = getString(R.string.nbhi_insurance_banner_sub_title)
                    linkText.text = "Health Plus |  UIN: ${arguments?.getString("uin")}"
                    // The arguments are left, top, right and bottom resource ids, and 0 means no
                    // drawable, so only a right-hand logo is shown.
                    detailText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_nbhi_policy,
                        0
                    )
                }
                arguments?.getString("provider").equals("CARE") -> {
                    ivInsuranceBanner.show()
                    ivBagicBanner.hide()
                    bannerSubtitleText.text = getString(R.string.care_hospicash_insurance_banner_sub_title)
                    linkText.text = "Group Care 360 |  UIN: ${arguments?.getString("uin")}"
                    detailText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_care_hospi_cash_policy,
                        0
                    )
                }
                else -> {
                    ivInsuranceBanner.show()
                    ivBagicBanner.hide()
                    bannerSubtitleText.text = getString(R.string.insurance_banner_sub_title)
                    linkText.text = "Group SafeGuard Insurance |  UIN: ${arguments?.getString("uin")}"
                    detailText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_insurance_vend_logo,
                        0
                    )
                }
            }
            // The premium string is shown as passed; if it is null the label ends with "null".
            btnGetInsurance.text = "Cover now at just ${arguments?.getString("premium")}"
        }
    }

    /**
     * Picks images, titles and subtitles with three separate lookups on the same provider key. The
     * image count alone decides how many story segments run.
     */
    private fun setupPager() {
        // NBHI, CARE and any other provider share the same three images; BAGIC and ICICI_CYBER
        // share four story images.
        val images = when (arguments?.getString("provider")) {
            "NBHI" -> {
                intArrayOf(
                    R.drawable.ic_instant_cash_feature_3,
                    R.drawable.ic_insurance_feature_2,
                    R.drawable.ic_insurance_feature_3,
                )
            }
            "CARE" -> {
                intArrayOf(
                    R.drawable.ic_instant_cash_feature_3,
                    R.drawable.ic_insurance_feature_2,
                    R.drawable.ic_insurance_feature_3,
                )
            }
            "ICICI_CYBER" -> {
                intArrayOf(
                    R.drawable.ic_bagic_story_1,
                    R.drawable.ic_bagic_story_2,
                    R.drawable.ic_bagic_story_3,
                    R.drawable.ic_bagic_story_4,
                )
            }
            "BAGIC" -> {
                intArrayOf(
                    R.drawable.ic_bagic_story_1,
                    R.drawable.ic_bagic_story_2,
                    R.drawable.ic_bagic_story_3,
                    R.drawable.ic_bagic_story_4,
                )
            }
            else -> {
                intArrayOf(
                    R.drawable.ic_instant_cash_feature_3,
                    R.drawable.ic_insurance_feature_2,
                    R.drawable.ic_insurance_feature_3,
                )
            }
        }
        // The title and subtitle arrays come from resources. Their lengths are not checked here
        // against the image count.
        val titles = when (arguments?.getString("provider")) {
            "NBHI" -> {
                resources.getStringArray(R.array.nbhi_stories_insurance_title)
            }
            "CARE" -> {
                resources.getStringArray(R.array.care_hospicash_stories_insurance_title)
            }
            "ICICI_CYBER" -> {
                resources.getStringArray(R.array.icici_stories_insurance_title)
            }
            "BAGIC" -> {
                resources.getStringArray(R.array.bagic_stories_insurance_title)
            }
            else -> {
                resources.getStringArray(R.array.stories_insurance_title)
            }
        }
        val subTitles = when(arguments?.getString("provider")) {
            "NBHI" -> {
                resources.getStringArray(R.array.nbhi_stories_insurance_sub_title)
            }
            "CARE" -> {
                resources.getStringArray(R.array.care_hospicash_stories_insurance_sub_title)
            }
            "ICICI_CYBER" -> {
                resources.getStringArray(R.array.icici_stories_insurance_sub_title)
            }
            "BAGIC" -> {
                resources.getStringArray(R.array.bagic_stories_insurance_sub_title)
            }
            else -> {
                resources.getStringArray(R.array.stories_insurance_sub_title)
            }
        }
        val cardAdapter = PromoCardAdapter(
            requireContext(),
            images,
            titles,
            subTitles
        )
        binding.pagerView.adapter = cardAdapter
        // For example, BAGIC has 4 images, so the progress view gets 4 segments with a duration
        // value of 5_000 each.
        startStories(images.size)
        binding.dividerOne.setOnClickListener {
            onPauseClick(it)
        }
        binding.dividerTwo.setOnClickListener {
            onResumeClick(it)
        }
    }

    private fun onPauseClick(v: View) {
        binding.storiesProgress.start()
    }

    private fun onResumeClick(v: View) {
        binding.storiesProgress.pause()
    }

    /**
     * The listener is registered before restart so that callbacks from the new run reach this
     * fragment. This method is called both at setup and again after each full run.
     */
    private fun startStories(count: Int) {
        binding.apply {
            storiesProgress.setStoriesCount(count)
            storiesProgress.setStoryDuration(5_000)
            storiesProgress.setStoriesListener(this@InsuranceFragment)
            storiesProgress.restart()
        }
    }

    /**
     * Rewinds the pager to page 0 and starts a fresh run sized to the adapter's itemCount, so the
     * stories loop. If the adapter is null, no new run starts.
     */
    override fun onComplete() {
        binding.storiesProgress.setComplete(true)
        currentPage = 0
        binding.pagerView.setCurrentItem(currentPage)
        binding.pagerView.adapter?.let { startStories(it.itemCount) }
    }

    /**
     * Advances to the next page when the progress view moves to the next segment.
     */
    override fun onNext() {
        ++currentPage
        binding.pagerView.setCurrentItem(currentPage)
    }

    /**
     * At page 0, currentPage - 1 is -1, so the method returns and the pager stays on the first
     * page.
     */
    override fun onPrev() {
        if (currentPage - 1 < 0) return
        --currentPage
        binding.pagerView.setCurrentItem(currentPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = InsuranceInfoBinding.inflate(inflater, container, false)
        // setupPager runs before bindInsuranceDetails, and both need binding to be set first.
        setupPager()
        bindInsuranceDetails()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from resetStories, including an uninitialized binding, is caught so that
        // destruction carries on.
        try {
            binding.storiesProgress.resetStories()
        } catch (e: Exception) {
        }
    }

    companion object {

        /**
         * All three values may be null. They are stored under the keys "provider", "uin" and
         * "premium", which the rest of the fragment reads.
         */
        fun newInstance(provider: String?, uin: String?, premium: String?): InsuranceFragment {
            return InsuranceFragment().apply {
                arguments = Bundle().apply {
                    putString("provider", provider)
                    putString("uin", uin)
                    putString("premium", premium)
                }
            }
        }
    }
}
