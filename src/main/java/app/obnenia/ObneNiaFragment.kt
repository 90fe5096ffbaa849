/*
 * Shows a two-tab pager of coin information lists loaded through ObneNiaViewModel, with a shimmer
 * placeholder while loading and a blocking acknowledgement dialog when the view model signals one.
 * Observers are registered once in onCreate with the fragment as owner, the binding is inflated in
 * onCreateView, and onViewCreated sets up the toolbar and starts the fetch. A non-null coinsPedia
 * value builds the pager, and a non-null buttonVisible value replaces any shown dialog with a new
 * one. The dialog's buttons either call navigateToDefault or go back, depending on the view
 * model's status code.
 */
package app.obnenia

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import listeners.AcknowledgementActionListener
import app.card.ui.CardPagerAdapter
import app.databinding.FragmentObneNiaBinding
import app.util.ResponseCodeRanges.clientErrorRange
import app.util.hide
import app.util.ResponseCodeRanges.serverErrorRange
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor
import app.util.show
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.obdetra.android.R
import com.obdetra.android.enagagement.viewmodels.ObneNiaViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ObneNiaFragment : HiltObneNiaFragment() {

    /**
     * Assigned in onCreateView; the observers use it safely because LiveData only delivers once
     * the fragment is started, which comes after the view is created.
     */
    private lateinit var binding: FragmentObneNiaBinding
    private val viewModel: ObneNiaViewModel by viewModels()
    /**
     * Reassigned on every buttonVisible emission; the listener reads this field at click time, so
     * it always dismisses the most recently created dialog.
     */
    private lateinit var acknowledgementDialog: AcknowledgementDialog

    private fun setupToolbar() {
        binding.cardToolbar.setTitle("Learn about FibeCoins")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Null values are ignored; true shows the shimmer and then starts it, while false
            // stops it before hiding it.
            loading.observe(this@ObneNiaFragment) {
                if (it != null) {
                    if (it) {
                        binding.shimmerViewContainer.show()
                        binding.shimmerViewContainer.startShimmer()
                    } else {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.hide()
                    }
                }
            }

            // Each non-null emission runs setupViewPager again, which builds a fresh adapter and
            // tab mediator.
            coinsPedia.observe(this@ObneNiaFragment) {
                if (it != null) {
                    setupViewPager()
                }
            }
            buttonVisible.observe(this@ObneNiaFragment) {
                if (it != null) {
                    (childFragmentManager.findFragmentByTag("acknowledgement__Dialog_Fragment") as? AcknowledgementDialog)?.dismiss()
                    acknowledgementDialog = AcknowledgementDialog.createWithDefaults(
                        viewModel.screenType,
                        viewModel.statusCode,
                        viewModel.statusMsg,
                        viewModel.statusDes,
                        viewModel.ctaText,
                        animationType = viewModel.fiboType,
                        showFormView = true,
                        forEngagement = true,
                        actionListener = object : AcknowledgementActionListener {
                            override fun onAction(
                                event: AcknowledgementDialog.CtaEvent,
                                data: Any?
                            ) {
                                when (event) {
                                    // Close and later behave the same: dismiss only if still
                                    // visible, then navigateToDefault.
                                    AcknowledgementDialog.CtaEvent.CLOSE_CLICK -> {
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }
                                        navigateToDefault()
                                    }

                                    AcknowledgementDialog.CtaEvent.CTA_LATER_CLICK -> {
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }
                                        navigateToDefault()
                                    }

                                    AcknowledgementDialog.CtaEvent.CTA_CONTINUE_CLICK -> {
                                        if (acknowledgementDialog.isVisible) {
                                            acknowledgementDialog.dismiss()
                                        }
                                        // A status code in either the server or the client error
                                        // range routes to navigateToDefault; any other code just
                                        // goes back.
                                        if (viewModel.statusCode in serverErrorRange || viewModel.statusCode in clientErrorRange) {
                                            navigateToDefault()
                                        } else {
                                            activity?.onBackPressed()
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
                    )
                    // With cancelling disabled, back presses and outside touches cannot close the
                    // dialog, so it is left only through the CTA events handled above.
                    acknowledgementDialog.isCancelable = false
                    // Show the dialog
                    acknowledgementDialog.show(
                        childFragmentManager,
                        "acknowledgement__Dialog_Fragment"
                    )
                }
            }
        }
    }

    private fun setupViewPager() {
        // The shimmer is hidden here directly, so the content shows even if loading has not yet
        // emitted false.
        binding.shimmerViewContainer.hide()
        binding.groupOfferContainer.show()

        // Titles and drawables are parallel lists indexed by tab position: index 0 is earning with
        // the coin icon and index 1 is spending with the fire icon. This order must match the
        // order in which fragments are added below.
        val titleList: MutableList<String> = mutableListOf()
        titleList.add("Earn FibeCoins")
        titleList.add("Spend FibeCoins")
        val leftDrawable: MutableList<Drawable?> = mutableListOf()
        leftDrawable.add(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_coin
            )
        )
        leftDrawable.add(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_fire
            )
        )

        // Create an instance of CardPagerAdapter
        val pagerAdapter = CardPagerAdapter(titleList, leftDrawable, childFragmentManager, lifecycle)

        // Position 0 gets the EARN list and position 1 gets the BURN list, matching the title
        // order above; both values are read from the current coinsPedia value.
        pagerAdapter.addFragment(CoinsPediaListFragment.newInstance("EARN", viewModel.coinsPedia.value?.earnFibeCoins!!))
        pagerAdapter.addFragment(
            CoinsPediaListFragment.newInstance(
                "BURN",
                viewModel.coinsPedia.value?.burnFibeCoins!!
            )
        )

        // Attach adapter to ViewPager2
        binding.viewPager.adapter = pagerAdapter

        // Connect TabLayout with ViewPager2 using TabLayoutMediator
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(titleList, leftDrawable, tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun configureTab(
        titleList: List<String>,
        leftDrawable: List<Drawable?>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Only positions 0 and 1 get the custom title view; any other position keeps the default
        // tab view. Both branches are the same apart from the index used.
        when (position) {
            0 -> {
                tab.customView =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.tab_layout_title, null)
                tab.customView?.findViewById<TextView>(R.id.text1)?.text =
                    titleList[position]
                // The drawable is placed on the left of the text, using the drawable's own size as
                // its bounds.
                tab.customView?.findViewById<TextView>(R.id.text1)?.setCompoundDrawablesWithIntrinsicBounds(
                    leftDrawable[position], null, null, null
                )
            }

            1 -> {
                tab.customView =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.tab_layout_title, null)
                tab.customView?.findViewById<TextView>(R.id.text1)?.text =
                    titleList[position]
                tab.customView?.findViewById<TextView>(R.id.text1)?.setCompoundDrawablesWithIntrinsicBounds(
                    leftDrawable[position], null, null, null
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than in onViewCreated means each observer is added once per
        // fragment instance, not once per view.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentObneNiaBinding.inflate(inflater, container, false)
        // The status bar colour is set again each time the view is recreated.
        activity?.setStatusBarColor(R.color.black_status_bar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The fetch runs on every view creation, so returning to this fragment from the back stack
        // loads the data again.
        viewModel.fetchCoinsPedia()
    }
}
